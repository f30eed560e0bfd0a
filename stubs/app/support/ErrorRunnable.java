// Stand-in for the Firebase encoders' protobuf field property: a field's tag and its int encoding.
package app.support;

public final class ErrorRunnable {
    public final int tag;
    public final LogLevel intEncoding;

    public ErrorRunnable(int tag, LogLevel intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }
}
