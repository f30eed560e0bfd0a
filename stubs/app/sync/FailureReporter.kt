// Stand-in for the purchases SDK's failure reporter: writes each report to the log and keeps the last `limit` of them;
// a report that cannot be written is handed to onFailure.
package app.sync

import android.util.Log

object FailureReporter {
    val defaults: Map<String, String> = mapOf("platform" to "android")

    /** The reports written, oldest first. */
    private val reports = ArrayDeque<Map<String, Any?>>()

    suspend fun report(
        tag: String,
        message: String,
        request: ProductRequest,
        callback: ReportCallback,
        fields: Map<String, String>,
        limit: Int,
        onFailure: (Throwable) -> Unit,
    ): Any? = try {
        val report = fields + mapOf("tag" to tag, "message" to message, "product_id" to request.productId, "callback" to callback)
        Log.w(tag, message)
        synchronized(reports) {
            reports.addLast(report)
            while (reports.size > limit) reports.removeFirst()
        }
        report
    } catch (e: RuntimeException) {
        onFailure(e)
        null
    }

    fun logFailureToLogcat(error: Throwable) {
        Log.e("FailureReporter", "Could not write a failure report", error)
    }
}
