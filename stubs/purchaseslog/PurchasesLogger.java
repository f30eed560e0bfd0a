// Stand-in for the purchases SDK's logger: prints each message through android.util.Log at its level.
package purchaseslog;

import android.util.Log;

import app.logging2.G0_2;
import app.logging2.LogHandler;

public final class PurchasesLogger implements LogHandler {
    public static final LogHandler handler = new PurchasesLogger();

    /** Error lines carry no level in their tag. */
    static final String TAG = "[Purchases] - ERROR";

    /** Logs a purchases error at error level. */
    public static void logError(G0_2 error) {
        handler.error(error.toString(), null);
    }

    @Override
    public void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
