// Stand-in for a library cache: entries kept by key, in the order they were put.
package store;

import java.util.LinkedHashMap;

public final class CacheHolder {
    public final LinkedHashMap<String, LogEntry> entries = new LinkedHashMap<>();

    public LogEntry get(String key) {
        synchronized (entries) {
            return entries.get(key);
        }
    }
}
