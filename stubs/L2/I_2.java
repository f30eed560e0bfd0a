// Stand-in for the purchases SDK's log utilities under their shrunk name: the logger, error logging, token hashing.
package L2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.logging2.G0_2;
import app.logging2.LogHandler;
import purchaseslog.PurchasesLogger;

public final class I_2 {
    public static final LogHandler a = PurchasesLogger.handler;

    /** Logs a purchases error. */
    public static void g(G0_2 error) {
        PurchasesLogger.logError(error);
    }

    /** The SHA-1 of a purchase token in hex, the form under which sent tokens are cached. */
    public static String p(String token) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
