// Stand-in for a library's one-slot delivery queue: its lock, the scheduled delivery (or null), the item
// waiting (or null) and deliver(), which hands an item on.
package app.bridge;

public abstract class PendingQueue {
    public final Object lock = new Object();
    public Object scheduled;
    public PendingItem pending;

    public abstract void deliver(PendingItem item);
}
