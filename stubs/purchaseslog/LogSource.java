// Stand-in for the purchases SDK's log intent: what a log line is about, which decides its level.
package purchaseslog;

public enum LogSource {
    DEBUG,
    GOOGLE_ERROR,
    GOOGLE_WARNING,
    WARNING,
    PURCHASE,
    RC_SUCCESS;

    /** The markers that open each line logged with this intent. */
    public java.util.List prefixParts() {
        switch (this) {
            case GOOGLE_ERROR:
                return java.util.Arrays.asList("[Google]", "[error]");
            case GOOGLE_WARNING:
                return java.util.Arrays.asList("[Google]", "[warning]");
            case WARNING:
                return java.util.Collections.singletonList("[warning]");
            case PURCHASE:
                return java.util.Collections.singletonList("[purchase]");
            case RC_SUCCESS:
                return java.util.Collections.singletonList("[success]");
            default:
                return java.util.Collections.singletonList("[debug]");
        }
    }
}
