/*
 * Runs one of several jobs picked by kind: a file-info lookup answered through the Publisher, the
 * same lookup answered on the main activity's UI thread, delivering the outcome of a deletion, or
 * starting billing-client initialization. The fields are untyped and are cast per kind, so target,
 * callback and source must match the kind the constructor set.
 */
package app.transfer;

import app.callbacks.ResultCallback;
import app.logging.ContinuationHandler;
import app.service.BillingClientLifecycle;
import app.support.MediaFileInfo;

import android.content.ContentResolver;

import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

import purchases.internal.ServiceHolder;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;
    public final boolean flag;
    public final Serializable source;

    /**
     * General constructor for every kind except 2. source is a String here; kind 2 uses the other
     * constructor.
     */
    public BackgroundTask(Object target, String source, boolean flag, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object callback = this.callback;
        Serializable serializable = this.source;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Map<String, ? extends Object> fileInfo = null;
                ReceiveStorage publisher = (ReceiveStorage) target;
                String publishedSource = (String) serializable;
                // Lookup failures are swallowed, so a result is still posted.
                try {
                    ContentResolver contentResolver = publisher.app.getContentResolver();
                    fileInfo = MediaFileInfo.queryFileInfo(contentResolver, publishedSource, flag);
                } catch (Exception ignored) {
                }
                if (fileInfo == null) {
                    // Fallback map {exists: false, size: -1}, so the caller sees a missing file
                    // rather than an error.
                    fileInfo = MapsKt.mapOf(new Pair("exists", Boolean.FALSE), new Pair("size", -1L));
                }
                publisher.postResult(fileInfo, (MethodChannel.Result) callback);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                String activitySource = (String) serializable;
                int none = MainActivity.NONE;
                Map<String, ? extends Object> activityFileInfo = null;
                try {
                    ContentResolver activityResolver = mainActivity.getContentResolver();
                    activityFileInfo = MediaFileInfo.queryFileInfo(activityResolver, activitySource, flag);
                } catch (Exception ignored) {
                }
                // Unlike kind 0, a failed or null lookup is passed on to PublishResultRunnable
                // unchanged, with no fallback map.
                mainActivity.runOnUiThread(new PublishResultRunnable((MethodChannel.Result) callback, activityFileInfo, 1));
                return;
            case 2:
                int initToken = ZalmeNexApplication.INIT_TOKEN;
                // A non-null exception in the holder means the deletion failed.
                Throwable error = (Exception) ((Ref.ObjectRef) target).element;
                MethodChannel.Result result = (MethodChannel.Result) callback;
                if (error == null) {
                    // With flag true, 3 deleted files reply 3. With flag false, the same count
                    // replies true, and 0 replies false.
                    int deleted = ((Ref.IntRef) serializable).element;
                    // Either the number of deleted files or whether any was deleted.
                    result.success(flag ? (Object) Integer.valueOf(deleted) : Boolean.valueOf(deleted > 0));
                    return;
                } else {
                    result.error("delete_failed", error.getMessage(), null);
                    return;
                }
            default:
                ServiceHolder serviceHolder = (ServiceHolder) target;
                BillingClientLifecycle clientLifecycle = (BillingClientLifecycle) serviceHolder.clientLifecycle;
                String key = (String) serializable;
                ContinuationHandler continuationHandler = (ContinuationHandler) callback;
                // The key is passed to ensureInitializedAsync. The original handler is wrapped in
                // both a new ContinuationHandler and a ResultCallback of kind 1.
                clientLifecycle.ensureInitializedAsync(key, new ContinuationHandler(serviceHolder, flag, key, continuationHandler), new ResultCallback(continuationHandler, 1));
                return;
        }
    }

    /**
     * Fixes kind 2. error, result, returnCount and count fill target, callback, flag and source,
     * which is how the kind 2 branch of run reads them.
     */
    public BackgroundTask(Ref.ObjectRef error, MethodChannel.Result result, boolean returnCount, Ref.IntRef count) {
        this.kind = 2;
        this.target = error;
        this.callback = result;
        this.flag = returnCount;
        this.source = count;
    }
}
