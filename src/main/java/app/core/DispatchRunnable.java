/*
 * Packs one of many small deferred actions into a single Runnable type: code picks the action, and
 * target is the object it acts on, cast inside run() to the type that code expects. The actions
 * include stopping executors and threads, starting simulated and PurchasingService billing
 * connections, loading emoji font metadata, draining queues, releasing media entries, and moving a
 * lifecycle owner through pause and stop. A target of the wrong type for its code fails with
 * ClassCastException only when run() executes, not at construction. Any Throwable from a branch
 * leaves run() unchanged.
 */
package app.core;

import app.host.SessionHost;

import app.billing.tasks.BillingTask;
import app.billing.tasks.EmojiMetadata;
import app.billing.tasks.FontRequestLoader;

import app.logging.AmazonBilling;
import app.logging.AmazonConfig;

import app.bridge.MetadataParser;
import app.bridge.PendingItem;
import app.bridge.PendingQueue;
import app.bridge.Refresher;

import app.ui.ContentHolder;
import app.ui.Invalidator;

import app.support.FileMapper;
import app.support.TraceSections;
import app.support.TypefaceBuilder;

import app.purchases.BillingBase;
import io.flutter.plugin.common.MethodChannel;
import purchaseslog.LogSettings;
import purchaseslog.PurchasesLogger;

import app.simulated.SimulatedStoreBilling;

import app.di.EngineHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.os.HandlerThread;
import android.os.Trace;

import androidx.lifecycle.F_2;

import com.amazon.device.iap.PurchasingService;
import com.cloudwebrtc.webrtc.record.FrameCapturer;
import com.zalmenex.app.MainActivity;

import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import app.logging2.ConnectionListener;
import app.logging2.LogHandler;
import app.logging2.LogLevel;

import app.dispatch.DispatchTask;

import app.engine.Engine;

import app.jobs.BackgroundJob;
import app.jobs.BackgroundJobRun;
import app.sessions.SessionOwner;
import kotlin.jvm.internal.Intrinsics;
import app.queue.TaskQueue;
import app.queued.QueuedTask;
import app.controls.Controller;
import app.state.Tracker;
import app.media.MediaEntry;
import app.media.MediaEntryMap;
import app.media.Pipeline;
import app.media.Session;
import app.worker.Worker;
import app.actions.DeferredAction;
import app.sync.SyncController;
import app.sync.SyncEntry;
import app.sync.SyncKey;
import app.sync.SyncRegistry;
import app.channels.StreamSink;
import app.trace.TraceHelper;
import app.typeface.TypefaceFactory;
import app.fontrequest.FontRequestHelper;
import app.fonts.FontEntry;
import app.callbacks.LoadCallback;

/**
 * Its only state is the two final fields, so one instance repeats the same action each time it is
 * run.
 */
public final class DispatchRunnable implements Runnable {
    // Selects the action performed by run()
    public final int code;
    /**
     * The type this must have depends on code, from ArrayList of executors at 0 to the
     * io.flutter.plugin.platform.i_2 used by the default branch.
     */
    public final Object target;

    /**
     * Nothing checks that value suits code; a mismatch shows up only in run().
     */
    public DispatchRunnable(int code, Object value) {
        this.code = code;
        this.target = value;
    }

    /**
     * Fixes code at 11, so run() treats destList as a ContentHolder.
     */
    public DispatchRunnable(ContentHolder destList, Set value) {
        this.code = 11;
        this.target = destList;
    }

    // Loads the emoji font metadata and reports the outcome to the loader's callback.
    private void runFontLoad() {
        // Returns before any fetch when no callback is registered, and the lock is released before
        // the slow font work that follows.
        FontRequestLoader loader = (FontRequestLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        Throwable failure;
        try {
            // resultCode must be 0 to continue; any other value throws, and the catch below passes
            // that exception to onFailed.
            FontEntry font = loader.retrieveFontInfo();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {}
            }
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                int traceVersion = TraceHelper.version;
                // The buildTypeface section wraps both typeface and metadata creation. Each inner
                // section is closed in its own finally, so begin and end calls stay paired even
                // when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestHelper helper = loader.fontProvider;
                Context context = loader.context;
                helper.getClass();
                FontEntry[] fonts = new FontEntry[]{font};
                TypefaceBuilder builder = TypefaceFactory.impl;
                TraceSections.begin("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    // The typeface is made from the single fetched font, using style argument 0.
                    typeface = TypefaceFactory.impl.create(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is mapped from its uri. A null buffer and a null typeface both
                // fail with the same message, and both end in onFailed.
                MappedByteBuffer buffer = FileMapper.map(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataParser.parse(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock because it can change during loading; if
            // it is null by now, the metadata is dropped.
            synchronized (loader.lock) {
                LoadCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            // Reached only on success; the failure path below makes its own single cleanUp call.
            loader.cleanUp();
            return;
        } catch (Throwable t) {
            failure = t;
        }
        synchronized (loader.lock) {
            LoadCallback callback = loader.callback;
            if (callback != null) {
                callback.onFailed(failure);
            }
        }
        loader.cleanUp();
    }

    @Override
    public final void run() {
        try {
            // Every case ends in return, so no case falls through into the next.
            switch (this.code) {
                case 0: {
                    // Every executor is told to shut down before any of them is awaited, so they
                    // stop in parallel; each wait is capped at one second, so n executors take at
                    // most about n seconds, and a wait that times out does not end the loop.
                    ArrayList tasks = (ArrayList) this.target;
                    Iterator iterator = tasks.iterator();
                    while (iterator.hasNext()) {
                        ((ExecutorService) iterator.next()).shutdownNow();
                    }
                    Iterator iterator2 = tasks.iterator();
                    while (iterator2.hasNext()) {
                        ExecutorService executor = (ExecutorService) iterator2.next();

                        long timeout = 1L;
                        TimeUnit unit = TimeUnit.SECONDS;
                        executor.awaitTermination(timeout, unit);
                    }
                    return;
                }
                case 1: {
                    // The thread is asked to quit and then joined for at most 1000 ms; the branch
                    // returns whether or not it has ended.
                    HandlerThread thread = (HandlerThread) this.target;
                    thread.quit();
                    thread.join(1000L);
                    return;
                }
                case 2: {
                    // A single-executor version of case 0: interrupt it, then wait up to one
                    // second.
                    ExecutorService executor = (ExecutorService) this.target;
                    executor.shutdownNow();
                    executor.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                }
                case 3: {
                    // Logs only when LogSettings.minLevel is DEBUG or comes earlier in the enum.
                    // The listener is read under the billing monitor but called outside it, so
                    // onConnected does not run while that lock is held.
                    BillingBase billing = (SimulatedStoreBilling) this.target;
                    billing.getClass();
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        AppUtils.appendLevelAndLog(level, new StringBuilder("[Purchases] - "), handler,
                                "SimulatedStoreBillingAbstract: Starting connection");
                    }
                    ConnectionListener listener;
                    synchronized (billing) {
                        listener = billing.listener;
                    }
                    if (listener != null) {
                        listener.onConnected();
                    }
                    return;
                }
                case 4:
                    runFontLoad();
                    return;
                case 5:
                    // Runs the job through runBlocking, with null as the second BackgroundJobRun
                    // argument.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BackgroundJobRun((BackgroundJob) this.target, null));
                    return;
                case 6: {
                    AmazonBilling billing = (AmazonBilling) this.target;
                    // All steps run only when shouldConnect is true. billing registers itself as
                    // the PurchasingService listener, listenerRegistered is set, the connection
                    // listener is notified outside the monitor, and afterConnect runs last.
                    if (billing.shouldConnect()) {
                        ((AmazonConfig) billing.config).getClass();
                        Context context = billing.context;
                        Intrinsics.checkNotNullParameter(context, "context");
                        PurchasingService.registerListener(context, billing);
                        billing.listenerRegistered = true;
                        ConnectionListener listener;
                        synchronized (billing) {
                            listener = billing.listener;
                        }
                        if (listener != null) {
                            listener.onConnected();
                        }
                        billing.afterConnect();
                    }
                    return;
                }
                case 7: {
                    PendingQueue queue = (PendingQueue) this.target;
                    // Under the lock, the scheduled marker is cleared and at most one pending item
                    // is taken and handed to deliver, which runs while the lock is still held.
                    synchronized (queue.lock) {
                        queue.scheduled = null;
                        PendingItem item = queue.pending;
                        if (item != null) {
                            queue.pending = null;
                            queue.deliver(item);
                        }
                    }
                    return;
                }
                case 8:
                    ((Refresher) this.target).refresh();
                    return;
                case 9:
                    // Runs queued tasks oldest first while no task is active. The head is removed
                    // only after it runs, so a task that throws stays at the head; a task that
                    // sets activeTask stops the loop before the next one.
                    while (true) {
                        TaskQueue queue = (TaskQueue) this.target;
                        ArrayList pending = queue.pending;
                        if (pending.isEmpty() || queue.activeTask != null) {
                            return;
                        }
                        ((QueuedTask) pending.get(0)).runnable.run();
                        pending.remove(0);
                    }
                case 10:
                    ((Controller) this.target).update();
                    return;
                case 11:
                    ((ContentHolder) this.target).content.getClass();
                    return;
                case 12: {
                    // Reads MainActivity.NONE and the first locale's language, then posts a
                    // BillingTask that carries the networkChanged event to the UI thread.
                    int requestCode = MainActivity.NONE;
                    MainActivity activity = (MainActivity) this.target;
                    Intrinsics.areEqual(activity.getResources().getConfiguration().getLocales().get(0).getLanguage(), "zh");
                    activity.runOnUiThread(new BillingTask(activity, "networkChanged", "The network connection changed", 7));
                    return;
                }
                case 13:
                    ((Tracker) this.target).busy = false;
                    return;
                case 14:
                    ((Session) this.target).close();
                    return;
                case 15: {
                    Pipeline pipeline = (Pipeline) this.target;
                    // released is set before drain runs, so any check of the flag during drain
                    // already sees it as true.
                    pipeline.released = true;
                    pipeline.drain();
                    return;
                }
                case 16:
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    return;
                case 17:
                    ((Invalidator) this.target).invalidate();
                    return;
                case 18: {
                    // A null map releases nothing; otherwise every value in the map is released.
                    AbstractMap entries = (MediaEntryMap) ((SessionOwner) this.target).entries;
                    if (entries != null) {
                        for (MediaEntry entry : (Collection<MediaEntry>) entries.values()) {
                            entry.release();
                        }
                    }
                    return;
                }
                case 19: {
                    Worker lifecycleHandler = (Worker) this.target;
                    // As in case 15, the flag is set before drain is called.
                    lifecycleHandler.stopped = true;
                    lifecycleHandler.drain();
                    return;
                }
                case 20: {
                    // The same release loop as case 18, applied to a SessionHost's entries.
                    AbstractMap entries = (MediaEntryMap) ((SessionHost) this.target).entries;
                    if (entries != null) {
                        for (MediaEntry entry : (Collection<MediaEntry>) entries.values()) {
                            entry.release();
                        }
                    }
                    return;
                }
                case 21: {
                    F_2 fLifecycleOwner = (F_2) this.target;
                    Intrinsics.checkNotNullParameter(fLifecycleOwner, "this$0");
                    // Traced from the fields as read: with b and a both 0, one run sets c and d
                    // and dispatches ON_PAUSE and then ON_STOP through f.e. A nonzero b skips
                    // ON_PAUSE, but ON_STOP still follows if a is 0 and c was already true.
                    int resumed = fLifecycleOwner.b;
                    androidx.lifecycle.v_2 registry = fLifecycleOwner.f;
                    if (resumed == 0) {
                        fLifecycleOwner.c = true;
                        registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                    }
                    if (fLifecycleOwner.a == 0 && fLifecycleOwner.c) {
                        registry.e(androidx.lifecycle.m_2.ON_STOP);
                        fLifecycleOwner.d = true;
                    }
                    return;
                }
                case 22: {
                    DeferredAction jOwner = (DeferredAction) this.target;
                    Intrinsics.checkNotNullParameter(jOwner, "this$0");
                    // The stored action runs at most once: it is cleared only after it returns, so
                    // an action that throws stays stored.
                    Runnable onBack = jOwner.action;
                    if (onBack != null) {
                        onBack.run();
                        jOwner.action = null;
                    }
                    return;
                }
                case 23: {
                    SyncController cache = (SyncController) this.target;
                    // Does nothing without a connection. Otherwise prepare runs, and then under
                    // registry.lock each key in pendingKeys that is still in entries gets
                    // refreshed; a null pendingKeys means every registry key is refreshed.
                    if (cache.connection != null) {
                        cache.prepare();
                        SyncRegistry registry = (SyncRegistry) cache.registry;
                        Intrinsics.checkNotNull(registry);
                        Set keys = cache.pendingKeys;
                        Object lock = registry.lock;
                        synchronized (lock) {
                            for (Iterator iterator = (keys == null ? registry.entries.keySet() : keys).iterator(); iterator.hasNext();) {
                                SyncKey key = (SyncKey) iterator.next();
                                if (registry.entries.containsKey(key)) {
                                    registry.refresh((SyncEntry) registry.entries.get(key));
                                }
                            }
                        }
                    }
                    return;
                }
                case 24:
                    ((Engine) ((EngineHolder) this.target).engine).jni.prefetchDefaultFontManager();
                    return;
                case 25: {
                    FrameCapturer fc = (FrameCapturer) this.target;
                    FrameCapturer.a(fc);
                    return;
                }
                case 26: {
                    MethodChannel.Result consumer = (MethodChannel.Result) this.target;
                    consumer.notImplemented();
                    return;
                }
                case 27: {
                    StreamSink sink = (StreamSink) this.target;
                    sink.endOfStream();
                    return;
                }
                case 28: {
                    DispatchTask dispatch = (DispatchTask) this.target;
                    dispatch.invoke();
                    return;
                }
                default: {
                    // Any code not listed above, including a negative code or one above 28, lands
                    // here and calls c(false) on the target.
                    io.flutter.plugin.platform.i_2 platform = (io.flutter.plugin.platform.i_2) this.target;
                    platform.c(false);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; it lets the
            // compiler treat the catch as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from run() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original Throwable leaves the
        // method unchanged.
        throw (T) thrown;
    }
}
