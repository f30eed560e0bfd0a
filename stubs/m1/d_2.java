// Stand-in for Google datatransport's EventStore under its shrunk name: the store of events waiting for upload.
package m1;

public interface d_2 {
}
