// Stand-in for a purchases SDK Play billing request under its shrunk name (run by k3.o.E).
package k3;

public final class c {
}
