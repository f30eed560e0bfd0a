/*
 * Receives the system's local-only hotspot events and turns them into replies for the request held
 * in the activity's pendingNetworkResult. On start it stores the reservation, builds a map of
 * ssid, password and the activity's hotspot addresses, keeps that map in hotspotConfig and
 * answers the pending request with it. On failure or stop it answers with an error instead. Every
 * handler clears pendingNetworkResult at the end, so a request is answered at most once, and
 * failure and stop both reset excludedAddresses to an empty set.
 */
package app.transfer;

import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;

import app.billing.tasks.BillingTask;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Pair;

import com.zalmenex.app.MainActivity;

import java.util.List;
import java.util.Map;
import kotlin.collections.SetsKt;

public final class HotspotCallback extends WifiManager.LocalOnlyHotspotCallback {
    public final MainActivity activity;

    public HotspotCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.net.wifi.WifiManager.LocalOnlyHotspotCallback
    public final void onFailed(int reason) {
        // With no pending request there is no one to answer, but the state below is still reset.
        MethodChannel.Result resultCallback = this.activity.pendingNetworkResult;
        if (resultCallback != null) {
            String str = "The system could not create a temporary network";
            // Reasons 1, 3 and 4 get specific messages; any other code, for example 2, keeps the
            // generic message, and the raw code is always sent as the error details.
            if (reason == 1) {
                str = "No Wi-Fi channels are available nearby";
            } else if (reason == 3) {
                str = "Turn off conflicting Wi-Fi or hotspot features and try again";
            } else if (reason == 4) {
                str = "The system or administrator does not allow temporary networks";
            }
            resultCallback.error("hotspot_failed", str, Integer.valueOf(reason));
        }
        MainActivity mainActivity = this.activity;
        mainActivity.pendingNetworkResult = null;
        mainActivity.excludedAddresses = SetsKt.emptySet();
    }

    @Override // android.net.wifi.WifiManager.LocalOnlyHotspotCallback
    public final void onStarted(WifiManager.LocalOnlyHotspotReservation localOnlyHotspotReservation) {
        Map map;
        String ssid;
        Intrinsics.checkNotNullParameter(localOnlyHotspotReservation, "reservation");
        MainActivity mainActivity = this.activity;
        mainActivity.hotspotReservation = localOnlyHotspotReservation;
        // From API 30 the SoftApConfiguration is read; older versions fall back to the
        // WifiConfiguration, whose SSID and key are stored with surrounding double quotes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SoftApConfiguration softApConfiguration = localOnlyHotspotReservation.getSoftApConfiguration();
            Intrinsics.checkNotNullExpressionValue(softApConfiguration, "getSoftApConfiguration(...)");
            String softApSsid = softApConfiguration.getSsid();
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("ssid", softApSsid);
            String passphrase = softApConfiguration.getPassphrase();
            // A null passphrase becomes an empty string, so the reply map never carries a null
            // password.
            if (passphrase == null) {
                passphrase = "";
            }
            pairs[1] = new Pair("password", passphrase);
            List listHotspotAddresses = mainActivity.listHotspotAddresses();
            pairs[2] = new Pair("addresses", listHotspotAddresses);
            map = MapsKt.mapOf(pairs);
        } else {
            WifiConfiguration wifiConfiguration = localOnlyHotspotReservation.getWifiConfiguration();
            // The quotes around the old-API SSID are trimmed, so a stored "\"MyNet\"" becomes
            // MyNet; a missing configuration or SSID yields an empty string.
            String quotedSsid = StringsKt.trim((wifiConfiguration == null || (ssid = wifiConfiguration.SSID) == null) ? "" : ssid, '\"');
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("ssid", quotedSsid);
            String str = wifiConfiguration != null ? wifiConfiguration.preSharedKey : null;
            if (str == null) {
                str = "";
            }
            pairs[1] = new Pair("password", StringsKt.trim(str, '\"'));
            List listHotspotAddresses = mainActivity.listHotspotAddresses();
            pairs[2] = new Pair("addresses", listHotspotAddresses);
            map = MapsKt.mapOf(pairs);
        }
        // The map is kept on the activity before the pending request is cleared, so it stays
        // available after this reply.
        mainActivity.hotspotConfig = map;
        MethodChannel.Result resultCallback = mainActivity.pendingNetworkResult;
        if (resultCallback != null) {
            resultCallback.success(map);
        }
        mainActivity.pendingNetworkResult = null;
    }

    @Override // android.net.wifi.WifiManager.LocalOnlyHotspotCallback
    public final void onStopped() {
        MainActivity mainActivity = this.activity;
        // The old flag is read before it is cleared, because it decides below whether an event is
        // posted.
        boolean wasStarted = mainActivity.hotspotStarting;
        mainActivity.hotspotStarting = false;
        mainActivity.hotspotReservation = null;
        mainActivity.hotspotConfig = null;
        mainActivity.excludedAddresses = SetsKt.emptySet();
        // A waiting request receives the stop as an error; with none waiting, the "hotspotStopped"
        // event is posted only when hotspotStarting was false.
        MethodChannel.Result resultCallback = mainActivity.pendingNetworkResult;
        if (resultCallback != null) {
            resultCallback.error("hotspot_stopped", "The system stopped the temporary network", null);
        } else if (!wasStarted) {
            mainActivity.runOnUiThread(new BillingTask(mainActivity, "hotspotStopped", "The system stopped the temporary network", 7));
        }
        this.activity.pendingNetworkResult = null;
    }
}
