// Stand-in for a library's pending item: the value waiting to be delivered (only passed on here).
package app.bridge;

public final class PendingItem {
}
