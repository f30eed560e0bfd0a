/*
 * Decides where an incoming file for a session is written and from which byte offset, then hands
 * that choice to a ResultCallback as a map. It first looks for a finished file stored under the
 * bare session id and reuses it if it still matches. Failing that, it looks for a partial file
 * stored under "pending.<sessionId>" and resumes it at a computed offset. Otherwise it creates a
 * new entry and records it under that pending key. run() takes the Publisher path or the
 * MainActivity path, and the two paths follow the same steps.
 */
package app.transfer

import android.content.Context
import android.net.Uri
import app.billing.tasks.BillingTask
import app.transfer.ReceiveStorage as Publisher
import app.support.MediaFileInfo
import com.zalmenex.app.MainActivity
import io.flutter.plugin.common.MethodChannel.Result as ResultCallback

/** Resumes or creates a published file. */
class PrepareTask : Runnable {
    /**
     * Each constructor sets exactly one of publisher and activity, and run() uses a non-null
     * publisher to choose the path.
     */
    private val publisher: Publisher?
    private val activity: MainActivity?
    private val sessionId: String
    /**
     * Expected length of the partial data. When null, any finished file is accepted and the
     * partial file's size is not clamped.
     */
    private val resumeSource: Long?
    private val resumeFromReceiver: Boolean
    /**
     * When positive, the resume offset is this value clamped into the partial file's size.
     */
    private val fileSize: Long
    /**
     * Alignment unit for the resume offset when fileSize is not positive; values below 1 act as 1.
     */
    private val bufferSize: Long
    private val displayName: String
    private val mimeType: String
    private val callback: ResultCallback

    constructor(
        pub: Publisher, sessionId: String, resumeSource: Long?,
        callback: ResultCallback, referenced: Boolean,
        totalBytes: Long, bestTransmission: Long, displayName: String, mimeType: String
    ) {
        this.publisher = pub
        this.activity = null
        this.sessionId = sessionId
        this.resumeSource = resumeSource
        this.resumeFromReceiver = referenced
        this.fileSize = totalBytes
        this.bufferSize = bestTransmission
        this.displayName = displayName
        this.mimeType = mimeType
        this.callback = callback
    }

    constructor(
        activity: MainActivity?, sessionId: String, resumeSource: Long?,
        referenced: Boolean, totalBytes: Long, bestTransmission: Long,
        displayName: String, mimeType: String, extra: String, callback: ResultCallback
    ) {
        this.publisher = null
        this.activity = activity
        this.sessionId = sessionId
        this.resumeSource = resumeSource
        this.resumeFromReceiver = referenced
        this.fileSize = totalBytes
        this.bufferSize = bestTransmission
        this.displayName = displayName
        this.mimeType = mimeType
        this.callback = callback
    }

    override fun run() {
        if (publisher != null) runForPublisher() else runForActivity()
    }

    private fun runForPublisher() {
        val p: Publisher = publisher!!
        try {
            val storage = p.app.getSharedPreferences("zalmenex_receive_storage", Context.MODE_PRIVATE)
            // A value under the bare session id is a finished file's URI, the one PublishTask
            // stores after it copies a file.
            val existing = storage.getString(sessionId, null)
            if (existing != null) {
                val info = MediaFileInfo.queryFileInfo(p.app.contentResolver, existing, false)
                val size = info?.get("size") as? Number
                // A finished file is reused only if it still resolves and, when resumeSource is
                // given, its size equals it exactly. For example, size 5000 against resumeSource
                // 4096 fails, and the stale key is removed below.
                if (info != null && (resumeSource == null || size?.toLong() == resumeSource)) {
                    val result = info.toMutableMap()
                    result["source"] = existing
                    // The offset is resumeSource when given, else the file's own size, else 0, so
                    // a reused file reports itself as fully written.
                    result["offset"] = resumeSource ?: size?.toLong() ?: 0L
                    result["alreadyPublished"] = true
                    p.postResult(result, callback); return
                }
                storage.edit().remove(sessionId).apply()
            }
            // Partial files use a separate key so they never match the finished-file lookup above.
            val resumeKey = "pending.$sessionId"
            val resumeReceiver = storage.getString(resumeKey, null)
            if (resumeReceiver != null) {
                try {
                    val resInfo = MediaFileInfo.queryFileInfo(p.app.contentResolver, resumeReceiver, true)
                        ?: throw IllegalStateException("The file to resume does not exist")
                    // A missing or non-numeric size counts as 0, and a negative size is raised to
                    // 0. When resumeSource is given, a larger size is cut down to it, e.g. 12000
                    // becomes 10000 for resumeSource 10000.
                    var rs = (resInfo["size"] as? Number)?.toLong() ?: 0L
                    if (rs < 0) rs = 0
                    if (resumeSource != null && rs > resumeSource) rs = resumeSource
                    val nr: Long
                    // Without resumeFromReceiver the offset is 0. Otherwise a positive fileSize is
                    // clamped into 0..rs, e.g. fileSize 9000 with rs 8000 gives 8000.
                    if (!resumeFromReceiver) nr = 0L
                    else if (fileSize > 0) nr = fileSize.coerceIn(0L, rs)
                    else {
                        // Round down to a whole number of buffers
                        val align = if (bufferSize < 1) 1L else bufferSize
                        // Example: rs 10000 with bufferSize 4096 gives 10000 - 1808 = 8192, while
                        // bufferSize 0 leaves rs unchanged.
                        nr = rs - rs % align
                    }
                    // Truncation runs before the result is posted, so the callback only receives
                    // this offset if the call returns without throwing. A throw here discards the
                    // partial file in the catch below.
                    p.truncateToLength(Uri.parse(resumeReceiver), nr)
                    val result = resInfo.toMutableMap()
                    result["source"] = resumeReceiver
                    result["offset"] = nr
                    // Keeps the stored display name when the query returns one and falls back to
                    // the requested name otherwise.
                    result["displayName"] = (resInfo["displayName"] ?: displayName)
                    p.postResult(result, callback); return
                } catch (_: Exception) {
                    // Any failure while resuming, including a missing file, deletes the partial
                    // entry and forgets its key so control falls through to creating a fresh one.
                    // A failed delete is ignored.
                    try { p.app.contentResolver.delete(Uri.parse(resumeReceiver), null, null) } catch (_: Exception) {}
                    storage.edit().remove(resumeKey).apply()
                }
            }
            // The new entry is recorded as pending before the result is posted, so a later run for
            // the same session resumes it instead of creating another.
            val newSrc = p.createMediaStoreEntry(displayName, mimeType)
            storage.edit().putString(resumeKey, newSrc["source"] as String).apply()
            p.postResult(newSrc + ("offset" to 0L), callback)
        } catch (e: Exception) {
            // Errors outside the inner resume block, such as a failed create, reach the callback
            // with the code prepare_failed.
            p.handler.post(BillingTask(callback, "prepare_failed", e, 4))
        }
    }

    /**
     * Same steps as runForPublisher, except that file work goes through MainActivity helpers and
     * every result is posted on the UI thread.
     */
    private fun runForActivity() {
        val a = activity!!
        try {
            val storage = a.getSharedPreferences("zalmenex_receive_storage", Context.MODE_PRIVATE)
            val existing = storage.getString(sessionId, null)
            if (existing != null) {
                val info = MediaFileInfo.queryFileInfo(a.contentResolver, existing, false)
                val size = info?.get("size") as? Number
                if (info != null && (resumeSource == null || size?.toLong() == resumeSource)) {
                    val result = info.toMutableMap()
                    result["source"] = existing
                    result["offset"] = resumeSource ?: size?.toLong() ?: 0L
                    result["alreadyPublished"] = true
                    a.runOnUiThread(MapResultRunnable(callback, result, 3)); return
                }
                storage.edit().remove(sessionId).apply()
            }
            val resumeKey = "pending.$sessionId"
            val resumeUri = storage.getString(resumeKey, null)
            if (resumeUri != null) {
                try {
                    val resUri = Uri.parse(resumeUri)
                    val resInfo = MediaFileInfo.queryFileInfo(a.contentResolver, resumeUri, true)
                    if (resInfo == null) throw IllegalStateException("The file to resume does not exist")
                    var rs = (resInfo["size"] as? Number)?.toLong() ?: 0L
                    if (rs < 0) rs = 0
                    if (resumeSource != null && rs > resumeSource) rs = resumeSource
                    val nr: Long
                    if (!resumeFromReceiver) nr = 0L
                    else if (fileSize > 0) nr = fileSize.coerceIn(0L, rs)
                    else {
                        // Round down to a whole number of buffers
                        val align = if (bufferSize < 1) 1L else bufferSize
                        nr = rs - rs % align
                    }
                    a.truncateFile(resUri, nr)
                    val result = resInfo.toMutableMap()
                    result["source"] = resumeUri
                    result["offset"] = nr
                    result["displayName"] = (resInfo["displayName"] ?: displayName)
                    a.runOnUiThread(MapResultRunnable(callback, result, 4)); return
                } catch (_: Exception) {
                    try { a.contentResolver.delete(Uri.parse(resumeUri), null, null) } catch (_: Exception) {}
                    storage.edit().remove(resumeKey).apply()
                }
            }
            val newSrc = a.insertReceiveFile(displayName, mimeType)
            storage.edit().putString(resumeKey, newSrc["source"] as String).apply()
            // Unlike the Publisher path, no offset key is added to the new entry's map here.
            a.runOnUiThread(PublishResultRunnable(callback, newSrc, 2))
        } catch (e: Exception) {
            // Failures outside the inner resume block reach the callback through ErrorReply on
            // the UI thread.
            a.runOnUiThread(ErrorReply(callback, e, 5))
        }
    }
}
