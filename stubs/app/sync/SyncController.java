// Stand-in for a library's sync controller: its connection (or null), its registry, the keys to refresh (or
// null for all) and prepare(), run before a refresh.
package app.sync;

import java.util.HashSet;

public abstract class SyncController {
    public Object connection;
    public Object registry;
    public HashSet pendingKeys;

    public abstract void prepare();
}
