// Stand-in for the Flutter UI (the start): hosts the app under Robolectric and plays the UI's part on
// the method channels. Each input line is one call, `<channel> <method> [JSON arguments]`, sent
// through the engine stand-in's messenger; a JSON string "b64:..." stands for bytes. Lines starting
// with "!" answer what waits on the system, as the system would:
//   !pick <file>...            the document picker returns these local files (!cancel: nothing)
//   !media <file>...           the media scanner puts these local files into the media store
//   !grant / !deny             the open permission dialog is answered
//   !network on|off|unavailable   the networks the app watches or requested come, go or never come
//   !hotspot started|stopped|failed <n>   the local-only hotspot the app asked for
//   !wait <seconds>            time passes (delayed work runs)
//   !pause, !resume, !destroy  the activity's lifecycle
// It prints each reply, each call the app makes to the UI, and what the app asks of the system.
package io.flutter;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Start.Hotspots.class, Start.Decoders.class, Start.Grants.class})
public class Start {
    private ActivityController<MainActivity> activity;
    private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    private final Set<Notification> shown = new HashSet<>();
    private final Set<ConnectivityManager.NetworkCallback> callbacks = new HashSet<>();
    private Object asked;
    private int waiting;
    private static boolean systemAsked;

    public static void main(String[] args) {
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ZalmeNexApplication app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = app.engine.getDartExecutor().getBinaryMessenger();
        messenger.listener = (channel, method, arguments, reply) -> print("ui <- " + channel + " " + method + " " + json(arguments));
        Robolectric.setupContentProvider(Documents.class, Documents.AUTHORITY);
        ShadowEnvironment.addExternalDir("emulated");
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            print("> " + line);
            if (line.startsWith("!")) {
                system(line.substring(1).split("\\s+"));
            } else {
                String[] parts = line.split("\\s+", 3);
                waiting++;
                messenger.send(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? java(new JSONObject(parts[2])) : null, new Printer(parts[1]));
            }
            settle();
        }
    }

    /** What the system answers. */
    private void system(String[] words) throws Exception {
        MainActivity main = activity.get();
        ShadowActivity shadow = Shadows.shadowOf(main);
        switch (words[0]) {
            case "pick":
            case "cancel": {
                ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
                Intent data = new Intent();
                for (int i = 1; i < words.length; i++) {
                    Uri uri = Uri.parse("content://" + Documents.AUTHORITY + new File(words[i]).getAbsolutePath());
                    if (data.getClipData() == null) {
                        data.setClipData(android.content.ClipData.newRawUri(null, uri));
                    } else {
                        data.getClipData().addItem(new android.content.ClipData.Item(uri));
                    }
                }
                data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                shadow.receiveResult(request.intent, words[0].equals("pick") ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
                break;
            }
            case "grant":
            case "deny": {
                ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                if (words[0].equals("grant")) {
                    Shadows.shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                // The dialog is closed, as the system's result delivery would mark it.
                org.robolectric.util.ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false);
                main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            }
            case "network": {
                ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
                // Every !network line hands the same network, id 100, to the callbacks, whereas
                // Android gives each network it brings up its own id.
                Network network = ShadowNetwork.newInstance(100);
                // Each registered callback gets the event here, unlike Android, where
                // onUnavailable reaches only a callback passed to requestNetwork that found no
                // network, and where onAvailable is followed by capability and link-property
                // updates, which this never sends.
                for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(Shadows.shadowOf(manager).getNetworkCallbacks())) {
                    if (words[1].equals("on")) {
                        callback.onAvailable(network);
                    } else if (words[1].equals("off")) {
                        callback.onLost(network);
                    } else {
                        callback.onUnavailable();
                    }
                }
                break;
            }
            case "hotspot": {
                WifiManager.LocalOnlyHotspotCallback callback = Hotspots.callback;
                if (words[1].equals("started")) {
                    WifiManager manager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
                    // A fixed SSID and passphrase serve every !hotspot started, whereas Android
                    // makes up a new random pair for each local-only hotspot.
                    SoftApConfiguration config = new SoftApConfiguration.Builder().setSsid("AndroidShare_4821")
                            .setPassphrase("h7Qm2pXa", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
                    callback.onStarted(manager.new LocalOnlyHotspotReservation(config));
                } else if (words[1].equals("stopped")) {
                    callback.onStopped();
                } else {
                    callback.onFailed(Integer.parseInt(words[2]));
                }
                break;
            }
            case "media": {
                // The media scanner: each local file becomes a row of the media store, with the columns it fills.
                for (int i = 1; i < words.length; i++) {
                    File file = new File(words[i]);
                    String name = file.getName();
                    String type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
                    int media = type == null ? 0 : type.startsWith("image/") ? 1 : type.startsWith("video/") ? 3 : type.startsWith("audio/") ? 2 : 0;
                    String folder = (media == 1 || media == 3 ? "DCIM/" : media == 2 ? "Music/" : "Download/") + file.getAbsoluteFile().getParentFile().getName() + "/";
                    Uri collection = media == 1 ? android.provider.MediaStore.Images.Media.getContentUri("external_primary")
                            : media == 3 ? android.provider.MediaStore.Video.Media.getContentUri("external_primary")
                            : media == 2 ? android.provider.MediaStore.Audio.Media.getContentUri("external_primary")
                            : android.provider.MediaStore.Files.getContentUri("external");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", name);
                    values.put("mime_type", type != null ? type : "application/octet-stream");
                    values.put("relative_path", folder);
                    Uri uri = main.getContentResolver().insert(collection, values);
                    try (java.io.OutputStream output = main.getContentResolver().openOutputStream(uri)) {
                        java.nio.file.Files.copy(file.toPath(), output);
                    }
                    // What the scanner fills and Robolectric's media provider leaves empty.
                    values.clear();
                    values.put("media_type", media);
                    // Android's media provider takes bucket_id as the hash of the lower-cased
                    // absolute path of the file's folder; this hashes the lower-cased relative
                    // path instead, so the ids differ from a device's.
                    values.put("bucket_id", folder.toLowerCase().hashCode());
                    values.put("bucket_display_name", file.getAbsoluteFile().getParentFile().getName());
                    values.put("_size", file.length());
                    values.put("date_modified", file.lastModified() / 1000);
                    main.getContentResolver().update(uri, values, null, null);
                    print("system <- media " + uri + " " + name);
                }
                break;
            }
            case "wait":
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(words[1])));
                break;
            case "pause":
                activity.pause().stop();
                break;
            case "resume":
                activity.restart().start().resume();
                break;
            case "destroy":
                activity.pause().stop().destroy();
                break;
            default:
                print("unknown: !" + words[0]);
        }
    }

    /** Lets the main looper run until the open calls are answered, the app waits on the system, or 10 s pass. */
    private void settle() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        systemAsked = false;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            show();
            if (waiting == 0 || systemAsked) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                show();
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    private void show() throws Exception {
        ZalmeNexApplication app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
        ShadowActivity shadow = Shadows.shadowOf(activity.get());
        for (Intent intent; (intent = shadow.getNextStartedActivity()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                print("system <- start " + intent + " " + intent.getExtras());
                systemAsked = true;
            }
        }
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && request != asked) {
            asked = request;
            print("system <- ask " + request.requestCode + " " + java.util.Arrays.toString(request.requestedPermissions));
            systemAsked = true;
        }
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            print("system <- start service " + intent + " " + intent.getExtras());
            Class type = Class.forName(intent.getComponent().getClassName());
            if (!services.containsKey(type)) {
                services.put(type, Robolectric.buildService(type, intent).create());
            }
            services.get(type).withIntent(intent).startCommand(0, 1);
        }
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStoppedService()) != null; ) {
            print("system <- stop service " + intent.getComponent().getShortClassName());
            ServiceController<?> service = services.remove(Class.forName(intent.getComponent().getClassName()));
            if (service != null) {
                service.destroy();
            }
        }
        for (ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            if (callbacks.add(callback)) {
                print("system <- network callback " + callback.getClass().getSimpleName());
                systemAsked = true;
            }
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            if (shown.add(notification)) {
                print("system <- notification " + notification.getChannelId() + ": " + notification.extras.get(Notification.EXTRA_TITLE)
                        + " / " + notification.extras.get(Notification.EXTRA_TEXT));
            }
        }
    }

    private static void print(String text) {
        System.out.println(text);
    }

    /** Prints the answer to one call. */
    private final class Printer implements MethodChannel.Result {
        private final String method;

        Printer(String method) {
            this.method = method;
        }

        @Override
        public void success(Object value) {
            waiting--;
            print("<- " + method + ": " + json(value));
        }

        @Override
        public void error(String code, String message, Object details) {
            waiting--;
            print("<- " + method + ": error " + code + " (" + message + ") " + json(details));
        }

        @Override
        public void notImplemented() {
            waiting--;
            print("<- " + method + ": not implemented");
        }
    }

    /** JSON to the Java values the engine's codec hands to the app. */
    private static Object java(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, java(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(java(((JSONArray) value).get(i)));
            }
            return list;
        }
        if (value instanceof String && ((String) value).startsWith("b64:")) {
            return Base64.decode(((String) value).substring(4), Base64.NO_WRAP);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static String json(Object value) {
        if (value instanceof byte[]) {
            return JSONObject.quote("b64:" + Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        }
        Object wrapped = JSONObject.wrap(value);
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    /** The hotspot side of the Wi-Fi service: it keeps the app's callback for !hotspot to answer. */
    @Implements(WifiManager.class)
    public static class Hotspots extends ShadowWifiManager {
        static WifiManager.LocalOnlyHotspotCallback callback;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback hotspotCallback, Handler handler) {
            callback = hotspotCallback;
            print("system <- start local-only hotspot");
            systemAsked = true;
        }

        @Implementation
        protected void stopLocalOnlyHotspot() {
        }
    }

    /** Robolectric's image decoder reads no file descriptor; the API-31 descriptor source (loadThumbnail's) is read as a stream. */
    @Implements(value = android.graphics.ImageDecoder.class, isInAndroidSdk = false, minSdk = 28)
    public static class Decoders extends org.robolectric.shadows.ShadowImageDecoder {
        @Implementation(minSdk = 31)
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation, android.graphics.ImageDecoder.Source source) {
            return ImageDecoder_nCreateInputStream(new java.io.FileInputStream(fd), new byte[8192], source);
        }
    }

    /** Android hands out a copy of the persisted grants; Robolectric its live list, which releasing while going through it would break. */
    @Implements(android.content.ContentResolver.class)
    public static class Grants extends org.robolectric.shadows.ShadowContentResolver {
        @Implementation
        @Override
        protected List<android.content.UriPermission> getPersistedUriPermissions() {
            return new ArrayList<>(super.getPersistedUriPermissions());
        }
    }

    /** The document provider behind the picker: it serves local files by their path. */
    public static class Documents extends ContentProvider {
        static final String AUTHORITY = "io.flutter.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            File file = new File(uri.getPath());
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name", "_size", "last_modified"});
            cursor.addRow(new Object[] {file.getName(), file.length(), file.lastModified()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(uri.getPath());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
