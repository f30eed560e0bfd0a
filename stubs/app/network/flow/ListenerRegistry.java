// Stand-in for a registry that is closed once idle: its lock, closed flag, count of users, pending close job and
// the listeners told when it closes.
package app.network.flow;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public boolean closed;
    public int activeCount;
    public Object job;
    public Object listeners;
}
