package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts the values the server sends RSA-encrypted (the IM app key and the IM password of
 * configinformation). The server encrypts with the public half of this app's key pair,
 * "RSA/ECB/PKCS1Padding", and Base64-encodes the cipher text; long values are encrypted block by
 * block and the blocks are concatenated.
 */
public class RsaUtils {
    private static final String TAG = "RsaUtils";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The app's private key, PKCS#8, Base64.
     */
    private static final String PRIVATE_KEY = "MIICdQIBADANBgkqhkiG9w0BAQEFAASCAl8wggJbAgEAAoGBAL4P0sfiuG6mTx0uLW3AJ7a0sUPVrA/oTFB80vrBa6oiht+I9cp0Hic8cfMmvMD26FdOgsV75CsRsDaSBiebEun0e2zhibz6ZNCDxYdp8IOrUitvT8dLdPx5KsgyYNQrGFYCyOeVZSj7I4ziWQVvqwIc9Fxna4SswWG+eLcv+8U/AgMBAAECgYBjcAPncEbuHTTnH3HFKfOdM4xK4U/UQsUqlyQK7YdWzBmkehOeiIH+JTG49Vtr2cJVa04f5GHL5sU6x8tQjWGm/dF657rVGXRqoBq8Mboy0LIazMGFgceGNpnXbbeRb9hK5mET4W05rjX5jH2O55QRJYloobXEVKAbmq7R6WYiAQJBAPLR7j8Y9iyD6ZWnEJGMQtAcGT/gprLq5NuAQmqpr0mkgzrdU2/91c4dvfkrANC8bDhkB0l7y3tNaSKxE3JEuc8CQQDIYMxz7aJ07iGrilzy+7FsrNi78ervK01ET4J/keEXnTH/22ALHUwK3C2+Hx6+cmcc3pdz9WmOW9a4nGvF5cmRAkAfQJvMbTcKBbRjuYvtX8Mdq/AoA48RCiCIi9qAhfR0owLs6Z2alW4WSEeyMTG6q/W10FILyC4pYY49k9Lv6x6LAkBjf+WmX0b/Z0wi4Ub8hUz6GO5ajWtKriblF9JGRIsQbcdpNGcBvd+HuQOh19QtX6OiK0nrk96BiUsbStkdYNhxAkAEtuoCba6RAPZMGpfEC72Y3hzTlcOhuhagq0n6v2C96bUnKRGZKFFFEKkOKLsmKKrOQvIN0TlDqrDVqFYoZT5i";

    private static PrivateKey sPrivateKey;

    /**
     * Returns the plain UTF-8 text of a Base64 RSA cipher text. Empty input is returned as is; a
     * value that cannot be decrypted gives an empty string.
     */
    public static String getDecodeStr(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        try {
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            PrivateKey key = getPrivateKey();
            int blockSize = ((RSAPrivateKey) key).getModulus().bitLength() / 8;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                int len = Math.min(blockSize, data.length - offset);
                out.write(cipher.doFinal(data, offset, len));
            }
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception e) {
            Log.e(TAG, "getDecodeStr: " + e);
            return "";
        }
    }

    private static synchronized PrivateKey getPrivateKey() throws Exception {
        if (sPrivateKey == null) {
            byte[] keyBytes = Base64.decode(PRIVATE_KEY, Base64.DEFAULT);
            sPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
        }
        return sPrivateKey;
    }
}
