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

    public Context a;
    public m1.d_2 c_3;
    public WorkScheduler d;
    public n1.c f;
    /** The client metrics store (the SQLite event store, an m1.h_2). */
    public Object i;

    public abstract void a(f1.i_2 task, int attempt);
}
