// Stand-in for the purchases SDK's listener holder: listener() gives the error listener set, or null.
package app.logging;

import app.logging2.ErrorListener;

public final class ListenerHolder {
    public volatile ErrorListener errorListener;

    public ErrorListener listener() {
        return errorListener;
    }
}
