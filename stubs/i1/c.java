// Stand-in for datatransport's LogEventDropped.Reason under its shrunk name.
package i1;

public enum c {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD
}
