// Stand-in for the androidx Preconditions.checkState (message first): throws IllegalStateException when the condition is false.
package app.support;

public final class StateChecks {
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
