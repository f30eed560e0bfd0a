// Stand-in for the purchases SDK's test store: l() gives the listener that new purchases are handed to, if any.
package app.purchase.tasks;

import java.util.List;

public final class SettingsStore {
    public Listener listener;

    public Listener l() {
        return listener;
    }

    /** Told of purchases made in the test store. */
    public interface Listener {
        void d(List purchases);
    }
}
