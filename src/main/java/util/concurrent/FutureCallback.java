/*
 * Receives either the value or the failure of a finished future; onFailure may throw a checked
 * exception.
 */
package util.concurrent;

public interface FutureCallback {
    void onFailure(Throwable error) throws Exception;

    void onSuccess(Object value);
}
