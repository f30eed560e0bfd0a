// Stand-in for the billing client's pair of result lists handed to a listener with the billing result.
package app.billing.client;

import com.google.android.gms.internal.play_billing.w_2;

public final class ResultPair {
    public final w_2 first;
    public final w_2 second;

    public ResultPair(w_2 first, w_2 second) {
        this.first = first;
        this.second = second;
    }
}
