/*
 * Asks the system for the network a request describes; the callback hears when it is available,
 * unavailable (for example when the user declines it) or lost.
 */
package app.connect;

import android.net.ConnectivityManager;
import android.net.NetworkRequest;

public abstract class NetworkRequester {
    public static void requestNetwork(ConnectivityManager manager, NetworkRequest request, ConnectivityManager.NetworkCallback callback) {
        manager.requestNetwork(request, callback);
    }
}
