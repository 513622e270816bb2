package function.widget.pickerview.view;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time of a TimePickerView, field by field (year, month 1-12, day, hour, minute, second),
 * kept inside a range. Each field's allowed values depend on the fields before it: the month runs
 * from the range's start month only in the start year, the day stops at the month's last day
 * (28-31), and so on. With limitHm off, hour, minute and second are not limited by the range.
 * Changing a field clamps the fields after it.
 */
public class WheelTime {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MINUTE = 4;
    public static final int SECOND = 5;
    public static final int DEFAULT_START_YEAR = 1900;
    public static final int DEFAULT_END_YEAR = 2100;

    private final int[] start;
    private final int[] end;
    private final int[] value = new int[6];
    private final boolean limitHm;

    /**
     * @param startDate null for 1900-01-01 00:00:00
     * @param endDate   null for 2100-12-31 23:59:59
     */
    public WheelTime(Calendar startDate, Calendar endDate, boolean limitHm) {
        this.limitHm = limitHm;
        start = startDate != null ? fields(startDate) : new int[]{DEFAULT_START_YEAR, 1, 1, 0, 0, 0};
        end = endDate != null ? fields(endDate) : new int[]{DEFAULT_END_YEAR, 12, 31, 23, 59, 59};
        setDate(null);
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    public static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    /**
     * Sets all fields from {@code date} (now when null), then clamps them into the range.
     */
    public void setDate(Calendar date) {
        int[] f = fields(date != null ? date : Calendar.getInstance());
        System.arraycopy(f, 0, value, 0, 6);
        clampFrom(YEAR);
    }

    public int get(int field) {
        return value[field];
    }

    /**
     * Sets one field (clamped to its allowed values) and clamps the fields after it.
     */
    public void set(int field, int v) {
        value[field] = v;
        clampFrom(field);
    }

    private void clampFrom(int field) {
        for (int f = field; f <= SECOND; f++) {
            value[f] = Math.max(min(f), Math.min(max(f), value[f]));
        }
    }

    private boolean limited(int field) {
        return field < HOUR || limitHm;
    }

    /**
     * True when every field before {@code field} equals that field of {@code bound}.
     */
    private boolean onBound(int field, int[] bound) {
        for (int f = 0; f < field; f++) {
            if (value[f] != bound[f]) {
                return false;
            }
        }
        return true;
    }

    public int min(int field) {
        if (field == YEAR) {
            return start[YEAR];
        }
        int base = field == MONTH || field == DAY ? 1 : 0;
        return limited(field) && onBound(field, start) ? Math.max(base, start[field]) : base;
    }

    public int max(int field) {
        if (field == YEAR) {
            return end[YEAR];
        }
        int base;
        switch (field) {
            case MONTH:
                base = 12;
                break;
            case DAY:
                base = daysInMonth(value[YEAR], value[MONTH]);
                break;
            case HOUR:
                base = 23;
                break;
            default:
                base = 59;
        }
        return limited(field) && onBound(field, end) ? Math.min(base, end[field]) : base;
    }

    public Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[YEAR], value[MONTH] - 1, value[DAY], value[HOUR], value[MINUTE], value[SECOND]);
        return c.getTime();
    }
}
