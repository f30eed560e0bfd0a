// Stand-in for a purchases SDK log-message lambda: the line for a billing flow the store refused to launch.
package k3;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class l_2 implements kotlin.jvm.functions.Function0 {
    public final LogSource intent;
    public final billing.BillingOutcome result;

    public l_2(LogSource intent, billing.BillingOutcome result, int kind) {
        this.intent = intent;
        this.result = result;
    }

    @Override
    public Object invoke() {
        return LogLines.of(intent, "Launching the billing flow failed: " + result);
    }
}
