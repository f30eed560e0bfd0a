/*
 * Static helpers that build the Wi-Fi network specifier of a temporary-network request: a new
 * builder, and the WPA2 passphrase set on it. The specifier API was added in API level 29, so
 * callers reach these only behind a version check.
 */
package app.network;

import android.net.wifi.WifiNetworkSpecifier;

public abstract class NetworkSpecifierBuilder {
    public static WifiNetworkSpecifier.Builder newBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    public static void setPassphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        builder.setWpa2Passphrase(passphrase);
    }
}
