// Stand-in for Google datatransport's SynchronizationException under its shrunk name.
package n1;

public class a_2 extends RuntimeException {
}
