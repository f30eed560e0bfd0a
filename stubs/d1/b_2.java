// Stand-in for datatransport's CctTransportBackend under its shrunk name: its JSON encoder (a) and its read
// time-out in milliseconds (g_2).
package d1;

public final class b_2 {
    public final purchases.internal.A_2 a;
    public final int g_2;

    public b_2(purchases.internal.A_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g_2 = readTimeout;
    }
}
