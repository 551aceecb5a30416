package unnamed;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * This install's AES key (made once, kept in the settings) and values encrypted with it, both
 * URL-safe Base64, for the win price macro.
 */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    /**
     * Synchronized so two first calls can't each create and store a different key.
     */
    public synchronized String getKey() {
        String key = SpHelper.INSTANCE.getString("KEY_REPORT_DEVICE_KEY", "");
        if (key.isEmpty()) {
            // 16 random bytes make an AES-128 key, stored as 24 URL-safe Base64 characters.
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
            SpHelper.INSTANCE.putString("KEY_REPORT_DEVICE_KEY", key);
        }
        return key;
    }

    public String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.decode(getKey(), Base64.URL_SAFE), "AES"));
            // getBytes uses the platform charset, which is UTF-8 on Android.
            return Base64.encodeToString(cipher.doFinal(value.getBytes()), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure comes out as an unchecked exception, never as a null result.
            throw new IllegalStateException(e);
        }
    }
}
