/*
 * Starts the app's foreground notification service from a deferred task and reports the outcome to
 * a result callback. invoke() passes every stored notification setting to
 * DeferredTransferLauncher.startDeferredMonitoring with the activity's application context. It
 * then replies success with null, or, if that throws, replies with the error code
 * "foreground_service_unavailable" and the exception's message.
 */
package app.transfer;

import android.content.Context;

import app.support.DeferredTransferLauncher;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;

import com.zalmenex.app.MainActivity;

public final class ForegroundServiceTask implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final int notificationId;
    public final String title;
    public final boolean silent;
    public final boolean ongoing;
    public final boolean persistent;
    public final String text;
    public final int priority;
    public final MethodChannel.Result result;

    public ForegroundServiceTask(MainActivity mainActivity, int notificationId, String title, boolean silent, boolean ongoing, boolean persistent, String text, int priority, MethodChannel.Result result) {
        this.activity = mainActivity;
        this.notificationId = notificationId;
        this.title = title;
        this.silent = silent;
        this.ongoing = ongoing;
        this.persistent = persistent;
        this.text = text;
        this.priority = priority;
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            Context applicationContext = this.activity.getApplicationContext();
            DeferredTransferLauncher.startDeferredMonitoring(applicationContext, this.notificationId, this.title, this.silent, this.ongoing, this.persistent, this.text, this.priority);
            // Success is reported only when start returns normally; any Exception thrown by start,
            // runtime exceptions included, goes to the error reply instead.
            this.result.success(null);
        } catch (Exception e) {
            this.result.error("foreground_service_unavailable", e.getMessage(), null);
        }
        // Unit.INSTANCE is returned on both paths, so the outcome reaches the caller only through
        // the callback.
        return Unit.INSTANCE;
    }
}
