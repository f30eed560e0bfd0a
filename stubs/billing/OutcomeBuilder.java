// Stand-in for Play Billing's BillingResult.Builder.
package billing;

public final class OutcomeBuilder {
    public int responseCode;

    public BillingOutcome build() {
        return new BillingOutcome(responseCode, "");
    }
}
