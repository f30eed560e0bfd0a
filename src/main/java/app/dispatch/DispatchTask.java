/*
 * The step that runs once the nearby-device permission is granted, chosen by kind. Kind 2 starts
 * a local-only hotspot: the reply waits in the activity's pendingNetworkResult until
 * HotspotCallback answers it with the ssid, password and addresses, or with an error. The
 * addresses the device has before the start are recorded in excludedAddresses, so that the
 * hotspot's own addresses are the ones listHotspotAddresses prefers.
 */
package app.dispatch;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.transfer.HotspotCallback;

import com.zalmenex.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;

public final class DispatchTask implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final int kind;
    public final MethodChannel.Result result;

    public DispatchTask(MainActivity activity, int kind, MethodChannel.Result result) {
        this.activity = activity;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Set<String> before = new LinkedHashSet<>();
        for (Pair<String, String> entry : MainActivity.listNetworkInterfaces()) {
            before.add(entry.getSecond());
        }
        activity.excludedAddresses = before;
        // A stop asked for earlier no longer applies to this hotspot.
        activity.hotspotStarting = false;
        activity.pendingNetworkResult = this.result;
        try {
            WifiManager manager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            manager.startLocalOnlyHotspot(new HotspotCallback(activity), activity.mainHandler);
        } catch (Exception e) {
            activity.pendingNetworkResult = null;
            this.result.error("hotspot_failed", e.getMessage(), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
