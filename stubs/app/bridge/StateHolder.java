// Stand-in for a library holder of one result value (result).
package app.bridge;

public final class StateHolder {
    public volatile Object result;
}
