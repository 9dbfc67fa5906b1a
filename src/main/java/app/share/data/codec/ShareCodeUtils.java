package app.share.data.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Share codes (clipboard text, QR codes) carry the bill number in Base64; the padding may be cut off.
 */
public class ShareCodeUtils {

    public static String decode(String code) {
        return new String(Base64.decode(code, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
