// Stand-in for datatransport's SynchronizationGuard.CriticalSection under its shrunk name: b() is the work.
package n1;

public interface b_2 {
    Object b();
}
