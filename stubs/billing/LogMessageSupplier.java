// Stand-in for the purchases SDK's billing-connection log lines, built when invoked: kind 1 connected, kind 2 retrying.
package billing;

import purchaseslog.LogSource;

public final class LogMessageSupplier implements kotlin.jvm.functions.Function0 {
    public final LogSource source;
    public final BillingController controller;
    public final int kind;

    public LogMessageSupplier(LogSource source, BillingController controller, int kind) {
        this.source = source;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 1) {
            return String.join("", source.prefixParts()) + " Billing service connected.";
        }
        return String.join("", source.prefixParts()) + " Retrying the billing service connection in " + controller.retryDelay + " ms";
    }
}
