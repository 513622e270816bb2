/*
 * Plain JUnit checks, without Robolectric, of the formatting helpers in DateUtils, TimeUtils,
 * NumUtils, NumberUtil, StringUtil and Md5Util. Each helper gets normal values and edge cases such
 * as negatives, zero divisors, null and unparsable text.
 */
package function.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

/**
 * How dates, durations, counts, phone numbers and distances are written.
 */
public class FormatRulesTest {

    @Test
    public void datesAndDurations() {
        // Negative seconds clamp to zero.
        assertEquals("00:00", DateUtils.transferTime(-5));
        assertEquals("01:15", DateUtils.transferTime(75));
        // 3675 s is 1 h, 1 min and 15 s, so an hour field appears; under an hour, as with 75 s,
        // only minutes and seconds are written.
        assertEquals("01:01:15", DateUtils.transferTime(3675));
        // A live duration of 3661 s, held as a Date, reads as hours, minutes and seconds.
        assertEquals("01:01:01", TimeUtils.date2Hours(new Date(3661 * 1000L)));

        // The timestamp is read back below in other patterns, so parsing and formatting must use
        // the same time zone for these to match.
        long t = TimeUtils.getStringToDate("2021年03月08日 14:05", "yyyy年MM月dd日 HH:mm");
        assertEquals("2021-03-08 14:05", DateUtils.getTime(t, "yyyy-MM-dd HH:mm"));
        assertEquals("03月08日 14:05", TimeUtils.getTime(t));
        // 2021 is a past year; the current time is always in the current year.
        assertFalse(TimeUtils.isCurrentYear(t));
        assertTrue(TimeUtils.isCurrentYear(System.currentTimeMillis()));
        // Unparsable text yields 0 rather than an exception.
        assertEquals(0, TimeUtils.getStringToDate("yesterday", "yyyy年MM月dd日 HH:mm"));

        Calendar calendar = Calendar.getInstance();
        // A leap day, checking that the pattern writes year, month and day without separators.
        calendar.set(2020, Calendar.FEBRUARY, 29, 9, 3, 0);
        assertEquals("20200229", DateUtils.getDate(calendar.getTime(), "yyyyMMdd"));
        assertEquals("", DateUtils.getDate(null, "yyyyMMdd"));
    }

    @Test
    public void countsInTenThousands() {
        assertEquals("1.5", NumUtils.div("15000", "10000", 1));
        // One decimal place: 12345 / 10000 = 1.2345 rounds down to 1.2, while 12500 gives 1.25,
        // which rounds up to 1.3, so halves go up.
        assertEquals("1.2", NumUtils.div("12345", "10000", 1));
        assertEquals("1.3", NumUtils.div("12500", "10000", 1));
        // A zero divisor, text that is not a number and null all give 0.
        assertEquals("0", NumUtils.div("12", "0", 1));
        assertEquals("0", NumUtils.div("abc", "10000", 1));
        assertEquals("0", NumUtils.div(null, "10000", 1));
        assertEquals(1500, NumberUtil.stringToInt(" 1500 "));
        // Decimal text is not an int and gives 0, while the spaces around 1500 above are trimmed.
        assertEquals(0, NumberUtil.stringToInt("15.5"));
    }

    @Test
    public void textRules() {
        // Eleven digits keep the first three and last four with four stars between; seven digits
        // come back unchanged.
        assertEquals("138****5678", StringUtil.replacePhone("13812345678"));
        assertEquals("1381234", StringUtil.replacePhone("1381234"));
        assertEquals("", StringUtil.getString(null));
        // The two-argument form returns its fallback for empty input.
        assertEquals("0.00", StringUtil.getString("", "0.00"));
        assertEquals("a", StringUtil.getStringTrim("  a "));
        assertTrue(StringUtil.isEquals(null, null));
        assertFalse(StringUtil.isEquals("succeeded", null));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.getMD5Str("123456"));
    }

    @Test
    public void distanceBetweenCoordinates() {
        // Distances come back as whole metres.
        assertEquals(0, StringUtil.algorithm(116.40, 39.90, 116.40, 39.90));
        // One thousandth of a degree of latitude is about 111 m.
        assertEquals(111, StringUtil.algorithm(116.40, 39.900, 116.40, 39.901));
        // Beijing to Shanghai is about 1068 km.
        int km = StringUtil.algorithm(116.4074, 39.9042, 121.4737, 31.2304) / 1000;
        assertTrue(km > 1050 && km < 1080);
    }
}
