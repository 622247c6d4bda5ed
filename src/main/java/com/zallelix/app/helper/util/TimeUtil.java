/*
 * Formats dates and play durations as display strings. formatDate and changeDataFormat both render
 * through the shared dateFormat pattern, the latter first parsing a yyyy-MM-dd server date, and
 * getMinute turns milliseconds into a minutes and seconds label.
 */
package com.zallelix.app.helper.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Single point access for Time/DataString related
 */
public class TimeUtil {

    /**
     * Public and non-final, so a change made by any caller affects every later call of both date
     * methods.
     */
    public static String dateFormat = "EEE dd MMM";// This is a common format
    public static String dateFormatForServer="yyyy-MM-dd";


    private TimeUtil() {

    }

    public static String formatDate(Date date) {
        SimpleDateFormat simpleDate =  new SimpleDateFormat(dateFormat, Locale.getDefault());
        return simpleDate.format(date);
    }

    public static String changeDataFormat(String oldDateString){

        // No Locale is given, so parsing uses the device's default locale.
        DateFormat formatter = new SimpleDateFormat(dateFormatForServer);
        Date date = null;
        try {
            date = formatter.parse(oldDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);

        String formattedDate = simpleDateFormat.format(date);
        System.out.println("==String date is : "+formattedDate);
        return formattedDate;
    }

    /**
     * For 125000 ms: 125 seconds, second 5, minute 2, giving "02:05"; 3725000 ms gives 3725
     * seconds and "62:05".
     */
    public static String getMinute(long totalDurationInMs){
        long totalSeconds = totalDurationInMs / 1000;
        long second = totalSeconds % 60;
        // minutes are not wrapped at an hour
        long minute = totalSeconds / 60;

        // Each part gets a leading zero only when it is between 0 and 9, so 5 minutes 30 seconds
        // gives "05:30" and 12 minutes 7 seconds gives "12:07".
        return second >= 0 && second <= 9 ?
                (minute >= 0 && minute <= 9 ? "0" + String.valueOf(minute) + ":0" + String.valueOf(second) :
                 String.valueOf(minute) + ":0" + String.valueOf(second)) :
                (minute >= 0 && minute <= 9 ? "0" + String.valueOf(minute) + ":" + String.valueOf(second) :
                 String.valueOf(minute) + ":" + String.valueOf(second));
    }
}
