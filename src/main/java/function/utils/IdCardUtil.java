package function.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity card number.
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    /**
     * True for an 18-character number (17 digits and a check character, digit or X) whose
     * province code and birth date are valid and whose check character matches, or for an old
     * 15-digit number with a valid province code and birth date.
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{17}[\\dX]")) {
            return isProvince(id) && isDate(id.substring(6, 14), "yyyyMMdd")
                    && checkCode(id) == id.charAt(17);
        }
        if (id.matches("\\d{15}")) {
            return isProvince(id) && isDate("19" + id.substring(6, 12), "yyyyMMdd");
        }
        return false;
    }

    private static boolean isProvince(String id) {
        return PROVINCES.contains("," + id.substring(0, 2) + ",");
    }

    /**
     * A real calendar date, not after today.
     */
    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            return date != null && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private static char checkCode(String id) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }
}
