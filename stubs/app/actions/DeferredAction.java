// Stand-in for a library's deferred action holder: the action still to run once (action), or null.
package app.actions;

public final class DeferredAction {
    public volatile Runnable action;
}
