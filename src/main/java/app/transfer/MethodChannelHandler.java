/*
 * Routes method-channel calls from the UI side to Android storage, the media library, Wi-Fi and
 * hotspot services and notification-backed monitoring for one activity, picking one of four method
 * sets by the kind value fixed at construction. Each set matches the call by name, and an unknown
 * name or a call with no name answers notImplemented. Slow work such as media queries, thumbnails,
 * file preparation and writes goes to a new thread or the application executor together with the
 * reply, so onMethodCall returns at once. State shared between calls lives on the activity
 * (single-slot pending picker, permission and notification replies, hotspot reservation) and the
 * application (descriptor handle maps, a handle counter, the keep-screen-on flag). Private
 * preferences under the receive-storage name tie each publication key to its pending or published
 * content location.
 */
package app.transfer;

import app.purchase.tasks.ActionHandler;
import app.billing.tasks.BillingTask;
import app.dispatch.DispatchTask;
import app.support.DeferredTransferLauncher;
import app.support.MediaFileInfo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import com.zalmenex.app.DeferredTransferForegroundService;
import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Holds no mutable state of its own: every call reads and writes the activity it was built with,
 * so several instances with different kinds can share one activity and see the same pending slots.
 */
public final class MethodChannelHandler implements MethodChannel.MethodCallHandler {
    /**
     * Selects the method set: 0 for documents and the media library, 1 for receive-side file
     * storage, 2 for Wi-Fi and hotspot, and any other value for monitoring and keep-awake. It is
     * final, so one handler never switches sets.
     */
    public final int kind;
    /**
     * Every branch works through this activity, which also holds the single-slot pending replies
     * that make overlapping picker, permission and notification requests fail with a busy error
     * instead of replacing each other.
     */
    public final MainActivity activity;

    public MethodChannelHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each branch returns right after it answers the reply or hands it to a started task or
     * helper, so no branch falls through into the notImplemented reply after its switch.
     */
    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        // Dispatch on kind first; inside a set, the string switch compares hash codes and then
        // equals, so a name whose hash matches but whose text differs breaks out to
        // notImplemented.
        switch (this.kind) {
            case 0: {
                int none = MainActivity.NONE;
                MainActivity mainActivity = this.activity;
                // A call with no name skips the switch and is answered notImplemented.
                String method = methodCall.method;
                if (method != null) {
                    switch (method.hashCode()) {
                        case -2116706895:
                            // Drops the persisted read grant (flag 1 is the read flag) for one
                            // URI; releasePersistableUriPermission throws SecurityException when
                            // no such grant is held, and that is swallowed so releasing twice
                            // still succeeds.
                            if (method.equals("releaseDocumentPermission")) {
                                // A null URI returns at once; the helper is given the reply, and
                                // this branch sends nothing further.
                                Uri uri = MainActivity.requireUri(methodCall, result);
                                if (uri == null) {
                                    return;
                                }
                                try {
                                    mainActivity.getContentResolver().releasePersistableUriPermission(uri, 1);
                                } catch (SecurityException e) {
                                }
                                result.success(null);
                                return;
                            }
                            break;
                        case -1774121263:
                            if (method.equals("libraryAccessStatus")) {
                                // Reports the current grant state without showing any dialog.
                                Map status = mainActivity.getMediaPermissionStatus();
                                result.success(status);
                                return;
                            }
                            break;
                        case -1606382152:
                            if (method.equals("requestLibraryPermissions")) {
                                // Only one permission request may be outstanding, because its
                                // reply is parked in the single pendingPermissionResult slot; a
                                // second caller gets permission_busy instead of overwriting the
                                // parked reply.
                                if (mainActivity.pendingPermissionResult != null) {
                                    result.error("permission_busy", "A permission request is already open", null);
                                    return;
                                }
                                // With no category the default media is used, which on API 33 and
                                // later asks for both images and video.
                                String category = (String) methodCall.argument("category");
                                if (category == null) {
                                    category = "media";
                                }
                                List<String> permissions = new ArrayList<>();
                                // From API 33 media reads are split per type, so the category
                                // picks the permissions; any category other than audio, videos or
                                // images asks for images and video together. Below 33 one
                                // storage-read permission covers every category.
                                int sdk = Build.VERSION.SDK_INT;
                                if (sdk >= 33) {
                                    if (category.equals("audio")) {
                                        permissions.add("android.permission.READ_MEDIA_AUDIO");
                                    } else if (category.equals("videos")) {
                                        permissions.add("android.permission.READ_MEDIA_VIDEO");
                                    } else if (category.equals("images")) {
                                        permissions.add("android.permission.READ_MEDIA_IMAGES");
                                    } else {
                                        permissions.add("android.permission.READ_MEDIA_IMAGES");
                                        permissions.add("android.permission.READ_MEDIA_VIDEO");
                                    }
                                    // On API 34 and later the user-selected visual permission is
                                    // added for the visual categories only; for example videos on
                                    // API 34 asks for READ_MEDIA_VIDEO and
                                    // READ_MEDIA_VISUAL_USER_SELECTED, while audio asks for
                                    // READ_MEDIA_AUDIO alone.
                                    if (sdk >= 34 && (category.equals("media") || category.equals("images") || category.equals("videos"))) {
                                        permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                                    }
                                } else {
                                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                                }
                                List<String> missing = new ArrayList<>();
                                for (String permission : permissions) {
                                    // checkSelfPermission returns 0 for granted, so only
                                    // permissions not yet held end up in missing.
                                    if (mainActivity.checkSelfPermission(permission) != 0) {
                                        missing.add(permission);
                                    }
                                }
                                // When nothing is missing no dialog opens and the status map goes
                                // back at once, leaving the pending slot empty.
                                if (missing.isEmpty()) {
                                    Map status = mainActivity.getMediaPermissionStatus();
                                    result.success(status);
                                    return;
                                }
                                // The reply is parked before the request is made and is not
                                // answered here; request code 9205 is also used by the pre-API-30
                                // branch of openAllFilesAccessSettings, so both share one parked
                                // slot.
                                mainActivity.pendingPermissionResult = result;
                                mainActivity.requestPermissions(missing.toArray(new String[0]), 9205);
                                return;
                            }
                            break;
                        case -944934523:
                            // Opens the URI read-only and sends the raw fd number across the
                            // channel with an integer handle; the descriptor object is kept in
                            // documentHandles under that handle, so it stays open until
                            // closeDocument removes and closes it.
                            if (method.equals("openDocument")) {
                                Uri uri = MainActivity.requireUri(methodCall, result);
                                if (uri == null) {
                                    return;
                                }
                                try {
                                    ParcelFileDescriptor descriptor = mainActivity.getContentResolver().openFileDescriptor(uri, "r");
                                    // openFileDescriptor may return null, which is turned into an
                                    // exception so the caller sees open_failed rather than a
                                    // missing fd.
                                    if (descriptor == null) {
                                        throw new IllegalStateException("The file provider did not return a descriptor");
                                    }
                                    Pair[] entries = new Pair[2];
                                    // Handle numbers come from one counter on the application that
                                    // openPendingFile also draws from, although the two kinds of
                                    // descriptor are kept in separate maps.
                                    int handle = mainActivity.getZalmeNexApplication().handleCounter.getAndIncrement();
                                    mainActivity.getZalmeNexApplication().documentHandles.put(handle, descriptor);
                                    entries[0] = new Pair("handle", handle);
                                    // Only the number is sent; the descriptor stays owned by the
                                    // map entry, and closing it makes the fd the caller received
                                    // invalid.
                                    entries[1] = new Pair("fd", descriptor.getFd());
                                    Map map = MapsKt.mapOf(entries);
                                    result.success(map);
                                    return;
                                } catch (Exception e) {
                                    // Any failure, including a provider refusing access, is
                                    // reported as open_failed with the exception message, and
                                    // nothing is stored in the map.
                                    result.error("open_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case -671945865:
                            // The requested size, or 320 when absent, goes through RangesKt.coerceIn with
                            // 64 and 512 before it reaches the task.
                            if (method.equals("loadLibraryThumbnail")) {
                                String uri = (String) methodCall.argument("uri");
                                Number number = (Number) methodCall.argument("size");
                                int size = RangesKt.coerceIn(number != null ? number.intValue() : 320, 64, 512);
                                // A missing uri, or one for which StringsKt.isBlank returns true, is
                                // answered with null and no thread is started.
                                if (uri != null && !StringsKt.isBlank(uri)) {
                                    // Thumbnail work runs on its own thread; the reply is handed
                                    // to the task, so this branch returns without answering.
                                    new Thread(new app.transfer.DispatchTask(uri, mainActivity, size, result, 0)).start();
                                    return;
                                }
                                result.success(null);
                                return;
                            }
                            break;
                        case -536705129:
                            if (method.equals("pickDocuments")) {
                                // Single slot like the permission one: while a picker's reply is
                                // parked, a second pickDocuments gets picker_busy.
                                if (mainActivity.pendingPickResult != null) {
                                    result.error("picker_busy", "A file picker is already open", null);
                                    return;
                                }
                                // The slot is filled before the intent is built; it is cleared
                                // again here only if starting the activity throws.
                                mainActivity.pendingPickResult = result;
                                String category = (String) methodCall.argument("category");
                                if (category == null) {
                                    // With no category the documents list is used, which is also
                                    // the only category that does not start in the Download
                                    // folder.
                                    category = "documents";
                                }
                                String[] mimeTypes;
                                // applications and archives get their own type lists; every other
                                // category, including documents and unknown values, gets the
                                // office and text list.
                                if (category.equals("applications")) {
                                    mimeTypes = new String[]{"application/vnd.android.package-archive",
                                            "application/octet-stream"};
                                } else if (category.equals("archives")) {
                                    mimeTypes = new String[]{"application/zip", "application/x-rar-compressed",
                                            "application/vnd.rar", "application/x-7z-compressed",
                                            "application/x-tar", "application/gzip", "application/x-gzip"};
                                } else {
                                    mimeTypes = new String[]{"application/pdf", "text/plain", "text/markdown", "text/csv",
                                            "application/msword",
                                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                            "application/vnd.ms-excel",
                                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                                            "application/vnd.ms-powerpoint",
                                            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
                                }
                                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                                intent.addCategory("android.intent.category.OPENABLE");
                                String type;
                                if (mimeTypes.length == 1) {
                                    if (mimeTypes.length == 0) {
                                        throw new NoSuchElementException("Array is empty.");
                                    }
                                    type = mimeTypes[0];
                                } else {
                                    type = "*/*";
                                }
                                intent.setType(type);
                                if (mimeTypes.length > 1) {
                                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                                }
                                // Lets the user pick several files in one go.
                                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                                // The picked URIs carry a read grant that can be persisted.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                // INITIAL_URI exists from API 26; the picker starts in the primary
                                // Download folder for applications and archives, while documents
                                // open wherever the picker chooses.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !category.equals("documents")) {
                                    intent.putExtra("android.provider.extra.INITIAL_URI",
                                            DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download"));
                                }
                                try {
                                    // Request code 9204 marks the result of this picker for the
                                    // activity.
                                    mainActivity.startActivityForResult(intent, 9204);
                                    return;
                                } catch (Exception e) {
                                    // Clearing the slot on failure is needed: if it stayed set,
                                    // every later pickDocuments would get picker_busy.
                                    mainActivity.pendingPickResult = null;
                                    result.error("picker_unavailable", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case -495212657:
                            // queryFileMetadata runs inline on the calling thread, unlike the
                            // library queries; any exception is reported as stat_failed.
                            if (method.equals("statDocument")) {
                                Uri uri = MainActivity.requireUri(methodCall, result);
                                if (uri == null) {
                                    return;
                                }
                                try {
                                    Map map = mainActivity.queryFileMetadata(uri);
                                    result.success(map);
                                    return;
                                } catch (Exception e) {
                                    result.error("stat_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case 411226493:
                            if (method.equals("libraryCategoryCounts")) {
                                // Same MediaCountsTask as listMediaAlbums, told apart by the last
                                // argument, 0 here and 1 there, and run on a new thread.
                                new Thread(new MediaCountsTask(mainActivity, result, 0)).start();
                                return;
                            }
                            break;
                        case 825726851:
                            if (method.equals("listLibraryItems")) {
                                // Defaults are filled in here so the task always gets concrete
                                // values: category media, no album, empty search, date sort,
                                // descending, offset 0 and limit 120.
                                String category = (String) methodCall.argument("category");
                                if (category == null) {
                                    category = "media";
                                }
                                String albumIdText = (String) methodCall.argument("albumId");
                                // albumId arrives as text and goes through StringsKt.toLongOrNull; without it
                                // the album value stays null.
                                Long albumId = albumIdText != null ? StringsKt.toLongOrNull(albumIdText) : null;
                                String searchQuery = (String) methodCall.argument("searchQuery");
                                // query is never null when it reaches the task: an absent search
                                // becomes the empty string.
                                String query = null;
                                if (searchQuery != null) {
                                    query = StringsKt.trim(searchQuery).toString();
                                }
                                if (query == null) {
                                    query = "";
                                }
                                String sortField = (String) methodCall.argument("sortField");
                                if (sortField == null) {
                                    sortField = "modifiedAt";
                                }
                                Boolean descendingArgument = (Boolean) methodCall.argument("descending");
                                boolean descending = descendingArgument != null ? descendingArgument.booleanValue() : true;
                                // Only size maps to the _size column; every other sortField,
                                // including the default modifiedAt and unknown values, sorts by
                                // date_modified. With descending defaulting to true, the newest
                                // items come first.
                                String sortColumn = sortField.equals("size") ? "_size" : "date_modified";
                                Number offsetArgument = (Number) methodCall.argument("offset");
                                int offset = offsetArgument != null ? offsetArgument.intValue() : 0;
                                // Negative offsets become 0; for example -5 starts at the first
                                // row.
                                if (offset < 0) {
                                    offset = 0;
                                }
                                Number limitArgument = (Number) methodCall.argument("limit");
                                // The limit, or 120 when absent, goes through RangesKt.coerceIn with 1 and
                                // 200 before use.
                                int limit = RangesKt.coerceIn(limitArgument != null ? limitArgument.intValue() : 120, 1, 200);
                                // The query runs on its own thread, and the reply goes with it.
                                new Thread(new MediaQueryTask(category, albumId, query, descending, mainActivity, sortColumn, limit, offset, result)).start();
                                return;
                            }
                            break;
                        case 1336143980:
                            if (method.equals("releaseUnusedDocumentPermissions")) {
                                // Releases every persisted read grant whose URI string is not in
                                // keepUris; an absent list uses CollectionsKt.emptyList() instead. The comparison
                                // is on Uri.toString, so the kept strings must match that exact
                                // form.
                                List keepUris = (List) methodCall.argument("keepUris");
                                Set keep = CollectionsKt.toSet(keepUris == null ? CollectionsKt.emptyList() : keepUris);
                                try {
                                    for (UriPermission uriPermission : mainActivity.getContentResolver().getPersistedUriPermissions()) {
                                        // Grants without read permission are left in place even
                                        // when not kept, because only the read flag is released.
                                        if (!keep.contains(uriPermission.getUri().toString()) && uriPermission.isReadPermission()) {
                                            // A failure on one URI is swallowed so the loop goes
                                            // on to the rest; only a failure listing the grants
                                            // reports permission_cleanup_failed.
                                            try {
                                                mainActivity.getContentResolver().releasePersistableUriPermission(uriPermission.getUri(), 1);
                                            } catch (SecurityException e) {
                                            }
                                        }
                                    }
                                    result.success(null);
                                    return;
                                } catch (Exception e) {
                                    result.error("permission_cleanup_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case 1577400682:
                            if (method.equals("listMediaAlbums")) {
                                // Variant 1 of the same library task, on its own thread.
                                new Thread(new MediaCountsTask(mainActivity, result, 1)).start();
                                return;
                            }
                            break;
                        case 1614920583:
                            if (method.equals("openAllFilesAccessSettings")) {
                                // Before API 30 there is no all-files settings page, so this falls
                                // back to the storage-read permission: success if granted,
                                // permission_busy if a request is parked, else a new request under
                                // 9205.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                    if (mainActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                                        result.success(null);
                                        return;
                                    } else if (mainActivity.pendingPermissionResult != null) {
                                        result.error("permission_busy", "A permission request is already open", null);
                                        return;
                                    } else {
                                        mainActivity.pendingPermissionResult = result;
                                        mainActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 9205);
                                        return;
                                    }
                                }
                                // The per-app settings page is tried first; if no activity handles
                                // it, the general all-files list opens instead. Success only means
                                // a page was opened, not that access was granted.
                                try {
                                    Uri parse = Uri.parse("package:" + mainActivity.getPackageName());
                                    mainActivity.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", parse));
                                    result.success(null);
                                    return;
                                } catch (Exception e) {
                                    try {
                                        mainActivity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                                        result.success(null);
                                        return;
                                    } catch (Exception e2) {
                                        result.error("settings_unavailable", e2.getMessage(), null);
                                        return;
                                    }
                                }
                            }
                            break;
                        case 2113641267:
                            // Removing before closing means a repeated close with the same handle
                            // finds nothing and still succeeds; close errors are swallowed, and a
                            // missing handle also succeeds.
                            if (method.equals("closeDocument")) {
                                Number number = (Number) methodCall.argument("handle");
                                Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                                if (handle != null) {
                                    try {
                                        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) mainActivity.getZalmeNexApplication().documentHandles.remove(handle);
                                        if (descriptor != null) {
                                            descriptor.close();
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                result.success(null);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 1:
                handleFileCall(methodCall, result);
                return;
            case 2: {
                int none = MainActivity.NONE;
                MainActivity mainActivity = this.activity;
                String method = methodCall.method;
                if (method != null) {
                    switch (method.hashCode()) {
                        case -1908075228:
                            if (method.equals("getHotspotIpv4Addresses")) {
                                // The addresses are returned as listed by the activity, with no
                                // filtering here.
                                List addresses = mainActivity.listHotspotAddresses();
                                result.success(addresses);
                                return;
                            }
                            break;
                        case -1643704299:
                            if (method.equals("leaveJoinedWifi")) {
                                // Tears down the temporary network and always answers success.
                                mainActivity.releaseTemporaryNetwork();
                                result.success(null);
                                return;
                            }
                            break;
                        case -1401660577:
                            // The join is wrapped in an ActionHandler (variant 3) with the call
                            // and reply and given to requestNearbyPermission, so this branch
                            // returns without answering.
                            if (method.equals("joinWifi")) {
                                mainActivity.requestNearbyPermission(result, new ActionHandler(mainActivity, methodCall, result, 3));
                                return;
                            }
                            break;
                        case -1148655206:
                            // The start is wrapped in a DispatchTask (variant 2) and given to
                            // requestNearbyPermission together with the reply, as joinWifi does.
                            if (method.equals("startLocalOnlyHotspot")) {
                                mainActivity.requestNearbyPermission(result, new DispatchTask(mainActivity, 2, result));
                                return;
                            }
                            break;
                        case -659990648:
                            // Static listing that does not depend on the activity's state.
                            if (method.equals("getLocalIpv4Addresses")) {
                                List addresses = MainActivity.listLanAddresses();
                                result.success(addresses);
                                return;
                            }
                            break;
                        case -562500294:
                            // The reservation is closed when one exists, then the reservation,
                            // hotspotConfig and excludedAddresses fields are reset either way, so
                            // a second stop with nothing to close still succeeds.
                            if (method.equals("stopLocalOnlyHotspot")) {
                                try {
                                    WifiManager.LocalOnlyHotspotReservation reservation = mainActivity.hotspotReservation;
                                    mainActivity.hotspotStarting = reservation != null;
                                    if (reservation != null) {
                                        reservation.close();
                                    }
                                    if (reservation == null) {
                                        mainActivity.hotspotStarting = false;
                                    }
                                    mainActivity.hotspotReservation = null;
                                    mainActivity.hotspotConfig = null;
                                    mainActivity.excludedAddresses = SetsKt.emptySet();
                                    result.success(null);
                                    return;
                                } catch (Exception e) {
                                    // On failure the started flag is cleared, but the reservation
                                    // fields keep whatever values they had when the exception was
                                    // thrown.
                                    mainActivity.hotspotStarting = false;
                                    result.error("hotspot_stop_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case -454474302:
                            if (method.equals("openWifiSettings")) {
                                try {
                                    // API 29 and later open the Wi-Fi settings panel over the app;
                                    // older versions open the full Wi-Fi settings screen.
                                    mainActivity.startActivity(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                            new Intent("android.settings.panel.action.WIFI") : new Intent("android.settings.WIFI_SETTINGS"));
                                    result.success(null);
                                    return;
                                } catch (Exception e) {
                                    result.error("settings_unavailable", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                        case 358609266:
                            if (method.equals("getWifiIpv4Addresses")) {
                                Iterable networkInterfaces = MainActivity.listNetworkInterfaces();
                                // Keep only interfaces whose names mark them as Wi-Fi
                                ArrayList wifiInterfaces = new ArrayList<>();
                                for (Object entry : networkInterfaces) {
                                    // Lowercasing with Locale.ROOT keeps the name comparison free
                                    // of locale-specific case rules, such as the Turkish dotted
                                    // and dotless i.
                                    String name = ((String) ((kotlin.Pair) entry).getFirst()).toLowerCase(Locale.ROOT);
                                    if (!StringsKt.startsWith(name, "wlan", false) && !StringsKt.startsWith(name, "wifi", false)) {
                                        continue;
                                    }
                                    wifiInterfaces.add(entry);
                                }
                                ArrayList addresses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(wifiInterfaces, 10));
                                for (Object entry : wifiInterfaces) {
                                    addresses.add((String) ((kotlin.Pair) entry).getSecond());
                                }
                                // Drop link-local addresses
                                ArrayList routable = new ArrayList<>();
                                for (Object address : addresses) {
                                    if (!StringsKt.startsWith((String) address, "169.254.", false)) {
                                        routable.add(address);
                                    }
                                }
                                // The filtered list goes through CollectionsKt.distinct and then CollectionsKt.take with 8
                                // before it is returned.
                                List limited = CollectionsKt.take(CollectionsKt.distinct(routable), 8);
                                result.success(limited);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int none = MainActivity.NONE;
                String method = methodCall.method;
                // enabled true starts or updates monitoring; any other value, including an absent
                // one, stops it.
                if (Intrinsics.areEqual(method, "setMonitoring")) {
                    if (Intrinsics.areEqual(methodCall.argument("enabled"), Boolean.TRUE)) {
                        Integer countArgument = (Integer) methodCall.argument("count");
                        // count defaults to 1, and totals and completed counts default to 0, when
                        // absent.
                        int count = countArgument != null ? countArgument.intValue() : 1;
                        String targetName = (String) methodCall.argument("targetName");
                        boolean active = Intrinsics.areEqual(methodCall.argument("active"), Boolean.TRUE);
                        boolean receiveStandby = Intrinsics.areEqual(methodCall.argument("receiveStandby"), Boolean.TRUE);
                        boolean recoverableWork = Intrinsics.areEqual(methodCall.argument("recoverableWork"), Boolean.TRUE);
                        String statusLabel = (String) methodCall.argument("statusLabel");
                        Number totalArgument = (Number) methodCall.argument("progressTotal");
                        long total = totalArgument != null ? totalArgument.longValue() : 0L;
                        Number completedArgument = (Number) methodCall.argument("progressCompleted");
                        long completed = completedArgument != null ? completedArgument.longValue() : 0L;
                        // Progress in thousandths of the total
                        int progress = total > 0L ? (int) RangesKt.coerceIn(completed * 1000L / total, 0L, 1000L) : 0;
                        // The task is built before the permission check so both the granted path
                        // and the parked path run the same task with the same reply.
                        ForegroundServiceTask task = new ForegroundServiceTask(mainActivity, count, targetName, active, receiveStandby, recoverableWork, statusLabel, progress, result);
                        // From API 33 posting notifications needs a runtime grant; without it the
                        // task is parked in notificationCallback with the reply under request code
                        // 9207 and is not started here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && mainActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                            // A notification request is already parked, so this caller is refused
                            // rather than replacing the first reply.
                            if (mainActivity.pendingNotificationResult != null) {
                                result.error("permission_request_in_progress",
                                        "A notification permission request is already in progress", null);
                            } else {
                                mainActivity.pendingNotificationResult = result;
                                mainActivity.notificationCallback = task;
                                mainActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 9207);
                            }
                        } else {
                            // Already granted, or below API 33: the task starts right away.
                            task.invoke();
                        }
                    } else {
                        // Disabling first answers any reply still parked by a notification request
                        // with success, then clears both slots and drops the parked task.
                        MethodChannel.Result pending = mainActivity.pendingNotificationResult;
                        if (pending != null) {
                            pending.success(null);
                        }
                        mainActivity.pendingNotificationResult = null;
                        mainActivity.notificationCallback = null;
                        int notificationId = DeferredTransferForegroundService.NOTIFICATION_ID;
                        Context applicationContext = mainActivity.getApplicationContext();
                        // The foreground work is stopped through the application context rather
                        // than the activity.
                        DeferredTransferLauncher.resetAndStop(applicationContext);
                        result.success(null);
                    }
                } else if (Intrinsics.areEqual(method, "setKeepAwake")) {
                    // The flag is stored on the application first, then applied on the UI thread,
                    // because window flags may only be changed from that thread; the reply goes
                    // with the task.
                    boolean enabled = Intrinsics.areEqual(methodCall.argument("enabled"), Boolean.TRUE);
                    mainActivity.getZalmeNexApplication().keepScreenOn = enabled;
                    mainActivity.runOnUiThread(new KeepScreenOnTask(enabled, mainActivity, result));
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }

    /**
     * Handles receive-side storage: incoming files are written into system storage as pending
     * entries, then published, while a private preference record tracks each publication key. A
     * pending entry is stored under pending. plus the key; after finalizing, the key itself maps
     * to the location.
     */
    private final void handleFileCall(MethodCall methodCall, MethodChannel.Result result) {
        int none = MainActivity.NONE;
        MainActivity mainActivity = this.activity;
        String method = methodCall.method;
        if (method != null) {
            // Default for byte counts and timestamps that are absent.
            long zero = 0L;
            switch (method.hashCode()) {
                case -1962829318:
                    if (method.equals("statPublished")) {
                        // The lookup runs on the application executor as variant 1 of
                        // BackgroundTask; allowPending is true only when the argument is exactly
                        // Boolean.TRUE.
                        String source = (String) methodCall.argument("source");
                        if (source == null || StringsKt.isBlank(source)) {
                            result.error("invalid_source", "The saved-file location is empty", null);
                            return;
                        }
                        boolean allowPending = Intrinsics.areEqual(methodCall.argument("allowPending"), Boolean.TRUE);
                        ZalmeNexApplication application = mainActivity.getZalmeNexApplication();
                        BackgroundTask backgroundTask = new BackgroundTask(mainActivity,
                                source, allowPending, result, 1);
                        application.executor.execute(backgroundTask);
                        return;
                    }
                    break;
                case -1731593035:
                    if (!method.equals("finalizePendingFile")) {
                        break;
                    }
                    // The is_pending column and the pending-write flow exist from API 29, so older
                    // versions are refused.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        result.error("unsupported", "This Android version does not support direct system-storage writes", null);
                        return;
                    }
                    String publicationKey = (String) methodCall.argument("publicationKey");
                    String source = (String) methodCall.argument("source");
                    Number expectedArgument = (Number) methodCall.argument("expectedSize");
                    Long expectedSize = expectedArgument != null ? Long.valueOf(expectedArgument.longValue()) : null;
                    String category = (String) methodCall.argument("category");
                    String mimeType = (String) methodCall.argument("mimeType");
                    if (mimeType == null) {
                        mimeType = "application/octet-stream";
                    }
                    Number modifiedArgument = (Number) methodCall.argument("modifiedAt");
                    // modifiedAt defaults to 0 when absent.
                    long modifiedAt = modifiedArgument != null ? modifiedArgument.longValue() : 0L;
                    // The key and the source must both be present and fail the StringsKt.isBlank check,
                    // else invalid_finalize_request; mimeType and category are optional.
                    if (publicationKey != null && !StringsKt.isBlank(publicationKey) && source != null && !StringsKt.isBlank(source)) {
                        try {
                            SharedPreferences preferences = mainActivity.getSharedPreferences("zalmenex_receive_storage", 0);
                            String pendingKey = "pending.".concat(publicationKey);
                            // The source must equal the value under pending. plus the key; for
                            // example key k1 with pending.k1 holding the same content URI goes on
                            // to finalize.
                            if (!Intrinsics.areEqual(preferences.getString(pendingKey, null), source)) {
                                // Not pending any more: succeed only if it was already published for this key
                                Map mediaFileInfo;
                                // A repeated finalize after success lands here: pending.k1 was
                                // removed but k1 now maps to the source, so the current file info
                                // is returned instead of an error.
                                if (Intrinsics.areEqual(preferences.getString(publicationKey, null), source)) {
                                    ContentResolver contentResolver = mainActivity.getContentResolver();
                                    mediaFileInfo = MediaFileInfo.queryFileInfo(contentResolver, source, false);
                                } else {
                                    mediaFileInfo = null;
                                }
                                if (mediaFileInfo != null) {
                                    result.success(mediaFileInfo);
                                    return;
                                }
                                result.error("pending_mismatch", "The file to complete does not match the transfer record", null);
                                return;
                            }
                            ContentResolver contentResolver = mainActivity.getContentResolver();
                            Map fileInfo = MediaFileInfo.queryFileInfo(contentResolver, source, true);
                            // A missing entry is raised as an exception so the caller sees
                            // publish_failed and the pending record stays as it was.
                            if (fileInfo == null) {
                                throw new IllegalStateException("The file to complete does not exist");
                            }
                            Object sizeValue = fileInfo.get("size");
                            Number sizeNumber = sizeValue instanceof Number ? (Number) sizeValue : null;
                            Long actualSize = sizeNumber != null ? Long.valueOf(sizeNumber.longValue()) : null;
                            // Size is checked only when both sizes are known and the actual one is
                            // not negative; for example expected 1000 and actual 998 fails, while
                            // an entry with no size value skips the check.
                            if (expectedSize != null && actualSize != null && actualSize >= 0L && !actualSize.equals(expectedSize)) {
                                throw new IllegalStateException("The file to complete has the wrong size");
                            }
                            ContentResolver contentResolver2 = mainActivity.getContentResolver();
                            Uri uri = Uri.parse(source);
                            ContentValues contentValues = new ContentValues();
                            // Clearing is_pending makes the entry visible to other apps; the date
                            // values go in the same update, so the entry appears with its final
                            // metadata at once.
                            contentValues.put("is_pending", Integer.valueOf(0));
                            MainActivity.applyModifiedTime(contentValues, mimeType, modifiedAt);
                            contentResolver2.update(uri, contentValues, null, null);
                            // The record is switched only after the update succeeds: the key now
                            // maps to the source and the pending entry is removed, which is what
                            // lets a repeat call take the already-published path. apply writes
                            // asynchronously.
                            preferences.edit().putString(publicationKey, source).remove(pendingKey).apply();
                            // The label depends only on whether StringsKt.startsWith matches the MIME type
                            // against image/ or video/; every other type gets the downloads label.
                            boolean media = StringsKt.startsWith(mimeType, "image/", false) || StringsKt.startsWith(mimeType, "video/", false);
                            Map published = MapsKt.toMutableMap(fileInfo);
                            published.put("storageLabel", media ? "System album \u201cZalmeNex\u201d" : "Downloads/ZalmeNex");
                            result.success(published);
                            return;
                        } catch (Exception e) {
                            result.error("publish_failed", e.getMessage(), null);
                            return;
                        }
                    }
                    result.error("invalid_finalize_request", "The file-completion parameters are incomplete", null);
                    return;
                case -1271246804: {
                    if (!method.equals("preparePendingFile")) {
                        break;
                    }
                    // Same API 29 requirement as finalizing, since the file is created as a
                    // pending entry.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        result.error("unsupported", "This Android version does not support direct system-storage writes", null);
                        return;
                    }
                    String key = (String) methodCall.argument("publicationKey");
                    String name = (String) methodCall.argument("name");
                    String mimeArgument = (String) methodCall.argument("mimeType");
                    String mime = mimeArgument == null ? "application/octet-stream" : mimeArgument;
                    String categoryArgument = (String) methodCall.argument("category");
                    String fileCategory = categoryArgument == null ? "other" : categoryArgument;
                    Boolean allowResumeArgument = (Boolean) methodCall.argument("allowResume");
                    // Resume is off unless asked for; acknowledgedBytes defaults to 0 and
                    // checkpointBytes to 1.
                    boolean allowResume = allowResumeArgument != null ? allowResumeArgument.booleanValue() : false;
                    Number acknowledgedArgument = (Number) methodCall.argument("acknowledgedBytes");
                    long acknowledgedBytes = acknowledgedArgument != null ? acknowledgedArgument.longValue() : zero;
                    Number checkpointArgument = (Number) methodCall.argument("checkpointBytes");
                    long checkpointBytes = checkpointArgument != null ? checkpointArgument.longValue() : 1L;
                    Number sizeArgument = (Number) methodCall.argument("expectedSize");
                    Long expected = sizeArgument != null ? Long.valueOf(sizeArgument.longValue()) : null;
                    // Only the key and the name are required; the MIME type, category and sizes
                    // all have defaults or may be null.
                    if (key != null && !StringsKt.isBlank(key) && name != null && !StringsKt.isBlank(name)) {
                        // Preparation runs on its own thread, and the reply goes with it.
                        new Thread(new PrepareTask(mainActivity, key,
                                expected, allowResume, acknowledgedBytes, checkpointBytes, name, mime, fileCategory, result)).start();
                        return;
                    }
                    result.error("invalid_prepare_request", "The receive-file name or transfer identifier is empty", null);
                    return;
                }
                case -1228875762: {
                    if (!method.equals("openReceiveLocation")) {
                        break;
                    }
                    Boolean mediaArgument = (Boolean) methodCall.argument("media");
                    boolean media = mediaArgument != null ? mediaArgument.booleanValue() : false;
                    String location = (String) methodCall.argument("source");
                    String locationMime = (String) methodCall.argument("mimeType");
                    if (locationMime == null) {
                        locationMime = "*/*";
                    }
                    try {
                        // Only a media item with a content location opens directly in a viewer
                        // with a read grant; every other case opens the fixed Downloads subfolder
                        // on primary storage.
                        if (media && location != null && !StringsKt.isBlank(location) && StringsKt.startsWith(location, "content://", false)) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.parse(location), locationMime);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            mainActivity.startActivity(intent);
                            result.success(Boolean.TRUE);
                            return;
                        }
                        // The folder is built as a document URI for primary storage, combining
                        // DIRECTORY_DOWNLOADS with the app's subfolder.
                        Uri folder = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                                "primary:" + Environment.DIRECTORY_DOWNLOADS + "/ZalmeNex");
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(folder, "resource/folder");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            mainActivity.startActivity(intent);
                        } catch (Exception e) {
                            // No folder viewer: fall back to the document picker at that location
                            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                            intent.setType("*/*");
                            intent.addCategory("android.intent.category.OPENABLE");
                            intent.putExtra("android.provider.extra.INITIAL_URI", folder);
                            mainActivity.startActivity(intent);
                        }
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e2) {
                        result.error("open_location_failed", e2.getMessage(), null);
                        return;
                    }
                }
                case -722411767: {
                    if (!method.equals("openPendingFile")) {
                        break;
                    }
                    String pendingSource = (String) methodCall.argument("source");
                    String mode = (String) methodCall.argument("mode");
                    if (mode == null) {
                        // Mode defaults to rw, since pending entries are opened for writing.
                        mode = "rw";
                    }
                    // Only content locations are accepted; file paths and empty values get
                    // invalid_source.
                    if (pendingSource == null || StringsKt.isBlank(pendingSource) || !StringsKt.startsWith(pendingSource, "content://", false)) {
                        result.error("invalid_source", "The incoming file location is invalid", null);
                        return;
                    }
                    try {
                        // Only a location recorded as pending for a transfer may be opened
                        Map all = mainActivity.getSharedPreferences("zalmenex_receive_storage", 0).getAll();
                        // Every preference entry is scanned; a match needs a key passing the
                        // pending. check and a value equal to the source, so a published or
                        // unrelated location is refused with SecurityException and reported as
                        // open_failed.
                        if (!all.isEmpty()) {
                            for (Object item : all.entrySet()) {
                                Map.Entry entry = (Map.Entry) item;
                                String entryKey = (String) entry.getKey();
                                Object entryValue = entry.getValue();
                                if (StringsKt.startsWith(entryKey, "pending.", false) && Intrinsics.areEqual(entryValue, pendingSource)) {
                                    ParcelFileDescriptor descriptor = mainActivity.getContentResolver().openFileDescriptor(Uri.parse(pendingSource), mode);
                                    if (descriptor == null) {
                                        throw new IllegalStateException("The system did not return a file descriptor");
                                    }
                                    Pair[] entries = new Pair[2];
                                    int handle = mainActivity.getZalmeNexApplication().handleCounter.getAndIncrement();
                                    // Stored in pendingHandles, apart from documentHandles, so
                                    // closeDocument cannot close it and closePendingFile cannot
                                    // close a document descriptor; handle numbers come from the
                                    // same counter as openDocument.
                                    mainActivity.getZalmeNexApplication().pendingHandles.put(handle, descriptor);
                                    entries[0] = new Pair("handle", handle);
                                    entries[1] = new Pair("fd", descriptor.getFd());
                                    Map map = MapsKt.mapOf(entries);
                                    result.success(map);
                                    return;
                                }
                            }
                        }
                        throw new SecurityException("The incoming file does not belong to this transfer");
                    } catch (Exception e) {
                        result.error("open_failed", e.getMessage(), null);
                        return;
                    }
                }
                case -615061717:
                    if (method.equals("publishFile")) {
                        String path = (String) methodCall.argument("path");
                        String key = (String) methodCall.argument("publicationKey");
                        String name = (String) methodCall.argument("name");
                        String mime = (String) methodCall.argument("mimeType");
                        if (mime == null) {
                            mime = "application/octet-stream";
                        }
                        String fileCategory = (String) methodCall.argument("category");
                        if (fileCategory == null) {
                            fileCategory = "other";
                        }
                        Number modified = (Number) methodCall.argument("modifiedAt");
                        long modifiedTime = modified != null ? modified.longValue() : zero;
                        // Path, name and key are all required; the MIME type defaults to
                        // octet-stream, the category to other and modifiedAt to 0.
                        if (path != null && !StringsKt.isBlank(path) && name != null && !StringsKt.isBlank(name) && key != null && !StringsKt.isBlank(key)) {
                            // Publishing runs on its own thread, and the reply goes with it.
                            new Thread(new PublishTask(mainActivity, key, path, name,
                                    mime, fileCategory, modifiedTime, result)).start();
                            return;
                        }
                        result.error("invalid_publish_request", "The receive-file path or name is empty", null);
                        return;
                    }
                    break;
                case -422236517: {
                    if (!method.equals("closePendingFile")) {
                        break;
                    }
                    Number number = (Number) methodCall.argument("handle");
                    Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                    if (handle != null) {
                        try {
                            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) mainActivity.getZalmeNexApplication().pendingHandles.remove(handle);
                            if (descriptor != null) {
                                // Closing inside the descriptor's monitor waits for any other
                                // block holding that same monitor on the same descriptor before
                                // the close goes ahead.
                                synchronized (descriptor) {
                                    descriptor.close();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    result.success(null);
                    return;
                }
                case 992198168: {
                    if (!method.equals("syncPendingFile")) {
                        break;
                    }
                    Number number = (Number) methodCall.argument("handle");
                    Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                    // The handle must be above 0; the sync runs on the application executor as
                    // variant 6 of BillingTask with the reply.
                    if (handle != null && handle.intValue() > 0) {
                        ZalmeNexApplication application = mainActivity.getZalmeNexApplication();
                        BillingTask billingTask = new BillingTask(mainActivity, handle, result, 6);
                        application.executor.execute(billingTask);
                        return;
                    }
                    result.error("invalid_sync_request", "The receive-file sync parameters are incomplete", null);
                    return;
                }
                case 1152339540: {
                    if (!method.equals("writePendingFile")) {
                        break;
                    }
                    Number number = (Number) methodCall.argument("handle");
                    Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                    byte[] bytes = (byte[]) methodCall.argument("bytes");
                    // A handle above 0 and a byte array are both required; the write runs on the
                    // application executor with the reply.
                    if (handle != null && handle.intValue() > 0 && bytes != null) {
                        ZalmeNexApplication application = mainActivity.getZalmeNexApplication();
                        CallbackTask callbackTask = new CallbackTask(mainActivity, handle, bytes, result, 1);
                        application.executor.execute(callbackTask);
                        return;
                    }
                    result.error("invalid_write_request", "The receive-file write parameters are incomplete",
                            null);
                    return;
                }
                case 1210894600:
                    if (!method.equals("deletePendingFile")) {
                        break;
                    }
                    // Both delete calls go to the same application method, which receives the
                    // whole call and can tell them apart by it.
                    mainActivity.getZalmeNexApplication().deletePendingFiles(methodCall, result);
                    return;
                case 1549321190:
                    if (!method.equals("deletePendingTaskFiles")) {
                        break;
                    }
                    mainActivity.getZalmeNexApplication().deletePendingFiles(methodCall, result);
                    return;
                case 1810955165: {
                    if (!method.equals("forgetPublishedFile")) {
                        break;
                    }
                    String key = (String) methodCall.argument("publicationKey");
                    if (key == null || StringsKt.isBlank(key)) {
                        result.error("invalid_publication_key", "The receive-file transfer identifier is empty", null);
                        return;
                    }
                    // Removes only the published mapping for the key; a pending. entry for the
                    // same key is left, and no stored file is deleted here.
                    mainActivity.getSharedPreferences("zalmenex_receive_storage", 0).edit().remove(key).apply();
                    result.success(null);
                    return;
                }
                default:
                    break;
            }
        }
        result.notImplemented();
    }
}
