// Stand-in for datatransport's WorkInitializer under its shrunk name: its event store (b) and work scheduler (c).
package l1;

public final class j_2 {
    public final m1.d_2 b;
    public final i_2.WorkScheduler c;

    public j_2(m1.d_2 store, i_2.WorkScheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }
}
