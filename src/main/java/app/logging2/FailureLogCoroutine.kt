package app.logging2

import app.sync.FailureReporter
import app.sync.ProductRequest
import app.sync.ReportCallback
import app.sync.ReportConfig

/** Reports a failure for the product of [config]; failures of the report itself go to logcat. */
internal fun failureLogCoroutine(config: ReportConfig?): suspend (String, String) -> Any? = { tag, message ->
    FailureReporter.report(
        tag,
        message,
        ProductRequest(config?.productId, 0, false),
        ReportCallback(2, null),
        FailureReporter.defaults,
        10,
        FailureReporter::logFailureToLogcat
    )
}
