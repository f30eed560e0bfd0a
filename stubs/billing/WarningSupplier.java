// Stand-in for the purchases SDK's billing-setup warning, built when invoked: kind 1 before a reconnection, kind 2 otherwise.
package billing;

import billingutil.ErrorText;
import purchaseslog.LogSource;

public final class WarningSupplier implements kotlin.jvm.functions.Function0 {
    public final LogSource source;
    public final BillingOutcome response;
    public final int kind;

    public WarningSupplier(LogSource source, BillingOutcome response, int kind) {
        this.source = source;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String text = String.join("", source.prefixParts()) + " Billing setup finished with an error. " + ErrorText.describe(response);
        return kind == 1 ? text + " Reconnecting." : text;
    }
}
