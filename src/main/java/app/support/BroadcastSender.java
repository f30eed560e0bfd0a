/*
 * Builds a billing event from the payload, timeout and listener, with no fourth value and an
 * unspecified broadcast action, and logs it through callback under the given condition.
 */
package app.support;

import app.billing.BillingEvents;
import billing.BillingOutcome;
import app.logging.EventLogger;

public abstract class BroadcastSender {
   public static void sendPendingBroadcast(com.google.android.gms.internal.play_billing.y1_2 payload, BillingOutcome listener, EventLogger callback, int timeoutMs, int condition) {
      callback.log(BillingEvents.create(payload, timeoutMs, listener, null, com.google.android.gms.internal.play_billing.B1_2.BROADCAST_ACTION_UNSPECIFIED), condition);
   }
}
