/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as 32 lowercase hex digits. If the
 * algorithm is unavailable, the method returns an empty string.
 */
package cn.talvoza.study.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static final Md5Utils INSTANCE;

    public final String md5(String password) {
        String result = "";

        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = password.getBytes(charset);
            byte[] byteArrays = instance.digest(bytes);
            StringBuffer hexValue = new StringBuffer();

            for (int j = 0; j < byteArrays.length; ++j) {
                // Masking makes each byte unsigned, so -1 becomes 255 and gives "ff".
                int value = 255 & byteArrays[j];
                String hex = Integer.toHexString(value);
                // Single-digit values are padded so that every byte takes two characters, so 10
                // gives "0a" rather than "a".
                if (value < 16) {
                    hex = "0" + hex;
                }

                hexValue.append(hex);
            }

            result = hexValue.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    private Md5Utils() {
    }

    static {
        INSTANCE = new Md5Utils();
    }
}
