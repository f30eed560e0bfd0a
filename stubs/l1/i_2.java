// Stand-in for Google datatransport's Uploader under its shrunk name: its context (a), event store
// (c_3), work scheduler (d) and guard (f); a() sends one task through a backend, which whoever
// builds an uploader supplies.
package l1;

import android.content.Context;

public abstract class i_2 {
    /** Stand-in for datatransport's WorkScheduler: a() schedules a task's next attempt. */
    public interface WorkScheduler {
        void a(f1.i_2 task, int attempt, boolean force);
    }

    public final Context a;
    public final m1.d_2 c_3;
    public final WorkScheduler d;
    public final n1.c f;
    /** The client metrics store (the SQLite event store, an m1.h_2). */
    public Object i;

    protected i_2(Context context, m1.d_2 store, WorkScheduler scheduler, n1.c guard) {
        this.a = context;
        this.c_3 = store;
        this.d = scheduler;
        this.f = guard;
    }

    public abstract void a(f1.i_2 task, int attempt);
}
