// Stand-in for a purchases SDK log-message lambda: the line for a purchase that did not complete.
package purchases.callbacks;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class j_2 implements kotlin.jvm.functions.Function0 {
    public final LogSource intent;
    public final r3.k_2 purchase;

    public j_2(LogSource intent, r3.k_2 purchase, int kind) {
        this.intent = intent;
        this.purchase = purchase;
    }

    @Override
    public Object invoke() {
        return LogLines.of(intent, "Purchase of " + purchase + " did not complete.");
    }
}
