package stark.common.basic.utils;

/**
 * The maker's cipher for its data assets is not part of this build: nothing is encrypted or
 * decrypted, and both calls answer null.
 */
public class AESUtil {

    /**
     * Callers get null for any input, so check for null before use.
     */
    public static String encrypt(String content) {
        return null;
    }

    public static String decrypt(String encrypted) {
        return null;
    }
}
