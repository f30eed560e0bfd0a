// Stand-in for the purchases SDK's request delay: NONE runs a call at once, DEFAULT after a short wait
// (calls made in the background).
package app.network;

public enum RequestMode {
    NONE(0),
    DEFAULT(100);

    public static final L2.o Companion = new L2.o();

    public final long delayMillis;

    RequestMode(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
