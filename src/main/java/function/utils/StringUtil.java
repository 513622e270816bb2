package function.utils;

public class StringUtil {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * The string, or "" for null.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * The string, or defaultStr when it is null or "".
     */
    public static String getString(String str, String defaultStr) {
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * The string without surrounding spaces, or "" for null.
     */
    public static String getStringTrim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: 13812345678 becomes 138****5678.
     * Other text is returned as it is ("" for null).
     */
    public static String replacePhone(String phone) {
        if (phone == null) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * The distance in whole metres between two points given as longitude and latitude in degrees,
     * along the earth's surface.
     */
    public static int algorithm(double longitude1, double latitude1, double longitude2, double latitude2) {
        final double earthRadius = 6378137.0;
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(longitude2 - longitude1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * earthRadius * Math.asin(Math.sqrt(h)));
    }
}
