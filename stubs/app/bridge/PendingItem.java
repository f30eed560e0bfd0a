// Stand-in for a library's pending item: the value waiting to be delivered.
package app.bridge;

public final class PendingItem {
    public final Object value;

    public PendingItem(Object value) {
        this.value = value;
    }
}
