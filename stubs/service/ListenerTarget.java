// Stand-in for a library listener that is told about one entry.
package service;

public interface ListenerTarget {
    void onEntry(Object key, Object value);
}
