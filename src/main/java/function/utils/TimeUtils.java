package function.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * The text read with the SimpleDateFormat pattern, in milliseconds since 1970; 0 when it does
     * not match the pattern.
     */
    public static long getStringToDate(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Whether the moment falls in the current calendar year.
     */
    public static boolean isCurrentYear(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The moment as month, day and time without the year, e.g. "03月08日 14:05", for times in the
     * current year.
     */
    public static String getTime(long millis) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A duration held as a Date (milliseconds since 1970) written as "HH:mm:ss": 3,661,000 ms gives
     * "01:01:01". Durations of a day or more wrap around.
     */
    public static String date2Hours(Date duration) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(duration);
    }
}
