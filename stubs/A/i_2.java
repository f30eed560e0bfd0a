// Stand-in for an R8 helper class: j() is a string concatenation, y() fails a camera-control request.
package A;

public final class i_2 {
    public static String j(String first, String second) {
        return first + second;
    }

    /** Fails a camera-control request: completes the deferred with an exception carrying the message. */
    public static void y(String message, kotlinx.coroutines.CompletableDeferred deferred) {
        deferred.completeExceptionally(new Exception(message));
    }
}
