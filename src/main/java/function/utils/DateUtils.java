package function.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The date written with the SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm"; "" for null.
     */
    public static String getDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Same as getDate; used for the time picker's result.
     */
    public static String getTDate(Date date, String pattern) {
        return getDate(date, pattern);
    }

    /**
     * The moment given in milliseconds since 1970, written with the pattern.
     */
    public static String getTime(long millis, String pattern) {
        return getDate(new Date(millis), pattern);
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour up: 75 gives "01:15", 3675
     * gives "01:01:15". Negative durations count as 0.
     */
    public static String transferTime(int seconds) {
        int total = Math.max(seconds, 0);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
