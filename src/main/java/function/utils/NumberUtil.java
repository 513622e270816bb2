package function.utils;

public class NumberUtil {

    /**
     * The whole number the text holds, ignoring surrounding spaces; 0 when it holds none.
     */
    public static int stringToInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
