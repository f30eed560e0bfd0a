// Stand-in for a purchases SDK log-message lambda: the line for one received purchase and its hashed token.
package D3;

import purchaseslog.LogLines;
import purchaseslog.LogSource;

public final class k_2 implements kotlin.jvm.functions.Function0 {
    public final LogSource intent;
    public final r3.M_2 purchase;
    public final String hashedToken;

    public k_2(LogSource intent, r3.M_2 purchase, String hashedToken, int kind) {
        this.intent = intent;
        this.purchase = purchase;
        this.hashedToken = hashedToken;
    }

    @Override
    public Object invoke() {
        return LogLines.of(intent, "Checking purchase with hashed token " + hashedToken + ": " + purchase);
    }
}
