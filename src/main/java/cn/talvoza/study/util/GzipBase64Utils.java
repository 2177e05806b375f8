/*
 * Turns a Base64 string of gzip data back into text. The input is first Base64-decoded, then
 * gunzipped in a loop of 256-byte reads. A null or empty input is returned as it came, and any
 * failure during decoding or decompression yields an empty string.
 */
package cn.talvoza.study.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * GZIP解压_BASE64解码
 */
public final class GzipBase64Utils {

    public static GzipBase64Utils INSTANCE;

    /***
     * 解压GZip，并进行Base64解码
     */
    public final String decompressBase64(String result) throws IOException {
        if (!TextUtils.isEmpty(result)) {
            try {
                byte[] bytes = Base64.decode(result, Base64.DEFAULT);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ByteArrayInputStream in = new ByteArrayInputStream(bytes);
                GZIPInputStream gunzip = new GZIPInputStream(in);
                byte[] buffer = new byte[256];
                int n = 0;

                while (n >= 0) {
                    n = gunzip.read(buffer);
                    if (n >= 0) {
                        out.write(buffer, 0, n);
                    }
                }

                // Bytes become text in the platform's default charset.
                result = out.toString();
            } catch (Exception e) {
                result = "";
            }
        }

        return result;
    }

    private GzipBase64Utils() {
        // The static block below calls this constructor once, and the assignment here is what
        // fills INSTANCE.
        INSTANCE = this;
    }

    static {
       new GzipBase64Utils();
    }
}
