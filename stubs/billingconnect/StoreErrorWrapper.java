// Stand-in for a purchases SDK log line built when invoked: the billing result was already delivered when the
// client closed (kind 28) or failed to close (kind 29).
package billingconnect;

import purchaseslog.LogSource;

public final class StoreErrorWrapper implements kotlin.jvm.functions.Function0 {
    public final LogSource source;
    public final int kind;

    public StoreErrorWrapper(LogSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return String.join("", source.prefixParts()) + " The billing availability result was already delivered" + (kind == 28 ? " (client closed)." : " (closing the client failed).");
    }
}
