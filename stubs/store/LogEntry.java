// Stand-in for a library cache entry, known by its id.
package store;

public final class LogEntry {
    public String id;
}
