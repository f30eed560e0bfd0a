// Stand-in for another purchases SDK Play billing request under its shrunk name (run by k3.o.E).
package k3;

public final class h_2 {
}
