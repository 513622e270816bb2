/*
 * Hashes text to a lower-case hex MD5 string, for code that compares or stores digests rather than
 * raw text.
 */
package function.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * The MD5 of the string's UTF-8 bytes as 32 lower-case hex digits; null gives "".
     */
    public static String getMD5Str(String str) {
        if (str == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so a byte of -1 prints as "ff"
                // rather than a negative value, and %02x pads small values such as 10 to "0a".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Wraps the checked exception as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
