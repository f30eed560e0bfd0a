// Stand-in for the purchases SDK's diagnostics state: whether events are tracked.
package diagnostics;

public enum TrackerState {
    ENABLED,
    DISABLED
}
