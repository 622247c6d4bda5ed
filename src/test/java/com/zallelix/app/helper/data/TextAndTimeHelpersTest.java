/*
 * Checks the small text and time helpers against fixed inputs. It covers date and duration
 * formatting, email and phone checks, the whitespace test, hex and UTF-8 byte conversion, reading
 * a file into a string, and reading MAC and IP addresses from the machine's network interfaces.
 * The only state the tests share is the default locale, which the formatting tests set to US.
 */
package com.zallelix.app.helper.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zallelix.app.helper.util.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TextAndTimeHelpersTest {

    @Test
    public void helpersFormatAndCheckText() throws Exception {
        // Weekday and month abbreviations follow the default locale, so it is fixed to US before
        // formatting to get English names.
        Locale.setDefault(Locale.US);
        assertEquals("Tue 15 Dec", TimeUtil.formatDate(new GregorianCalendar(2026, Calendar.DECEMBER, 15).getTime()));
        // 125000 ms is 125 seconds, that is 2 minutes and 5 seconds, and each part is padded to
        // two digits.
        assertEquals("02:05", TimeUtil.getMinute(125000));
        assertTrue(UtilityClass.isValidEmail("listener@example.com"));
        assertFalse(UtilityClass.isValidEmail("listener@"));
        assertTrue(UtilityClass.isValidMobile("+911234567"));
        assertTrue(UtilityClass.checkAllCharactersAreSpace(" \t "));
        assertFalse(UtilityClass.checkAllCharactersAreSpace(" a "));
        // Each byte becomes two upper-case hex digits with no separator, so 0x0A, 0xFF and 0x10
        // give 0A, FF and 10.
        assertEquals("0AFF10", UtilityClass.bytesToHex(new byte[]{0x0A, (byte) 0xFF, 0x10}));
        assertArrayEquals(new byte[]{(byte) 0xC3, (byte) 0xA9}, UtilityClass.getUTF8Bytes("é"));
    }

    @Test
    public void changeDataFormatTurnsServerDatesIntoDisplayDates() {
        Locale.setDefault(Locale.US);
        assertEquals("Mon 02 Mar", TimeUtil.changeDataFormat("2026-03-02"));
    }

    @Test
    public void getMinutePadsOnlySingleDigitsAndNeverWrapsHours() {
        // Partial seconds are dropped, so 9999 ms gives 9 seconds. Minutes are never folded into
        // hours: 3725000 ms gives 62 minutes 5 seconds, and 6010000 ms gives 100 minutes, which is
        // wider than two digits.
        assertEquals("00:09", TimeUtil.getMinute(9999));
        assertEquals("10:00", TimeUtil.getMinute(600000));
        assertEquals("62:05", TimeUtil.getMinute(3725000));
        assertEquals("100:10", TimeUtil.getMinute(6010000));
    }

    @Test
    public void isValidMobileTakesSixToThirteenCharactersUnlessAllLetters() {
        // For digit strings only the length decides: 5 and 14 characters fail, while 6 and 13
        // pass. Letters alone fail, but letters with a hyphen pass.
        assertFalse(UtilityClass.isValidMobile("12345"));
        assertTrue(UtilityClass.isValidMobile("123456"));
        assertTrue(UtilityClass.isValidMobile("1234567890123"));
        assertFalse(UtilityClass.isValidMobile("12345678901234"));
        assertFalse(UtilityClass.isValidMobile("abcdefgh"));
        assertTrue(UtilityClass.isValidMobile("abc-defg"));
        assertTrue(UtilityClass.checkAllCharactersAreSpace(""));
    }

    @Test
    public void loadFileAsStringSkipsOnlyALeadingByteOrderMark() throws Exception {
        File withMark = File.createTempFile("bom", ".txt");
        Files.write(withMark.toPath(), new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, 'h', (byte) 0xC3, (byte) 0xA9});
        // The leading marker bytes are dropped and the rest is decoded as UTF-8.
        assertEquals("hé", UtilityClass.loadFileAsString(withMark.getPath()));

        File plain = File.createTempFile("plain", ".txt");
        Files.write(plain.toPath(), "line one\nline two".getBytes("US-ASCII"));
        // A file without the marker keeps its first characters and its line break.
        assertEquals("line one\nline two", UtilityClass.loadFileAsString(plain.getPath()));
    }

    @Test
    public void addressesComeFromTheMachinesInterfaces() throws Exception {
        // An interface name that does not exist yields no address rather than an exception.
        assertEquals("", UtilityClass.getMACAddress("no-such-interface"));
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            // Only six-byte hardware addresses are checked, because the expected form is exactly
            // six colon-separated pairs of upper-case hex digits.
            if (intf.getHardwareAddress() != null && intf.getHardwareAddress().length == 6) {
                assertTrue(UtilityClass.getMACAddress(intf.getName()).matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
            }
        }

        String ip = UtilityClass.getIPAddress(true);
        boolean hasIPv4 = false;
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                // Whether any interface has a non-loopback IPv4 address decides which result the
                // helper is expected to give.
                hasIPv4 |= addr instanceof Inet4Address && !addr.isLoopbackAddress();
            }
        }
        if (hasIPv4) {
            InetAddress address = InetAddress.getByName(ip);
            assertTrue(address instanceof Inet4Address && !address.isLoopbackAddress());
        } else {
            // no address of that family: a random number in its place
            double random = Double.parseDouble(ip);
            assertTrue(random >= 0 && random < 1);
        }
    }
}
