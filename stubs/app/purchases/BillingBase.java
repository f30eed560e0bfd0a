// Stand-in for the purchases SDK's store billing base: the listener told once the store connection is up.
package app.purchases;

import app.logging2.ConnectionListener;

public abstract class BillingBase {
    public volatile ConnectionListener listener;
}
