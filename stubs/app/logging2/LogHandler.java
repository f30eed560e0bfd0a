// Stand-in for the purchases SDK's log handler: receives each log line with its tag, or an error line.
package app.logging2;

public interface LogHandler extends P_2 {
    void debug(String tag, String message);

    void info(String tag, String message);

    void warn(String tag, String message);

    void error(String message, Throwable error);

    void verbose(String tag, String message);

    // The shrunk names (P_2's, then w and A) hand on to the methods above.
    @Override
    default void F(String tag, String message) {
        debug(tag, message);
    }

    @Override
    default void u(String tag, String message) {
        warn(tag, message);
    }

    @Override
    default void z(String tag, String message) {
        info(tag, message);
    }

    default void w(String message, Throwable error) {
        error(message, error);
    }

    default void A(String tag, String message) {
        verbose(tag, message);
    }
}
