// Stand-in for the billing client's log event of an API failure: the reason, the operation code, the billing result,
// an optional detail and the broadcast action; create() builds one.
package app.billing;

import billing.BillingOutcome;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.y1_2;

public final class BillingEvents {
    public final y1_2 reason;
    public final int operation;
    public final BillingOutcome result;
    public final String detail;
    public final B1_2 action;

    private BillingEvents(y1_2 reason, int operation, BillingOutcome result, String detail, B1_2 action) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
        this.detail = detail;
        this.action = action;
    }

    public static BillingEvents create(y1_2 reason, int operation, BillingOutcome result, String detail, B1_2 action) {
        return new BillingEvents(reason, operation, result, detail, action);
    }

    @Override
    public String toString() {
        return "ApiFailure(reason=" + reason + ", operation=" + operation + ", responseCode=" + result.responseCode
                + ", debugMessage=" + result.debugMessage + ", detail=" + detail + ", action=" + action + ")";
    }
}
