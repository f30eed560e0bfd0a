// Stand-in for a library's sync registry entry.
package app.sync;

public class SyncEntry {
}
