// Stand-in for Google datatransport's SynchronizationGuard under its shrunk name.
package n1;

public interface c {
}
