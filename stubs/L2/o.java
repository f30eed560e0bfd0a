// Stand-in for the companion of the purchases SDK's request delay (RequestMode) under its shrunk name.
package L2;

import app.network.RequestMode;

public final class o {
    /** DEFAULT in the background, else NONE. */
    public static RequestMode a(boolean inBackground) {
        return inBackground ? RequestMode.DEFAULT : RequestMode.NONE;
    }
}
