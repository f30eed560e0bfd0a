// Stand-in for the purchases SDK's holder of the pending-purchase helpers (Z0): the billing lifecycle,
// the sent-token cache, the receipt poster and the re-syncer.
package purchases.internal;

public final class ServiceHolder {
    public final Object clientLifecycle;
    public final N2.i_2 b;
    public final ReceiptPoster f;
    public final q.d_2 g;

    public ServiceHolder(Object clientLifecycle, N2.i_2 b, ReceiptPoster f, q.d_2 g) {
        this.clientLifecycle = clientLifecycle;
        this.b = b;
        this.f = f;
        this.g = g;
    }
}
