// Stand-in for a purchases SDK log-message lambda: the line for a billing flow the store refused to launch.
package k3;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class l_2 implements E4.a_2 {
    public final LogSource intent;
    public final billing.BillingOutcome result;

    public l_2(LogSource intent, billing.BillingOutcome result, int kind) {
        this.intent = intent;
        this.result = result;
    }

    @Override
    public Object b() {
        return LogLines.of(intent, "Launching the billing flow failed: " + result);
    }
}
