package function.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumUtils {

    /**
     * v1 divided by v2, rounded half up to scale decimal places, as plain text: div("15000",
     * "10000", 1) gives "1.5". Null or text that is not a number, or a zero divisor, gives "0".
     */
    public static String div(String v1, String v2, int scale) {
        if (v1 == null || v2 == null) {
            return "0";
        }
        try {
            BigDecimal dividend = new BigDecimal(v1.trim());
            BigDecimal divisor = new BigDecimal(v2.trim());
            if (divisor.signum() == 0) {
                return "0";
            }
            return dividend.divide(divisor, scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
