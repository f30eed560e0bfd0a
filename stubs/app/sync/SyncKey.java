// Stand-in for a library's sync key: names one entry of a sync registry (only compared and cast here).
package app.sync;

public final class SyncKey {
}
