// Stand-in for the billing client's listener told of a billing result with its result lists.
package app.billing.listeners;

import app.billing.client.ResultPair;

import billing.BillingOutcome;

public interface BillingResultListener {
    void onResult(BillingOutcome outcome, ResultPair results);
}
