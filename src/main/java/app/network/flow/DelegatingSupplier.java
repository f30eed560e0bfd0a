/*
 * Wraps a no-argument supplier and, by kind, returns its result, runs it for effect only, guards
 * signature-verifier creation, or requires a null result.
 */
package app.network.flow;

import purchaseslog.PurchasesLogger;

import android.os.Handler;

public final class DelegatingSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kotlin.jvm.functions.Function0 delegate;

    public DelegatingSupplier(kotlin.jvm.functions.Function0 finisher, int i) {
        this.kind = i;
        this.delegate = finisher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (Handler) this.delegate.invoke();
            case 1:
                this.delegate.invoke();
                return kotlin.Unit.INSTANCE;
            // If the delegate throws IllegalStateException, the error is logged and null is
            // returned, which disables signature verification. Other exceptions propagate to the
            // caller.
            case 2:
                kotlin.jvm.functions.Function0 finisher = this.delegate;
                signing.SignatureVerifier verifier = null;
                try {
                    verifier = (signing.SignatureVerifier) finisher.invoke();
                } catch (IllegalStateException e) {
                    PurchasesLogger.handler.error("Error creating signature verifier: " + e.getMessage() + ". Disabling signature verification.", null);
                }
                return verifier;
            // A non-null result from the delegate throws ClassCastException. A null result passes
            // through as null.
            default:
                // The delegate is expected to yield nothing here.
                if (this.delegate.invoke() != null) {
                    throw new ClassCastException();
                }
                return null;
        }
    }
}
