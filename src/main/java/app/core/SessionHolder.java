/*
 * Holds the open SHA-256 sessions (DigestSession by session id) of the receive side, with the
 * application whose pending files updateAndWrite writes to and the main-thread handler that gets
 * the answers. Each step runs off the main thread on the application's executor, as BillingTask
 * kind 8, and its outcome is posted back through the handler.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.billing.tasks.BillingTask;

import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionHolder {
    public final Object sessions;
    public final Object application;
    public final Object handler;

    public SessionHolder(ZalmeNexApplication application) {
        this.sessions = new ConcurrentHashMap();
        this.application = application;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** The "sessionId" argument, or null after answering invalid_arguments when it is missing. */
    public static Long m(MethodCall call, MethodChannel.Result result) {
        Number id = call.argument("sessionId");
        if (id == null) {
            result.error("invalid_arguments", "Missing SHA-256 session id", null);
            return null;
        }
        return id.longValue();
    }

    /** Runs one step of a session off the main thread and answers result with its outcome. */
    public final void i(MethodChannel.Result result, kotlin.jvm.functions.Function0 step) {
        ((ZalmeNexApplication) this.application).executor.execute(new BillingTask(step, this, result, 8));
    }
}
