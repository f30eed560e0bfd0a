// Stand-in for a purchases SDK digest helper: e(algorithm, data) is the digest of data under that algorithm.
package d3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class W_2 {
    public static byte[] e(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
