package function.utils;

import java.util.regex.Pattern;

/**
 * Checks of what users type into forms.
 */
public class JudgeInfoUtils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[\\dA-Za-z]{6,}$");

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobilePhoneVerify(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * At least 6 characters, only digits and letters, with at least one of each.
     */
    public static boolean verifyPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
