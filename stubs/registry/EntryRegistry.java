// Stand-in for a library registry: keeps the entries added, in order, and has a listener for changes.
package registry;

import java.util.ArrayList;

import store.LogEntry;

public final class EntryRegistry {
    public interface Listener {
        void onChanged();
    }

    public final ArrayList<LogEntry> items = new ArrayList<>();
    public volatile Listener listener;

    public void add(LogEntry entry) {
        synchronized (items) {
            items.add(entry);
        }
    }
}
