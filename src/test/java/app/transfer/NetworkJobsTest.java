/*
 * Drives the zalmenex/hotspot channel the way the UI does, checking IPv4 address lists, joining
 * and leaving a temporary Wi-Fi network, the local-only hotspot, and the events pushed back to the
 * UI. setUp records every message the app sends to the engine's messenger in ui, builds a resumed
 * MainActivity and fetches the ConnectivityManager used to check process binding. The tests stand
 * in for the system by invoking registered network callbacks through AppTestHelper and the hotspot
 * callback held by the Start.Hotspots shadow, then idle the main looper so posted replies run
 * before the assertions. Each answer is a list, so an empty list means the call is still pending.
 */
package app.transfer;

import static com.zalmenex.app.AppTestHelper.args;
import static com.zalmenex.app.AppTestHelper.eachNetworkCallback;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.zalmenex.app.AppTestHelper;
import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.Start;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

/** Addresses, temporary Wi-Fi and the local-only hotspot on zalmenex/hotspot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Start.Hotspots.class)
public class NetworkJobsTest {
    /**
     * Outgoing UI events as "channel method type" strings; an empty list proves that nothing was
     * sent to the UI.
     */
    private final List<String> ui = new ArrayList<>();
    /**
     * A shadow Network with id 100 that is handed to callbacks and later compared with the network
     * bound to the process.
     */
    private final Network network = ShadowNetwork.newInstance(100);
    private ZalmeNexApplication app;
    private MainActivity activity;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
        // Only the "type" entry of the arguments is kept, and the arguments are cast to Map, so
        // every event the app sends here must carry a map.
        app.engine.getDartExecutor().getBinaryMessenger().listener = (channel, method, arguments, reply) -> ui.add(channel + " " + method + " " + ((Map) arguments).get("type"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        connectivity = app.getSystemService(ConnectivityManager.class);
    }

    @Test
    public void addressListsKeepThePrivateIpv4AddressesTheCodeNames() throws Exception {
        // The machine's (interface, address) pairs by the rules the code states: up, not loopback,
        // IPv4, site-local or link-local.
        List<String[]> pairs = new ArrayList<>();
        // The expected pairs are computed independently from the JVM's own interfaces, so the
        // assertions hold on any machine, including one with no private addresses, which gives
        // empty lists.
        for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : face.isUp() && !face.isLoopback() ? Collections.list(face.getInetAddresses()) : new ArrayList<InetAddress>()) {
                if (address instanceof Inet4Address && (address.isSiteLocalAddress() || address.isLinkLocalAddress())) {
                    // Names are lowercased with Locale.ROOT so the name patterns in addresses
                    // match whatever the default locale is.
                    pairs.add(new String[] {face.getName().toLowerCase(Locale.ROOT), address.getHostAddress()});
                }
            }
        }
        // The local list keeps link-local addresses, the Wi-Fi list keeps only wlan/wifi names
        // without 169.254.x.x, and the hotspot list at first takes any name without link-local
        // addresses.
        assertEquals(singletonList(addresses(pairs, ".*", true)), send("getLocalIpv4Addresses", null));
        assertEquals(singletonList(addresses(pairs, "(wlan|wifi).*", false)), send("getWifiIpv4Addresses", null));
        assertEquals(singletonList(addresses(pairs, ".*", false)), send("getHotspotIpv4Addresses", null));
        // Once every address is one the device had before its hotspot, hotspot-like interfaces decide.
        activity.excludedAddresses = pairs.stream().map(pair -> pair[1]).collect(toSet());
        // With every address excluded, only names matching softap, ap, swlan or wlan1 are
        // expected.
        assertEquals(singletonList(addresses(pairs, "(.*softap.*|ap.*|swlan.*|wlan1.*)", false)), send("getHotspotIpv4Addresses", null));
    }

    private static List<String> addresses(List<String[]> pairs, String names, boolean linkLocal) {
        return pairs.stream().filter(pair -> pair[0].matches(names) && (linkLocal || !pair[1].startsWith("169.254.")))
                .map(pair -> pair[1]).distinct().limit(8).collect(toList());
    }

    @Test
    public void joinWifiAnswersOnceTheNetworkIsAvailableAndLeaveReleasesIt() {
        grant();
        // The space-padded SSID is still accepted; the answer stays empty until a network callback
        // reports availability.
        List<Object> join = send("joinWifi", args("ssid", " ZalmeNex-42 ", "password", "secret123"));
        assertEquals(0, join.size());
        // onAvailable both answers the join with null and binds the process to the network.
        eachNetworkCallback(callback -> callback.onAvailable(network));
        assertEquals(singletonList(null), join);
        assertEquals(network, connectivity.getBoundNetworkForProcess());
        // The callback is saved before leaving, so the test can check afterwards that it was
        // unregistered.
        NetworkBindCallback joined = activity.tempNetworkCallback;

        assertEquals(singletonList(null), send("leaveJoinedWifi", null));
        assertFalse(Shadows.shadowOf(connectivity).getNetworkCallbacks().contains(joined));
        assertNull(connectivity.getBoundNetworkForProcess());

        // openWifiSettings answers null and launches the Wi-Fi settings panel action.
        assertEquals(singletonList(null), send("openWifiSettings", null));
        assertEquals("android.settings.panel.action.WIFI", Shadows.shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void joinWifiAnswersDeniedBlankAndUnavailable() {
        // Without the NEARBY_WIFI_DEVICES grant, the join holds its answer while the permission is
        // requested with code 9206.
        List<Object> denied = send("joinWifi", args("ssid", "ZalmeNex-42"));
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(asList(9206, Manifest.permission.NEARBY_WIFI_DEVICES), asList(ask.requestCode, ask.requestedPermissions[0]));
        // Reporting a denial resolves the held answer with permission_denied.
        activity.onRequestPermissionsResult(9206, ask.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(singletonList("error:permission_denied"), denied);

        grant();
        // A whitespace-only SSID is refused at once, with no callback involved.
        assertEquals(singletonList("error:invalid_network"), send("joinWifi", args("ssid", "   ")));
        List<Object> unavailable = send("joinWifi", args("ssid", "ZalmeNex-42"));
        eachNetworkCallback(ConnectivityManager.NetworkCallback::onUnavailable);
        assertEquals(singletonList("error:join_unavailable"), unavailable);
        // The declined request is no longer current: a late network neither binds nor answers.
        eachNetworkCallback(callback -> callback.onAvailable(network));
        // Still exactly one answer: the late onAvailable added nothing.
        assertEquals(1, unavailable.size());
        assertNull(connectivity.getBoundNetworkForProcess());
    }

    @Test
    public void localOnlyHotspotAnswersItsConfigStopsAndReportsASystemStop() {
        grant();
        List<Object> start = send("startLocalOnlyHotspot", null);
        // hotspot() fetches the callback stored by the shadow, and onStarted hands it a
        // reservation carrying the SSID and passphrase.
        hotspot().onStarted(reservation());
        idle();
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("ssid", "AndroidShare_4821");
        config.put("password", "h7Qm2pXa");
        // The expected addresses come from the activity's own listing at this moment, not from a
        // fixed list.
        config.put("addresses", activity.listHotspotAddresses());
        assertEquals(singletonList(config), start);

        // A stop the app asked for is no news to the UI.
        assertEquals(singletonList(null), send("stopLocalOnlyHotspot", null));
        // Stopping clears the reservation before the system confirms the stop.
        assertNull(activity.hotspotReservation);
        hotspot().onStopped();
        idle();
        // No event reached the UI for a stop the app requested itself.
        assertEquals(0, ui.size());

        send("startLocalOnlyHotspot", null);
        hotspot().onStarted(reservation());
        // A system stop with no request from the app emits exactly one hotspotStopped event.
        hotspot().onStopped();
        idle();
        assertEquals(singletonList("zalmenex/hotspot hotspotEvent hotspotStopped"), ui);

        List<Object> failed = send("startLocalOnlyHotspot", null);
        hotspot().onFailed(WifiManager.LocalOnlyHotspotCallback.ERROR_NO_CHANNEL);
        // The failure code comes back as details after the error, and ERROR_NO_CHANNEL is 1.
        assertEquals(asList("error:hotspot_failed", 1), failed);
    }

    @Test
    public void aLostJoinAndNetworkChangesReachTheUi() {
        grant();
        send("joinWifi", args("ssid", "ZalmeNex-42"));
        eachNetworkCallback(callback -> callback.onAvailable(network));
        eachNetworkCallback(callback -> callback.onLost(network));
        idle();
        // Losing the joined network sends joinedNetworkLost and unbinds the process.
        assertEquals(singletonList("zalmenex/hotspot hotspotEvent joinedNetworkLost"), ui);
        assertNull(connectivity.getBoundNetworkForProcess());
        // The activity's watcher reports the settled change once, half a second after the last one.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(asList("zalmenex/hotspot hotspotEvent joinedNetworkLost", "zalmenex/hotspot hotspotEvent networkChanged"), ui);
    }

    /**
     * The answer list stays empty while the call is pending and fills later, so callers can keep
     * it and check it after the system responds.
     */
    private static List<Object> send(String method, Map<String, Object> arguments) {
        return AppTestHelper.send("zalmenex/hotspot", method, arguments);
    }

    /**
     * Granting up front skips the permission request path.
     */
    private void grant() {
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES);
    }

    /**
     * Reads the callback from the Start.Hotspots shadow's static field "callback".
     */
    private static WifiManager.LocalOnlyHotspotCallback hotspot() {
        return ReflectionHelpers.getStaticField(Start.Hotspots.class, "callback");
    }

    /**
     * Builds a WPA2 reservation through the inner-class constructor on the app's WifiManager.
     */
    private WifiManager.LocalOnlyHotspotReservation reservation() {
        SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                .setPassphrase("h7Qm2pXa", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        return app.getSystemService(WifiManager.class).new LocalOnlyHotspotReservation(config);
    }

    /**
     * Runs the tasks already due on the main looper without advancing the clock, which is why
     * delayed work needs idleFor.
     */
    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
