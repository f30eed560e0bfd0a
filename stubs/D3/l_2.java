// Stand-in for a purchases SDK log-message lambda: the line for pruning the sent-token cache.
package D3;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class l_2 implements kotlin.jvm.functions.Function0 {
    public final LogSource intent;

    public l_2(LogSource intent, int kind) {
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        return LogLines.of(intent, "Removing cached purchase tokens that the store no longer reports.");
    }
}
