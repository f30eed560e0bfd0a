// Stand-in for a library's busy flag holder.
package app.state;

public final class Tracker {
    public volatile boolean busy;
}
