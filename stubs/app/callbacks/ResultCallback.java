// Stand-in for the purchases SDK's error step of the store's start-up (kind 1: the error goes on
// to the handler). The store stand-in never fails, so nothing calls it.
package app.callbacks;

import app.logging.ContinuationHandler;

public final class ResultCallback {
    public ResultCallback(ContinuationHandler handler, int kind) {
    }
}
