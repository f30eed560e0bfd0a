// Stand-in for a library's sync registry: its lock, its entries by SyncKey, and refresh(), which brings one
// entry up to date.
package app.sync;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SyncRegistry {
    public final Object lock = new Object();
    public final Map entries = new LinkedHashMap();

    public abstract void refresh(SyncEntry entry);
}
