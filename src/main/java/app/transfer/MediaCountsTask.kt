/*
 * Queries the external MediaStore files table and delivers the result map on the UI thread to a
 * ResultCallback. Mode 0 counts matching rows for a fixed list of categories, each filtered by
 * MainActivity.mediaSelection, and any other mode groups image and video rows by bucket. Both maps
 * are LinkedHashMaps, so the receiver sees entries in category-list order or in the order buckets
 * were first seen.
 */
package app.transfer

import android.provider.MediaStore
import com.zalmenex.app.MainActivity
import io.flutter.plugin.common.MethodChannel.Result as ResultCallback
import java.util.LinkedHashMap

/** Counts files per transfer category, or groups gallery media by bucket. */
class MediaCountsTask : Runnable {
    private val activity: MainActivity
    private val callback: ResultCallback
    /**
     * 0 selects category counts, and every other value selects bucket grouping.
     */
    private val mode: Int

    constructor(activity: MainActivity, callback: ResultCallback, mode: Int) {
        this.activity = activity
        this.callback = callback
        this.mode = mode
    }

    override fun run() {
        if (mode == 0) runCounts() else runBuckets()
    }

    /** Counts files by transfer category; -1 marks a failed query. */
    private fun runCounts() {
        val counts = LinkedHashMap<String, Int>()
        val filesUri = MediaStore.Files.getContentUri("external")
        for (key in listOf("media", "images", "videos", "audio", "documents", "applications", "archives")) {
            // Each category is queried separately, so one failure affects only its own key. A null
            // cursor yields 0 rather than -1.
            counts[key] = try {
                val (selection, args) = MainActivity.mediaSelection(key)
                // Only _ID is projected because only the row count is used.
                activity.contentResolver.query(
                    filesUri, arrayOf(MediaStore.Files.FileColumns._ID),
                    selection, args, null
                )?.use { it.count } ?: 0
            } catch (e: Exception) { -1 }
        }
        activity.runOnUiThread(MapResultRunnable(callback, counts, 0))
    }

    /** Groups images and videos by bucket, newest first. */
    private fun runBuckets() {
        // Unlike counting, any failure here abandons the whole grouping and is reported through
        // ErrorReply.
        try {
            // Keyed by bucket id. Insertion order puts buckets in the order of their newest item.
            val buckets = LinkedHashMap<Long, MutableMap<String, Any>>()
            val filesUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.BUCKET_ID,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME
            )
            val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
            val args = arrayOf(
                MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
            )
            // Because rows arrive newest first, the first row seen for a bucket is its most recent
            // item, and that item becomes the cover.
            val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
            activity.contentResolver.query(filesUri, projection, selection, args, sort)?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                val bucketCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
                val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    // Rows without a bucket id are skipped and add to no count.
                    if (cursor.isNull(bucketCol)) continue
                    val bucketId = cursor.getLong(bucketCol)
                    val id = cursor.getLong(idCol)
                    val mediaType = cursor.getInt(typeCol)
                    val existing = buckets[bucketId]
                    if (existing == null) {
                        // A null bucket name becomes an empty string.
                        val bucketName = if (cursor.isNull(nameCol)) "" else cursor.getString(nameCol)
                        val mediaUri = MainActivity.contentUriFor(mediaType, id).toString()
                        buckets[bucketId] = LinkedHashMap<String, Any>().apply {
                            put("id", bucketId.toString()); put("name", bucketName)
                            put("count", 1); put("coverUri", mediaUri)
                        }
                    } else {
                        // Later rows only raise the count, and the name and cover stay from the
                        // first row. For example, three photos in one bucket give count 3 with the
                        // newest photo as cover.
                        existing["count"] = (existing["count"] as Int) + 1
                    }
                }
            }
            activity.runOnUiThread(MapResultRunnable(callback, buckets, 1))
        } catch (e: Exception) {
            activity.runOnUiThread(ErrorReply(callback, e, 2))
        }
    }
}
