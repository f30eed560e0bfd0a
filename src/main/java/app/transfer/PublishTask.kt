/*
 * Copies a finished file into shared storage once per session and reports the stored entry to a
 * ResultCallback. If a URI saved under the session id still resolves, a repeat run returns that
 * entry without copying again. If the URI no longer resolves, it is forgotten and the copy is
 * redone. On API 29 and later the copy goes into MediaStore, and below that into app storage.
 * Whether a Publisher or a MainActivity was given decides which helpers run and how results are
 * posted.
 */
package app.transfer

import android.content.Context
import android.os.Build
import app.billing.tasks.BillingTask
import app.transfer.ReceiveStorage as Publisher
import app.support.MediaFileInfo
import com.zalmenex.app.MainActivity
import io.flutter.plugin.common.MethodChannel.Result as ResultCallback
import java.io.File

/** Publishes a file to shared storage once per session. */
class PublishTask : Runnable {
    private val publisher: Publisher?
    private val activity: MainActivity?
    private val sessionId: String
    /**
     * Local path of the file to copy. It is opened only when no reusable entry exists.
     */
    private val sourcePath: String
    private val displayName: String
    private val mimeType: String
    private val dateModified: Long
    private val callback: ResultCallback

    constructor(
        pub: Publisher, sessionId: String, callback: ResultCallback,
        path: String, displayName: String, mimeType: String, modified: Long
    ) {
        this.publisher = pub
        this.activity = null
        this.sessionId = sessionId
        this.sourcePath = path
        this.displayName = displayName
        this.mimeType = mimeType
        this.dateModified = modified
        this.callback = callback
    }

    constructor(
        activity: MainActivity?, sessionId: String, path: String,
        displayName: String, mimeType: String, category: String, modified: Long,
        callback: ResultCallback
    ) {
        this.publisher = null
        this.activity = activity
        this.sessionId = sessionId
        this.sourcePath = path
        this.displayName = displayName
        this.mimeType = mimeType
        this.dateModified = modified
        this.callback = callback
    }

    override fun run() {
        if (publisher != null) runForPublisher() else runForActivity()
    }

    private fun runForPublisher() {
        val p: Publisher = publisher!!
        try {
            val storage = p.app.getSharedPreferences("zalmenex_receive_storage", Context.MODE_PRIVATE)
            val existing = storage.getString(sessionId, null)
            if (existing != null) {
                val info = MediaFileInfo.queryFileInfo(p.app.contentResolver, existing, false)
                // An entry that still resolves is returned as is, so repeated calls for one
                // session never produce duplicate copies.
                if (info != null) { p.postResult(info, callback); return }
                storage.edit().remove(sessionId).apply()
            }
            val file = File(sourcePath)
            // SDK 29 and above write through MediaStore, and older releases copy into app storage
            // instead.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                p.copyToMediaStore(file, displayName, mimeType, dateModified)
            else p.copyToAppStorage(file, displayName, dateModified)
            // The key is written only after the copy returns, so a failed copy leaves no entry and
            // the next run tries again.
            storage.edit().putString(sessionId, result["source"] as String).apply()
            p.postResult(result, callback)
        } catch (e: Exception) {
            // Errors reach the callback with the code publish_failed.
            p.handler.post(BillingTask(callback, "publish_failed", e, 4))
        }
    }

    private fun runForActivity() {
        val a = activity!!
        try {
            val storage = a.getSharedPreferences("zalmenex_receive_storage", Context.MODE_PRIVATE)
            val existing = storage.getString(sessionId, null)
            if (existing != null) {
                val info = MediaFileInfo.queryFileInfo(a.contentResolver, existing, false)
                if (info != null) {
                    val result = info.toMutableMap()
                    // Images and videos get the album label and everything else gets the downloads
                    // label. Because ignoreCase is false, a type such as "IMAGE/PNG" gets the
                    // downloads label.
                    val dir = if (mimeType.startsWith("image/", false) ||
                        mimeType.startsWith("video/", false)) "System album \u201cZalmeNex\u201d" else "Downloads/ZalmeNex"
                    result["storageLabel"] = dir
                    a.runOnUiThread(MapResultRunnable(callback, result, 2)); return
                }
                storage.edit().remove(sessionId).apply()
            }
            val file = File(sourcePath)
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                a.copyToMediaStore(file, displayName, mimeType, dateModified)
            else a.copyToAppStorage(file, displayName, dateModified)
            storage.edit().putString(sessionId, result["source"] as String).apply()
            a.runOnUiThread(PublishResultRunnable(callback, result, 0))
        } catch (e: Exception) {
            // Failures are delivered on the UI thread through ErrorReply.
            a.runOnUiThread(ErrorReply(callback, e, 4))
        }
    }
}
