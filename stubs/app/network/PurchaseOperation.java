// Stand-in for an R8-merged purchases SDK backend call chosen by kind: it sends its endpoint's request
// to the backend and hands the answer to every caller waiting on its key.
package app.network;

public final class PurchaseOperation implements Runnable {
    public final PurchasesCore core;
    public final Object endpoint;
    public final String appUserId;
    public final CallKey key;
    public final int kind;

    public PurchaseOperation(PurchasesCore core, Object endpoint, String appUserId, CallKey key, int kind) {
        this.core = core;
        this.endpoint = endpoint;
        this.appUserId = appUserId;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // Fetches one user's record.
                core.deliver(key, core.answer(S2.v_2.d(endpoint, 3), appUserId, null));
                return;
            case 3:
                // Posts a transaction (app.backend.TransactionRequest) and answers with the user's record.
                core.deliver(key, core.answer(S2.v_2.d(endpoint, 3), appUserId, ((app.backend.TransactionRequest) endpoint).body()));
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
