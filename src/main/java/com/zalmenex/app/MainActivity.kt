/*
 * Stores picked or received files, reports media and nearby-device permission state, and lists
 * local IPv4 addresses for direct transfers. Each kind of request keeps its pending result in its
 * own nullable field. The request sets the field, and the matching onActivityResult or
 * onRequestPermissionsResult branch clears it before answering. onDestroy answers any field still
 * set with an "activity_destroyed" error. sanitizeFileName feeds every write path, followed by
 * either a MediaStore lookup (uniqueDisplayName) or a file-exists loop to pick a free name, and
 * listNetworkInterfaces feeds both address lists.
 */
package com.zalmenex.app

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.WindowManager
import app.core.DispatchRunnable
import app.media.FileUris
import app.transfer.ForegroundServiceTask
import app.transfer.MethodChannelHandler
import app.transfer.NetworkBindCallback
import app.transfer.NetworkWatcher
import app.transfer.UriImportTask
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Every lifecycle override below calls super first, except onDestroy, which answers and clears its
 * pending state before calling super.
 */
class MainActivity : FlutterActivity() {
    /** Pending result of the document picker. */
    @JvmField var pendingPickResult: MethodChannel.Result? = null

    /** Pending result of the media permission request. */
    @JvmField var pendingPermissionResult: MethodChannel.Result? = null
    /**
     * Non-null while a nearby-device permission request is open. requestNearbyPermission rejects a
     * second request with "permission_busy" until onRequestPermissionsResult or onDestroy clears
     * this field.
     */
    var pendingNearbyResult: MethodChannel.Result? = null
    /**
     * Gets invoked only after the nearby permission is known to be granted, either at once in
     * requestNearbyPermission or in onRequestPermissionsResult. It is cleared together with
     * pendingNearbyResult.
     */
    var nearbyPermissionCallback: (() -> Any?)? = null
    @JvmField var pendingNotificationResult: MethodChannel.Result? = null
    /**
     * The 9207 branch of onRequestPermissionsResult clears this field and
     * pendingNotificationResult, then invokes it whatever the grant outcome.
     */
    @JvmField var notificationCallback: ForegroundServiceTask? = null

    /** State of the temporary direct network. */
    @JvmField var pendingNetworkResult: MethodChannel.Result? = null
    @JvmField var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null
    @JvmField var hotspotConfig: Any? = null
    @JvmField var hotspotState: MethodChannel? = null
    /** Set when the app itself closes the reservation, so the stop that follows posts no event. */
    @JvmField var hotspotStarting: Boolean = false
    /**
     * listHotspotAddresses skips these addresses in its first pass. While the set is empty, every
     * private non-link-local address qualifies.
     */
    @JvmField var excludedAddresses: Set<String> = emptySet()
    /**
     * releaseTemporaryNetwork takes this value and clears the field before unregistering, so a
     * second call finds null and skips the unregister.
     */
    @JvmField var tempNetworkCallback: NetworkBindCallback? = null
    /**
     * onDestroy unregisters this callback from ConnectivityManager and then clears it along with
     * boundNetwork.
     */
    var networkCallback: NetworkWatcher? = null
    @JvmField var boundNetwork: Network? = null
    /**
     * Wi-Fi configuration id for the temporary network. When it is set, releaseTemporaryNetwork
     * disables and removes that configuration and then reconnects Wi-Fi.
     */
    var wifiNetworkId: Int? = null
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted through mainHandler. onDestroy removes it first, so it cannot run after the activity
     * is gone.
     */
    @JvmField val delayedTask = DispatchRunnable(12, this)

    /**
     * The cast throws ClassCastException if the process's application object is not a
     * ZalmeNexApplication.
     */
    val zalmeNexApplication: ZalmeNexApplication
        get() = application as ZalmeNexApplication

    /**
     * Opens the uri read-write and cuts the content to length bytes, dropping anything past that
     * offset. Throws IllegalStateException with the given message when the resolver returns no
     * descriptor.
     */
    fun truncateFile(uri: Uri, length: Long) {
        val descriptor = checkNotNull(contentResolver.openFileDescriptor(uri, "rw")) { "The system could not open the file to resume" }
        val channel = ParcelFileDescriptor.AutoCloseOutputStream(descriptor).channel
        // use closes the channel even when truncate throws.
        channel.use { stream -> stream.truncate(length) }
    }

    /**
     * Asks the collection whether a row with the candidate name already exists in relativePath.
     * Candidates run "name", then "base (1).ext", "base (2).ext" and so on until no row matches.
     * Example: for archive.tar.gz, extension is "gz" and base is "archive.tar", so the second
     * candidate is "archive.tar (1).gz". A name without a dot gets the counter at its end:
     * "notes", then "notes (1)".
     */
    fun uniqueDisplayName(collection: Uri, relativePath: String, name: String): String {
        val safeName = name
        // The empty default means a name with no dot has an empty extension and an empty suffix,
        // so base is the whole name.
        val extension = safeName.substringAfterLast(".", "")
        val suffix = if (extension.isEmpty()) extension else ".$extension"
        val base = if (suffix.isEmpty()) safeName else safeName.dropLast(suffix.length)
        var index = 0
        while (true) {
            val candidate = if (index == 0) safeName else "$base ($index)$suffix"
            try {
                // The trailing slash matches the form in which MediaStore stores RELATIVE_PATH
                // values. A null cursor counts as "no match", so the current candidate is
                // accepted.
                val exists =
                    contentResolver.query(
                        collection,
                        arrayOf(MediaStore.MediaColumns._ID),
                        "${MediaStore.MediaColumns.DISPLAY_NAME} = ? AND ${MediaStore.MediaColumns.RELATIVE_PATH} = ?",
                        arrayOf(candidate, "$relativePath/"),
                        null,
                    )?.use { it.moveToFirst() } ?: false
                if (!exists) {
                    return candidate
                }
            } catch (e: SecurityException) {
                // The provider denied the lookup; fall back to the requested name.
                return safeName
            }
            index += 1
        }
    }

    /**
     * If the permission is already held, the callback runs immediately and result is left
     * untouched. Otherwise both are stored and the system dialog is shown, and
     * onRequestPermissionsResult finishes the flow. A second concurrent request gets the error on
     * its own result while the first stays pending.
     */
    fun requestNearbyPermission(result: MethodChannel.Result, callback: () -> Any?) {
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.NEARBY_WIFI_DEVICES
            } else {
                Manifest.permission.ACCESS_FINE_LOCATION
            }
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback()
            return
        }
        if (pendingNearbyResult != null) {
            result.error("permission_busy", "A nearby-device permission request is already open", null)
            return
        }
        pendingNearbyResult = result
        nearbyPermissionCallback = callback
        // Nearby-device permission request code.
        requestPermissions(arrayOf(permission), 9206)
    }

    /**
     * Creates an empty MediaStore row for an incoming file and returns its content URI under
     * "source", together with the chosen name and a user-facing location label. Image and video
     * rows go to their own collections under DCIM/ZalmeNex, and anything else goes to
     * FileUris.files() under Download/ZalmeNex. IS_PENDING is set to 1 and never cleared here, so
     * whoever writes the content must publish the row.
     */
    fun insertReceiveFile(displayName: String, mimeType: String): Map<String, Any> {
        val usesMediaStore = mimeType.startsWith("image/") || mimeType.startsWith("video/")
        val targetCollection =
            if (mimeType.startsWith("image/")) {
                MediaStore.Images.Media.getContentUri("external_primary")
            } else if (mimeType.startsWith("video/")) {
                MediaStore.Video.Media.getContentUri("external_primary")
            } else {
                FileUris.files()
            }
        val relativePath =
            if (usesMediaStore) {
                "${Environment.DIRECTORY_DCIM}/ZalmeNex"
            } else {
                "${Environment.DIRECTORY_DOWNLOADS}/ZalmeNex"
            }
        // Sanitizing before the uniqueness probe ensures that the name checked is the same name
        // stored in DISPLAY_NAME.
        val targetName = uniqueDisplayName(targetCollection, relativePath, sanitizeFileName(displayName))
        val values =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, targetName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        // A null insert, for example when the collection rejects the values, becomes an
        // IllegalStateException, and no row is created.
        val uri =
            contentResolver.insert(targetCollection, values)
                ?: throw IllegalStateException("The system could not create the receive file")
        return mapOf(
            "source" to uri.toString(),
            "displayName" to targetName,
            "storageLabel" to if (usesMediaStore) "System album “ZalmeNex”" else "Downloads/ZalmeNex",
        )
    }

    /**
     * Prefers addresses outside [excludedAddresses]; otherwise falls back to
     * the addresses of hotspot-like interfaces (SoftAP, ap*, swlan*, wlan1*).
     */
    fun listHotspotAddresses(): List<String> {
        val interfaces = listNetworkInterfaces()
        val addresses =
            interfaces.map { it.second }
                .filterNot { it in excludedAddresses }
                .filterNot { it.startsWith("169.254.") }
                .distinct()
        if (addresses.isNotEmpty()) {
            return addresses.take(8)
        }

        // This pass is reached only when every address was excluded or link-local. It keeps
        // interfaces whose names look like hotspot interfaces, even when their addresses are in
        // excludedAddresses.
        return interfaces.filter { (name, _) ->
            val lower = name.lowercase(Locale.ROOT)
            "softap" in lower ||
                lower.startsWith("ap") ||
                lower.startsWith("swlan") ||
                lower.startsWith("wlan1")
        }.map { it.second }
            .filterNot { it.startsWith("169.254.") }
            .distinct()
            .take(8)
    }

    /**
     * Returns the current group of read capabilities. Android 14's
     * partial media access is exposed as `partialVisual`.
     */
    fun getMediaPermissionStatus(): Map<String, Any> {
        val sdkVersion = Build.VERSION.SDK_INT
        // Below API 33, READ_EXTERNAL_STORAGE covers images, videos and audio alike, so the video
        // and audio flags copy imagesAllowed on those releases.
        val imagesAllowed =
            if (sdkVersion >= 33) {
                checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
            } else {
                @Suppress("DEPRECATION")
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        val videosAllowed =
            if (sdkVersion >= 33) {
                checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
            } else {
                imagesAllowed
            }
        val audioAllowed =
            if (sdkVersion >= 33) {
                checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
            } else {
                imagesAllowed
            }
        // On API 30 and later this reports all-files (external storage manager) access. Below 30
        // it also copies imagesAllowed.
        val allFilesAllowed =
            if (sdkVersion >= 30) {
                Environment.isExternalStorageManager()
            } else {
                imagesAllowed
            }
        // True only when user-selected access is granted but images and videos are not both fully
        // granted. Example: images granted, videos denied, selection granted gives "limited".
        val partialVisualAllowed =
            if (sdkVersion >= 34) {
                checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED &&
                    !(imagesAllowed && videosAllowed)
            } else {
                false
            }
        // visualStatus checks "limited" first. It reports "full" when at least one of images or
        // videos is fully granted, and "unknown" when both are denied.
        return mapOf(
            "sdkInt" to sdkVersion,
            "canReadImages" to imagesAllowed,
            "canReadVideos" to videosAllowed,
            "canReadAudio" to audioAllowed,
            "allFiles" to allFilesAllowed,
            "partialVisual" to partialVisualAllowed,
            "visualStatus" to when {
                partialVisualAllowed -> "limited"
                !imagesAllowed && !videosAllowed -> "unknown"
                else -> "full"
            },
        )
    }

    override fun configureFlutterEngine(engine: FlutterEngine) {
        // While the activity lives, its handlers answer the app's channels (kinds 0 to 3 in this
        // order); onDestroy hands the channels to the application's ReceiveStorage.
        val channels = listOf("zalmenex/source_documents", "zalmenex/receive_storage", "zalmenex/hotspot", "zalmenex/deferred_tasks")
        channels.forEachIndexed { kind, name -> MethodChannel(engine.dartExecutor.binaryMessenger, name).setMethodCallHandler(MethodChannelHandler(this, kind)) }
        hotspotState = MethodChannel(engine.dartExecutor.binaryMessenger, "zalmenex/hotspot")
        MethodChannel(engine.dartExecutor.binaryMessenger, "zalmenex/sha256").setMethodCallHandler(app.bridge.CallbackAdapter(0, zalmeNexApplication.digestSessions))
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkCallback = NetworkWatcher(this, 1).also { manager.registerDefaultNetworkCallback(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Document picker request code.
        if (requestCode != 9204) {
            return
        }

        // Without a pending result the picker outcome is dropped. The field is cleared before
        // answering, so the result is answered at most once.
        val callback = pendingPickResult ?: return
        pendingPickResult = null
        // A cancelled or empty pick is answered with success and an empty list, not with an error.
        if (resultCode != RESULT_OK || data == null) {
            callback.success(emptyList<Map<String, Any?>>())
            return
        }

        // A linked set keeps the selection order and drops a URI reported both as data and inside
        // clipData.
        val identities = linkedSetOf<Uri>()
        data.data?.let(identities::add)
        data.clipData?.let { clipData ->
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index).uri?.let(identities::add)
            }
        }
        // Masking keeps either the read-grant bit or 0. That value can be passed directly as the
        // mode flags of takePersistableUriPermission.
        val readFlag = data.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION
        val persistable = (data.flags and Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0
        // The import runs on a plain background thread, off the main thread. UriImportTask
        // receives the ordered URIs, this activity, both flag values and the pending result.
        Thread(UriImportTask(ArrayList(identities), this, readFlag, persistable, callback)).start()
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(delayedTask)
        // An unregister failure is swallowed, so the rest of the teardown still runs.
        networkCallback?.let { callback ->
            try {
                getSystemService(ConnectivityManager::class.java)
                    ?.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                // Ignore failures while unregistering.
            }
        }
        networkCallback = null
        boundNetwork = null
        // Each request still open is answered with an "activity_destroyed" error and then cleared,
        // so no caller is left waiting.
        pendingPickResult?.error("activity_destroyed", "The file picker was closed", null)
        pendingPickResult = null
        pendingPermissionResult?.error("activity_destroyed", "The permission request was closed", null)
        pendingPermissionResult = null
        pendingNearbyResult?.error("activity_destroyed", "The temporary-network permission request was closed", null)
        pendingNearbyResult = null
        nearbyPermissionCallback = null
        pendingNotificationResult?.error("activity_destroyed", "The notification permission request was closed", null)
        pendingNotificationResult = null
        notificationCallback = null
        pendingNetworkResult?.error("activity_destroyed", "The temporary network was closed", null)
        pendingNetworkResult = null
        super.onDestroy()
        // After super.onDestroy, if the application still holds an engine, the application's
        // receiveStorage registers its channels on that engine.
        zalmeNexApplication.let { app ->
            app.engine?.let { engine -> app.receiveStorage.registerChannels(engine) }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nearby-device permission request code.
        if (requestCode == 9206) {
            val callback = pendingNearbyResult
            val onGranted = nearbyPermissionCallback
            pendingNearbyResult = null
            nearbyPermissionCallback = null
            // An empty grantResults array, which the system returns when the request is
            // interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                onGranted?.invoke()
            } else {
                // On denial only the stored result gets an error. The callback is dropped without
                // being called.
                callback?.error(
                    "permission_denied",
                    "Nearby-device permission is required to create or join a temporary network",
                    null,
                )
            }
            return
        }
        // Notification permission request code.
        if (requestCode == 9207) {
            // grantResults are not read here. The stored callback runs whether or not notification
            // permission was granted, and pendingNotificationResult is cleared without an answer.
            val onGranted = notificationCallback
            pendingNotificationResult = null
            notificationCallback = null
            onGranted?.invoke()
            return
        }
        // Media permission request code.
        if (requestCode == 9205) {
            // The media request is answered with a fresh status snapshot from
            // getMediaPermissionStatus rather than with the raw grant results.
            pendingPermissionResult?.success(getMediaPermissionStatus())
            pendingPermissionResult = null
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is re-read on every resume, so a setting changed while the activity was paused
        // takes effect when it returns.
        if (zalmeNexApplication.keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /** Reads the display name, size, modification time and MIME type of [uri]. */
    fun queryFileMetadata(uri: Uri): Map<String, Any?> {
        // Defaults: a null name becomes "Untitled file", a size of -1 triggers the descriptor
        // fallback below, and a modifiedAt of 0 means unknown.
        var name: String? = null
        var size = -1L
        var modifiedAt = 0L
        // A null projection asks for all columns. Columns the provider lacks give index -1 and are
        // skipped, so the same code reads both MediaStore rows and document-provider rows.
        contentResolver
            .query(uri, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    val modifiedIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                        name = cursor.getString(nameIndex)
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getLong(sizeIndex)
                    }
                    if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) {
                        modifiedAt = cursor.getLong(modifiedIndex)
                    }
                }
            }
        // When the provider gives no size, the statSize of an opened descriptor is used instead.
        // If no descriptor is returned, size stays -1.
        if (size < 0) {
            contentResolver.openFileDescriptor(uri, "r")?.use { descriptor -> size = descriptor.statSize }
        }

        return mapOf(
            "uri" to uri.toString(),
            "name" to (name ?: "Untitled file"),
            "size" to size,
            "modifiedAt" to modifiedAt,
            "mimeType" to contentResolver.getType(uri),
        )
    }

    /**
     * Keeps access to [uri]: takes a persistable permission when one is
     * offered, otherwise copies the content into a private file.
     */
    fun copyToPersistentFile(
        uri: Uri,
        flags: Int,
        preferReadPermission: Boolean,
        createdDirectories: ArrayList<File>,
    ): LinkedHashMap<String, Any?> {
        // The metadata is copied into a mutable map so the copy branch can overwrite "uri" and
        // "size".
        val metadata = LinkedHashMap(queryFileMetadata(uri))
        // A grant is attempted only when the caller prefers one and flags carries a bit. A failed
        // take falls through to the private copy instead of failing the import.
        if (preferReadPermission && flags != NONE) {
            try {
                contentResolver.takePersistableUriPermission(uri, flags)
                return metadata
            } catch (e: Exception) {
                // Fall back to a private copy.
            }
        }

        // A collision-resistant directory prevents same-named selected
        // files such as IMG_0001.jpg from overwriting one another.
        val directory = File(File(filesDir, "zalmenex-picker"), UUID.randomUUID().toString())
        if (!directory.mkdirs()) {
            throw IllegalStateException("Could not create the persistent file directory")
        }
        // The directory is added to createdDirectories before the copy, so it is listed even when
        // the copy below throws.
        createdDirectories += directory
        // A missing name becomes "File" before sanitizing, so the target always has a non-empty
        // name.
        val target = File(directory, sanitizeFileName(metadata["name"]?.toString() ?: "File"))
        checkNotNull(contentResolver.openInputStream(uri)) { "The file provider did not return an input stream" }.use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
        }
        // modifiedAt comes from queryFileMetadata as a Long, and any other value is treated as
        // unknown (0).
        val modifiedAt = when (val value = metadata["modifiedAt"]) {
            is Number -> value.toLong()
            else -> 0L
        }
        if (modifiedAt > 0L) {
            target.setLastModified(modifiedAt)
        }
        // The returned map keeps the queried name, modifiedAt and mimeType. "uri" becomes the
        // private file's absolute path and "size" becomes the number of bytes actually copied.
        return metadata.apply {
            put("uri", target.absolutePath)
            put("size", target.length())
        }
    }

    /** Copies [source] into the app's own ZalmeNex folder under a free name. */
    fun copyToAppStorage(source: File, displayName: String, modifiedAt: Long): Map<String, Any> {
        // Uses the app-specific external Downloads directory, or internal filesDir when
        // getExternalFilesDir returns null.
        val externalDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val directory = File(externalDirectory ?: filesDir, "ZalmeNex")
        // The mkdirs result is ignored because it is false when the directory already exists. A
        // real failure shows up later as an exception from FileOutputStream.
        directory.mkdirs()
        val safeName = sanitizeFileName(displayName)
        val extension = safeName.substringAfterLast(".", "")
        val suffix = if (extension.isEmpty()) "" else ".$extension"
        val base = if (suffix.isEmpty()) safeName else safeName.dropLast(suffix.length)
        var index = 0
        // Uses the same naming sequence as uniqueDisplayName but checks the file system instead:
        // report.pdf, then report (1).pdf, and so on, writing to the first name that does not
        // exist.
        while (true) {
            val candidate = if (index == 0) safeName else "$base ($index)$suffix"
            val target = File(directory, candidate)
            if (!target.exists()) {
                // The copy uses a 1 MiB buffer. modifiedAt is applied only after the streams
                // close, so the write itself cannot reset it. A failed copy removes the
                // half-written file again.
                FileInputStream(source).use { input ->
                    try {
                        FileOutputStream(target).use { output -> input.copyTo(output, 1024 * 1024) }
                    } catch (e: Exception) {
                        target.delete()
                        throw e
                    }
                }
                if (modifiedAt > 0L) {
                    target.setLastModified(modifiedAt)
                }
                return mapOf(
                    "source" to target.absolutePath,
                    "displayName" to target.name,
                    "storageLabel" to "App storage/ZalmeNex",
                )
            }
            index += 1
        }
    }

    /** Copies [source] into MediaStore (album for images and videos, Downloads otherwise). */
    fun copyToMediaStore(source: File, displayName: String, mimeType: String, modifiedAt: Long): Map<String, Any> {
        val usesMediaStore = mimeType.startsWith("image/") || mimeType.startsWith("video/")
        val targetCollection =
            if (mimeType.startsWith("image/")) {
                MediaStore.Images.Media.getContentUri("external_primary")
            } else if (mimeType.startsWith("video/")) {
                MediaStore.Video.Media.getContentUri("external_primary")
            } else {
                FileUris.files()
            }
        val relativePath =
            if (usesMediaStore) {
                "${Environment.DIRECTORY_DCIM}/ZalmeNex"
            } else {
                "${Environment.DIRECTORY_DOWNLOADS}/ZalmeNex"
            }
        val targetName = uniqueDisplayName(targetCollection, relativePath, sanitizeFileName(displayName))
        val values =
            ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, targetName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        // Example: a modifiedAt of 5000 ms stores DATE_MODIFIED as 5 seconds. For images and
        // videos it also stores DATE_TAKEN as 5000 milliseconds.
        applyModifiedTime(values, mimeType, modifiedAt)
        val uri =
            contentResolver.insert(targetCollection, values)
                ?: throw IllegalStateException("The system could not create the receive file")
        // The row is published (IS_PENDING set to 0) only after the full copy succeeds, so other
        // apps never see a partially written file.
        try {
            FileInputStream(source).use { input ->
                contentResolver.openOutputStream(uri, "w").use { output ->
                    if (output == null) {
                        throw IllegalStateException("The system could not open the receive file")
                    }
                    input.copyTo(output, 1024 * 1024)
                    output.flush()
                }
            }
            val published = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            contentResolver.update(uri, published, null, null)
        } catch (e: Exception) {
            // Remove the pending entry so no partial file is left behind.
            contentResolver.delete(uri, null, null)
            // The original exception is rethrown after the row is deleted, so callers see the real
            // cause.
            throw e
        }
        return mapOf(
            "source" to uri.toString(),
            "displayName" to targetName,
            "storageLabel" to if (usesMediaStore) "System album “ZalmeNex”" else "Downloads/ZalmeNex",
        )
    }

    /** Unbinds the process from the temporary network and forgets its Wi-Fi configuration. */
    fun releaseTemporaryNetwork() {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = tempNetworkCallback
        tempNetworkCallback = null
        if (callback != null) {
            try {
                manager.unregisterNetworkCallback(callback)
            } catch (e: Exception) {
                // Ignore failures while unregistering.
            }
        }
        // Clearing the binding returns the process's sockets to default routing. This runs even
        // when no callback or network id was recorded.
        manager.bindProcessToNetwork(null)
        val networkId = wifiNetworkId
        wifiNetworkId = null
        if (networkId != null) {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The Wi-Fi entry is disabled and removed, and then reconnect asks Wi-Fi to join a
            // network again.
            wifiManager.disableNetwork(networkId)
            wifiManager.removeNetwork(networkId)
            wifiManager.reconnect()
        }
    }

    companion object {
        /**
         * Compared against the masked grant flags, it means no read-grant bit was offered.
         */
        const val NONE = 0

        /** Lists (interface name, IPv4 address) pairs of active private interfaces. */
        @JvmStatic fun listNetworkInterfaces(): List<Pair<String, String>> =
            try {
                // Keeps only interfaces that are up and not loopback, and only IPv4 addresses that
                // are site-local (10/8, 172.16/12, 192.168/16) or link-local (169.254/16). Pairs
                // with a null host address become "" and are then filtered out.
                Collections.list(NetworkInterface.getNetworkInterfaces())
                    .filter { it.isUp && !it.isLoopback }
                    .flatMap { networkInterface ->
                        Collections.list(networkInterface.inetAddresses)
                            .filterIsInstance<Inet4Address>()
                            .filter { it.isSiteLocalAddress || it.isLinkLocalAddress }
                            .map { address -> networkInterface.name to (address.hostAddress ?: "") }
                    }
                    .filter { it.second.isNotEmpty() }
                    .distinct()
            } catch (e: Exception) {
                // Any failure while enumerating interfaces yields an empty list, so callers just
                // see no addresses.
                emptyList()
            }

        /** Returns the MediaStore selection and its arguments for a file category. */
        fun mediaSelection(category: String): Pair<String, Array<String>> =
            when (category) {
                "archives" ->
                    "(LOWER(_display_name) LIKE '%.zip' OR LOWER(_display_name) LIKE '%.rar' OR LOWER(_display_name) LIKE '%.7z' OR LOWER(_display_name) LIKE '%.tar' OR LOWER(_display_name) LIKE '%.gz')" to
                        emptyArray()
                "images" -> "media_type = ?" to arrayOf("1")
                "videos" -> "media_type = ?" to arrayOf("3")
                "audio" -> "media_type = ?" to arrayOf("2")
                "applications" -> "LOWER(_display_name) LIKE '%.apk'" to emptyArray()
                "documents" ->
                    "(mime_type IN ('application/pdf','text/plain','text/csv','application/msword','application/vnd.openxmlformats-officedocument.wordprocessingml.document','application/vnd.ms-excel','application/vnd.openxmlformats-officedocument.spreadsheetml.sheet','application/vnd.ms-powerpoint','application/vnd.openxmlformats-officedocument.presentationml.presentation') OR LOWER(_display_name) LIKE '%.md')" to
                        emptyArray()
                else -> "media_type IN (?, ?)" to arrayOf("1", "3")
            }

        /** Builds the content URI of a MediaStore row from its media type and id. */
        @JvmStatic fun contentUriFor(mediaType: Int, id: Long): Uri {
            // The numbers match mediaSelection's filters: 1 is images, 2 is audio, 3 is video, and
            // any other value falls back to the Files collection. Example: (3, 42) gives the video
            // URI with id 42 appended. These lookups use the "external" volume, while the write
            // paths above use "external_primary".
            val collection =
                when (mediaType) {
                    1 -> MediaStore.Images.Media.getContentUri("external")
                    2 -> MediaStore.Audio.Media.getContentUri("external")
                    3 -> MediaStore.Video.Media.getContentUri("external")
                    else -> MediaStore.Files.getContentUri("external")
                }
            return ContentUris.withAppendedId(collection, id)
        }

        /** Returns several user-visible addresses rather than one. */
        @JvmStatic fun listLanAddresses(): List<String> =
            listNetworkInterfaces().map { it.second }.distinct().take(8)

        /** Reads the "uri" argument, reporting an error when it is missing or blank. */
        @JvmStatic fun requireUri(call: MethodCall, result: MethodChannel.Result): Uri? {
            // Reads the value stored under the "uri" key. A null or blank value reports
            // "invalid_uri" on result and returns null, so callers must stop when they get null.
            val value: String? = call.argument("uri")
            if (value != null && !value.isBlank()) {
                // Uri.parse does not validate its input, so any non-blank text is returned as a
                // Uri.
                return Uri.parse(value)
            }
            result.error("invalid_uri", "The file URI is empty", null)
            return null
        }

        /** Stores the modification time, and for images and videos also the capture time. */
        @JvmStatic fun applyModifiedTime(values: ContentValues, mimeType: String, modifiedAt: Long) {
            // Non-positive times are skipped, which leaves the provider's own timestamps in place.
            if (modifiedAt > 0L) {
                values.put(MediaStore.MediaColumns.DATE_MODIFIED, modifiedAt / 1000L)
                if (mimeType.startsWith("image/") || mimeType.startsWith("video/")) {
                    values.put(MediaStore.MediaColumns.DATE_TAKEN, modifiedAt)
                }
            }
        }

        /**
         * Replaces characters that are invalid in file names with `_` and
         * keeps the rest of the Unicode name; an empty result becomes "File".
         */
        fun sanitizeFileName(name: String): String {
            // Each control character from U+0000 to U+001F and each of < > : " / \ | ? * becomes
            // "_", and surrounding whitespace is then trimmed. Examples: "a/b:c.txt" becomes
            // "a_b_c.txt", and "   " becomes "" and then "File". The pattern is compiled again on
            // every call.
            val sanitized = Pattern.compile("[\\u0000-\\u001f<>:\"/\\\\|?*]").matcher(name).replaceAll("_").trim()
            return sanitized.ifEmpty { "File" }
        }
    }
}
