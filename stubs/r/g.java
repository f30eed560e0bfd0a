// Stand-in for a camera component under its shrunk name: b = its listeners.
package r;

public final class g {
    public final Listeners b = new Listeners();
}
