// Stand-in for datatransport's WorkInitializer under its shrunk name: its event store (b) and work scheduler (c).
package l1;

public final class j_2 {
    public m1.d_2 b;
    public i_2.WorkScheduler c;
}
