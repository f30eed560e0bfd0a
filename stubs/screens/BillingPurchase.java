// Stand-in for a library item with a tag and the live data that reports on it.
package screens;

import androidx.lifecycle.A_2;

public final class BillingPurchase {
    public String tag;
    public A_2 liveData;

    public String getTag() {
        return tag;
    }

    public A_2 getLiveData() {
        return liveData;
    }
}
