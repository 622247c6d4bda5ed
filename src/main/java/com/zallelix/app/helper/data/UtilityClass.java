/*
 * Static helpers that share no state: checks for email, phone and blank input, byte and file
 * conversions, lookup of network MAC and IP addresses, and a toggle that matches a view to the
 * small player's visibility as reported by MainActivity.
 */
package com.zallelix.app.helper.data;

import android.util.Patterns;
import android.view.View;

import com.zallelix.app.ui.main.MainActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class UtilityClass {


    //this will check that entered email id is valid or not.
    public static boolean isValidEmail(CharSequence target) {
        //checking valid email id
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }


    //this will check that entered mobile number is valid or not.
    public static boolean isValidMobile(String phone) {
        // Only an all-letter string is rejected outright; anything else passes on length alone,
        // for example "12345" (5) fails, while "+911234567890" (13) passes.
        if (!Pattern.matches("[a-zA-Z]+", phone)) {
            return phone.length() > 5 && phone.length() <= 13;
        }
        return false;
    }

    //this will check empty and space fields.
    public static boolean checkAllCharactersAreSpace(String str) {
        // An empty string has zero characters and zero whitespace, so it returns true, the same as
        // an all-whitespace string.
        int spaceCount = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isWhitespace(c)) {
                spaceCount++;
            }
        }
        return str.length() == spaceCount;


    }


    //Current year and month with the given day of month
    private static Calendar getCalender(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }


    public static String bytesToHex(byte[] b) {
        String result = "";
        for (byte aB : b) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading one to keep
            // zero-padding: byte 0x0A gives 266, "10a", "0a", "0A"; byte -1 masks to 255, giving
            // 511, "1ff", "FF".
            result += Integer.toString((aB & 0xff) + 0x100, 16).substring(1).toUpperCase();
        }
        return result;
    }

    public static byte[] getUTF8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (Exception e) {
            // Any encoding failure returns null instead of throwing, so callers must check for
            // null.
            return null;
        }
    }


    public static String loadFileAsString(String filePath) throws IOException {
        BufferedInputStream reader = new BufferedInputStream(new FileInputStream(filePath), 1024);
        try {
            // The marker check runs only on the first chunk, when totalBytes is still 0.
            boolean detectedMarker = false;
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream(1024);
            byte[] buf = new byte[1024];
            int numRead, totalBytes = 0;
            while ((numRead = reader.read(buf)) != -1) {
                // skip a UTF-8 byte order mark at the start of the file
                if (totalBytes == 0 && (buf[0] == (byte) 0xef && buf[1] == (byte) 0xbb && buf[2] == (byte) 0xbf)) {
                    detectedMarker = true;
                    // Writing from offset 3 drops the three marker bytes, so they never reach the
                    // returned text.
                    byteOut.write(buf, 3, numRead - 3);
                } else {
                    byteOut.write(buf, 0, numRead);
                }
                totalBytes += numRead;
            }
            // Only a file that started with the marker is decoded as UTF-8; any other file is
            // decoded with the platform default charset.
            return detectedMarker ? new String(byteOut.toByteArray(), "UTF-8") : new String(byteOut.toByteArray());
        } finally {
            try {
                // Closing runs in finally, and a failing close is swallowed, so it cannot replace
                // the result or an earlier read error.
                reader.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // With a null name the loop stops at the first interface listed; with a name, a
                // case-insensitive match is required.
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // The first matching interface decides the result: if it has no hardware address,
                // "" is returned without trying later interfaces.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits and a colon, then the trailing colon
                // is removed: bytes 0x00, 0x1A give "00:1A".
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        } // for now eat exceptions
        return "";
    }

    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    // Loopback addresses are skipped, and the first remaining address of the
                    // requested family wins.
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // A colon appears only in IPv6 text, so its absence marks IPv4.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // "fe80::1%wlan0" cuts at the '%' index and becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return String.valueOf(new Random().nextDouble());
        } // for now eat exceptions
        return String.valueOf(new Random().nextDouble());
    }


    public static void checkSmallMediaPlayerVisibility(View view) {
        // GONE, unlike INVISIBLE, also removes the view from layout, so neighbouring views take
        // its space while the player is hidden.
        if (MainActivity.checkVisibilityOfSmallPlayer()) view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }
}
