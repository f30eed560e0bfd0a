/*
 * Runs one of many small jobs behind a single Runnable, so a caller can post work to an executor,
 * handler or UI thread without declaring a class for each job. run() picks the job by taskId and
 * casts the three untyped slots to the types that job expects. The larger jobs live in private
 * helpers: reacting to a billing connection result (reconnect with backoff, report errors, or
 * finish connecting), reporting initial attributes, and WebRTC renderer calls. The default branch
 * closes a billing client and reports its result once through a shared AtomicBoolean. Nothing is
 * checked when a task is built, so a slot of the wrong type only fails when run() reaches its
 * cast.
 */
package app.billing.tasks;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;

import com.zalmenex.app.MainActivity;

import app.core.SessionHolder;
import attributes.PrimaryFlagAttribute;
import attributes.SecondaryFlagAttribute;
import attributes.UserIdAttribute;
import backendimpl.TransportFactory;
import backends.TransportBackend;
import billing.BillingController;
import billing.LogMessageSupplier;
import billing.WarningSupplier;
import billing.BillingClientCore;
import billing.BillingOutcome;
import billingconnect.ResultHolder;
import billingconnect.StoreErrorWrapper;
import billingutil.AttributeMapper;
import billingutil.BillingErrors;
import billingutil.ErrorText;
import billingutil.SchemaKeys;
import bridge.BillingRequest;
import io.flutter.plugin.common.MethodChannel;
import purchases.callbacks.PurchasesCallback;
import callbacks.ValueSupplier;
import channel.ChannelProxy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import diagnostics.DiagnosticsTracker;
import diagnostics.ErrorCategory;
import diagnostics.TrackerState;
import app.callbacks.LoadCallback;
import errorlog.ErrorSupplier;
import kotlin.NoWhenBranchMatchedException;
import fontrequest.FontRequests;
import format.LogFormatter;
import futures.Completer;
import items.ItemValues;
import listeners.ListenerHolder;
import logsink.LogSink;
import kotlin.Pair;
import purchaseslog.AppConfig;
import purchaseslog.LogSettings;
import purchaseslog.LogSource;
import purchaseslog.LogSourceSwitchMap;
import purchaseslog.PurchasesLogger;
import records.ItemEntry;
import registry.EntryRegistry;
import scheduling.Scheduler;
import screens.BillingPurchase;
import screens.ErrorListener;
import service.ListenerTarget;
import service.ServiceProxy;
import settings.SettingsSnapshot;
import settings.StoreHolder;
import sinks.PropertySink;
import store.CacheHolder;
import store.ConnectionJob;
import store.LogEntry;
import app.logging2.LogHandler;
import app.logging2.LogLevel;
import app.logging2.G0_2;
import app.logging2.H0_2;
import store.StoreMessageSupplier;
import taskqueue.TaskQueue;
import app.transfer.ErrorReply;
import app.transfer.ReceiveStorage;
import app.transfer.ResultReply;
import app.transfer.PublishResultRunnable;
import transport.ConnectionCallback;
import transport.ConnectionRequest;
import transportcallback.ScheduleCallback;
import transportscheduling.ScheduleTask;
import transportscheduling.TransportHolder;
import purchases.internal.PurchasesWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * Runnable that performs one of several small tasks, selected by {@link #taskId},
 * on up to three captured values.
 */
public final class BillingTask implements Runnable {

    /**
     * Chooses the branch in run(). Ids 0 to 21 each have their own case. Any other value, negative
     * ones included, falls to the default branch, which closes a billing client. The typed
     * constructors fix this to 14, 12 or 16.
     */
    public final int taskId;
    /**
     * What each of the three slots holds depends entirely on taskId. The slots are stored as
     * Object and only cast inside run(). A mismatched type therefore throws ClassCastException
     * when the task runs, not when it is created.
     */
    public final Object first;
    public final Object second;
    /**
     * In most branches this slot holds the receiver of the outcome, such as a callback, completer,
     * result holder or listener. The first two slots hold the inputs.
     */
    public final Object third;
    /** Case 16 tells this callback whether the event was scheduled; only the four-argument constructor sets it. */
    public ScheduleCallback scheduleCallback;

    /**
     * The general constructor takes the id last and checks nothing. The caller must supply slot
     * types that match what run() casts for that id. For example, case 5 posts new
     * BillingTask(resultCallback, "sync_failed", e, 4) to report a failed update through case 4.
     */
    public BillingTask(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a task with id 14: the ChannelProxy goes in first, the request in second and the
     * completer in third. Case 14 submits the request through the proxy's session and settles the
     * completer.
     */
    public BillingTask(ChannelProxy billingAdapter, BillingRequest billingRequest, Completer iBillingCallback) {
        this.taskId = 14;
        Map map = Collections.EMPTY_MAP;
        this.first = billingAdapter;
        this.second = billingRequest;
        this.third = iBillingCallback;
    }

    /**
     * Builds a task with id 12 using the same slot layout as the ChannelProxy constructor, but for
     * a ServiceProxy. When run, case 12 submits through that proxy's session.
     */
    public BillingTask(ServiceProxy billingAdapter, BillingRequest billingRequest, Completer iBillingCallback) {
        this.taskId = 12;
        Map map = Collections.EMPTY_MAP;
        this.first = billingAdapter;
        this.second = billingRequest;
        this.third = iBillingCallback;
    }

    // The schedule callback is kept for case 16, which tells it the outcome.
    public BillingTask(TransportHolder transportHolder, ConnectionRequest connectionRequest, ScheduleCallback scheduleCallback, ConnectionCallback connectionCallback) {
        // Builds a task with id 16 for case 16. The holder goes in first, the request in second
        // and the connection callback in third. That callback is later decorated by the backend
        // that the request names.
        this.taskId = 16;
        this.first = transportHolder;
        this.second = connectionRequest;
        this.third = connectionCallback;
        this.scheduleCallback = scheduleCallback;
    }

    /**
     * Reacts to a billing connection result. first holds the client the result came from, second
     * the controller and third the response. The labeled block reconnect splits the codes three
     * ways. Leaving it by break, or by skipping its body for code 6, leads to the
     * warning-and-retry path at the end. Codes 4, 7 and 8 reach only a warning log. Codes -2 and 3
     * report an error, and 0 completes the connection. Any unlisted code returns with no effect.
     */
    private final void handleBillingResult() {
        BillingClientCore billingClient = (BillingClientCore) this.first;
        BillingController controller = (BillingController) this.second;
        BillingOutcome response = (BillingOutcome) this.third;
        // Results for a client that has since been replaced are ignored.
        if (billingClient == null || controller.billingClient == billingClient) {
            int code = response.responseCode;
            reconnect: {
                // For code 6 the whole body of the labeled block is skipped, so control falls
                // straight to the reconnection path after it.
                if (code != 6) {
                    // Codes 7 and 8 skip the switch below and land on the warning-only logging
                    // that follows it.
                    if (code != 7 && code != 8) {
                        if (code == 12) {
                            break reconnect;
                        }
                        // Inside the switch, a break reconnect goes to the retry path and a plain
                        // break (code 4) goes to the warning log. A return ends handling. Any code
                        // not listed, such as 5, reaches the default case and returns without
                        // logging anything.
                        switch (code) {
                            case -2:
                            case 3: {
                                // The description from ErrorText is placed into whichever of the
                                // two messages below is chosen.
                                String description = ErrorText.describe(response);
                                G0_2 error;
                                // This is an exact string match on the debug message.
                                // Objects.equals treats a null message as no match, so a null
                                // message takes the general branch.
                                if (Objects.equals(response.debugMessage, "Google Play In-app Billing API version is less than 3")) {
                                    // Arrays.copyOf over a one-element array just builds the
                                    // varargs array for String.format. The single %s is replaced
                                    // by the description.
                                    String message = String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                                            Arrays.copyOf(new Object[]{description}, 1));
                                    // For this specific debug message the error code is always
                                    // StoreProblemError. In the other branch the code is mapped
                                    // from the numeric response code by BillingErrors.fromCode.
                                    // Both branches log the error before the connected state is
                                    // touched.
                                    error = new G0_2(H0_2.StoreProblemError, message);
                                    PurchasesLogger.logError(error);
                                } else {
                                    String message = String.format("Billing is not available in this device. %s",
                                            Arrays.copyOf(new Object[]{description}, 1));
                                    error = BillingErrors.fromCode(response.responseCode, message);
                                    PurchasesLogger.logError(error);
                                }
                                DiagnosticsTracker tracker = controller.diagnosticsTracker;
                                // The controller is marked disconnected only when all three hold:
                                // a tracker exists, the tracker's state is not DISABLED, and
                                // nothing is pending in purchasesState. Otherwise the connected
                                // flag is left as it was, but the error is still delivered below.
                                if (tracker != null && tracker.state.get() != TrackerState.DISABLED
                                        && controller.purchasesState.getPending() == null) {
                                    controller.setConnected(false);
                                }
                                // For codes -2 and 3 this is the only notification to the
                                // controller. The method then returns without scheduling any
                                // retry.
                                controller.notifyError(error);
                                return;
                            }
                            case -1:
                            case 1:
                            case 2:
                                break reconnect;
                            case 0: {
                                LogSource source = LogSource.DEBUG;
                                // The supplier builds its message only when invoked. The level
                                // cases below call it only after the level check passes, but the
                                // error cases always call it.
                                LogMessageSupplier supplier = new LogMessageSupplier(source, controller, 1);
                                // All logging blocks in this class share this pattern. The
                                // generated switch map turns the source's ordinal into a case
                                // number from 1 to 14, and that case picks the level. Cases 2, 6,
                                // 12 and 14 log as errors with no level check. A source missing
                                // from the map hits default and throws NoWhenBranchMatchedException.
                                // Here that would abort the connection steps that follow.
                                switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                                    case 1: {
                                        LogLevel level = LogLevel.DEBUG;
                                        LogHandler handler = PurchasesLogger.handler;
                                        // A message is emitted only when the configured minimum
                                        // level does not rank after this level in LogLevel's
                                        // order, that is, when compareTo returns zero or less.
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 2:
                                        // The error cases skip the minimum-level check entirely
                                        // and pass no throwable to the handler.
                                        PurchasesLogger.handler.error((String) supplier.invoke(), null);
                                        break;
                                    case 3: {
                                        LogLevel level = LogLevel.WARN;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 4: {
                                        LogLevel level = LogLevel.INFO;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 5: {
                                        LogLevel level = LogLevel.DEBUG;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 6:
                                        PurchasesLogger.handler.error((String) supplier.invoke(), null);
                                        break;
                                    case 7: {
                                        LogLevel level = LogLevel.INFO;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 8: {
                                        LogLevel level = LogLevel.DEBUG;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 9: {
                                        LogLevel level = LogLevel.DEBUG;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 10: {
                                        LogLevel level = LogLevel.WARN;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 11: {
                                        LogLevel level = LogLevel.WARN;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 12:
                                        PurchasesLogger.handler.error((String) supplier.invoke(), null);
                                        break;
                                    case 13: {
                                        LogLevel level = LogLevel.WARN;
                                        LogHandler handler = PurchasesLogger.handler;
                                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                                        }
                                        break;
                                    }
                                    case 14:
                                        PurchasesLogger.handler.error((String) supplier.invoke(), null);
                                        break;
                                    default:
                                        // Reaching this case means the map returned a number
                                        // outside 1 to 14 for the source. The exception leaves
                                        // run() and cancels the connection handling below.
                                        throw new NoWhenBranchMatchedException();
                                }
                                ConnectionJob job;
                                // The job reference is read under the controller's monitor, but
                                // cancel() runs after the lock is released. This keeps the
                                // cancellation work out of the synchronized region.
                                synchronized (controller) {
                                    job = controller.connectionJob;
                                }
                                if (job != null) {
                                    job.cancel();
                                }
                                // The controller is told it is connected before the delay is
                                // reset. If onConnected throws, retryDelay keeps its grown value.
                                controller.onConnected();
                                // The backoff goes back to its starting value. The next failure
                                // then schedules a retry after 1000 ms again rather than after the
                                // last doubled delay.
                                controller.retryDelay = 1000L;
                                // Without a diagnostics tracker there is nowhere to report to, so
                                // the feature probe below is skipped entirely.
                                if (controller.diagnosticsTracker == null) {
                                    return;
                                }
                                BillingClientCore client = controller.billingClient;
                                BillingOutcome featureResponse = null;
                                if (client != null) {
                                    // The probe runs only when the controller currently has a
                                    // client. A null client leaves featureResponse null, and the
                                    // method returns without tracking.
                                    featureResponse = client.isFeatureSupported("fff");
                                }
                                if (featureResponse != null) {
                                    int featureCode = featureResponse.responseCode;
                                    // Only a feature response of -2 produces a diagnostics event.
                                    // Every other code, including success, returns silently.
                                    if (featureCode == -2) {
                                        DiagnosticsTracker tracker = controller.diagnosticsTracker;
                                        String debugMessage = featureResponse.debugMessage;
                                        ErrorCategory category = ErrorCategory.PRODUCT_DETAILS_NOT_SUPPORTED;
                                        AppConfig appConfig = tracker.appConfig;
                                        String playStoreVersion = appConfig.playStoreVersion;
                                        // A null store or services version is replaced with an
                                        // empty string, so those two map values are never null.
                                        // The debug message is passed through as it is and may be
                                        // null.
                                        String storeVersion = playStoreVersion == null ? "" : playStoreVersion;
                                        Pair storeVersionPair = new Pair("play_store_version", storeVersion);
                                        String playServicesVersion = appConfig.playServicesVersion;
                                        String servicesVersion = playServicesVersion != null ? playServicesVersion : "";
                                        Pair[] pairs = new Pair[4];
                                        pairs[0] = storeVersionPair;
                                        pairs[1] = new Pair("play_services_version", servicesVersion);
                                        Integer responseCode = featureCode;
                                        pairs[2] = new Pair("billing_response_code", responseCode);
                                        pairs[3] = new Pair("billing_debug_message", debugMessage);
                                        // The four pairs are turned into one map and recorded
                                        // under PRODUCT_DETAILS_NOT_SUPPORTED. The response code
                                        // goes in boxed as an Integer.
                                        tracker.trackEvent(category, MapsKt.mapOf(pairs));
                                        return;
                                    }
                                }
                                return;
                            }
                            // Code 4 breaks out of the switch only. It therefore joins codes 7 and
                            // 8 at the warning log and never reaches the retry path.
                            case 4:
                                break;
                            // Unlisted codes end handling with no log, no error and no retry.
                            default:
                                return;
                        }
                    }
                    // Codes 4, 7 and 8 are only logged.
                    LogSource source = LogSource.GOOGLE_WARNING;
                    // This warning is evaluated lazily like the other suppliers. Every case below
                    // returns, so these codes never schedule a reconnection.
                    WarningSupplier supplier = new WarningSupplier(source, response, 2);
                    switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                        case 1: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 2:
                            PurchasesLogger.handler.error((String) supplier.invoke(), null);
                            return;
                        case 3: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 4: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 5: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 6:
                            PurchasesLogger.handler.error((String) supplier.invoke(), null);
                            return;
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 8: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 10: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 11: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 12:
                            PurchasesLogger.handler.error((String) supplier.invoke(), null);
                            return;
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            LogHandler handler = PurchasesLogger.handler;
                            if (LogSettings.minLevel.compareTo(level) <= 0) {
                                handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                            }
                            return;
                        }
                        case 14:
                            PurchasesLogger.handler.error((String) supplier.invoke(), null);
                            return;
                        default:
                            // A source outside the map throws here instead of returning, and the
                            // exception propagates out of run().
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
            // Codes 6, 12, -1, 1 and 2 lead to a reconnection attempt.
            LogSource warningSource = LogSource.GOOGLE_WARNING;
            // The warning is always logged first on the reconnection path, whether or not a retry
            // is already pending.
            WarningSupplier warning = new WarningSupplier(warningSource, response, 1);
            // The map array is kept in a local because the two retry logs below index it again.
            int[] switchMap = LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource;
            switch (switchMap[warningSource.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 2:
                    PurchasesLogger.handler.error((String) warning.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 6:
                    PurchasesLogger.handler.error((String) warning.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 12:
                    PurchasesLogger.handler.error((String) warning.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) warning.invoke());
                    }
                    break;
                }
                case 14:
                    PurchasesLogger.handler.error((String) warning.invoke(), null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The flag stops retries from piling up. While it is set, further failures only log at
            // the bottom and do not schedule again.
            if (!controller.retryScheduled) {
                LogSource retrySource = LogSource.WARNING;
                LogMessageSupplier retryMessage = new LogMessageSupplier(retrySource, controller, 2);
                switch (switchMap[retrySource.ordinal()]) {
                    case 1: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 2:
                        PurchasesLogger.handler.error((String) retryMessage.invoke(), null);
                        break;
                    case 3: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 4: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 5: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 6:
                        PurchasesLogger.handler.error((String) retryMessage.invoke(), null);
                        break;
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 8: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 10: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 11: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 12:
                        PurchasesLogger.handler.error((String) retryMessage.invoke(), null);
                        break;
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) retryMessage.invoke());
                        }
                        break;
                    }
                    case 14:
                        PurchasesLogger.handler.error((String) retryMessage.invoke(), null);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The flag is raised before the retry is requested. Any result that arrives while
                // it stays set takes the logging-only branch below.
                controller.retryScheduled = true;
                // The retry uses the current delay, and the delay doubles only afterwards.
                // Starting from 1000 ms, successive retries wait 1000, 2000, 4000 and so on up to
                // 512000 ms. The next doubling to 1024000 is clamped to 900000, and every later
                // retry waits 900000 ms until code 0 resets the delay to 1000.
                controller.retryAfter(controller.retryDelay);
                // Exponential backoff, capped at 15 minutes.
                controller.retryDelay = Math.min(controller.retryDelay * 2, 900000L);
                return;
            }
            // A retry is already scheduled, so this failure is only logged. No new retry is
            // requested and retryDelay is left unchanged.
            LogSource pendingSource = LogSource.WARNING;
            ValueSupplier pending = new ValueSupplier(pendingSource, 25);
            switch (switchMap[pendingSource.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 2:
                    PurchasesLogger.handler.error((String) pending.invoke(), null);
                    break;
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 6:
                    PurchasesLogger.handler.error((String) pending.invoke(), null);
                    break;
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 12:
                    PurchasesLogger.handler.error((String) pending.invoke(), null);
                    break;
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    LogHandler handler = PurchasesLogger.handler;
                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) pending.invoke());
                    }
                    break;
                }
                case 14:
                    PurchasesLogger.handler.error((String) pending.invoke(), null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Builds the initial attribute map and hands it to the callback in third. The app user id is
     * read from storage through the Application in second, and first is not used by this task.
     */
    private final void reportInitParams() {
        Pair[] pairs = new Pair[3];
        // second must be an Application. If the stored id comes back null, it is placed into the
        // pair as null.
        String appUserId = PurchasesWrapper.readStoredAppUserId((Application) this.second);
        String userIdKey = UserIdAttribute.INSTANCE.key;
        pairs[0] = new Pair(userIdKey, appUserId);
        String primaryKey = PrimaryFlagAttribute.INSTANCE.key;
        // Both flag attributes are always sent as the string "true", never as a boolean, and
        // neither depends on any input.
        pairs[1] = new Pair(primaryKey, "true");
        String secondaryKey = SecondaryFlagAttribute.INSTANCE.key;
        pairs[2] = new Pair(secondaryKey, "true");
        // The three pairs keep their insertion order in the LinkedHashMap: user id, then primary,
        // then secondary. They are then converted by AttributeMapper before being delivered.
        LinkedHashMap map = AttributeMapper.toAttributes(MapsKt.mapOf(pairs));
        ((PurchasesCallback) this.third).invoke(map);
    }

    /**
     * The slot contract for id 19 is: first an EglRenderer, second a CountDownLatch, third a frame
     * listener. All three are passed to a static helper on EglRenderer.
     */
    private final void addFrameListener() {
        CountDownLatch latch = (CountDownLatch) this.second;
        EglRenderer.f((EglRenderer) this.first, latch, (EglRenderer.FrameListener) this.third);
    }

    /**
     * Id 20 uses the same slot layout as id 19, except that third must be a render listener
     * instead of a frame listener.
     */
    private final void addRenderListener() {
        CountDownLatch latch = (CountDownLatch) this.second;
        EglRenderer.b((EglRenderer) this.first, latch, (EglRenderer.RenderListener) this.third);
    }

    /**
     * The slot contract for id 21 is: first the VideoFileRenderer, second an I420 buffer and third
     * the VideoFrame. Note that the buffer and the frame come from different slots.
     */
    private final void renderVideoFrame() {
        VideoFrame frame = (VideoFrame) this.third;
        VideoFileRenderer.d((VideoFileRenderer) this.first, (VideoFrame.I420Buffer) this.second, frame);
    }

    @Override
    public final void run() {
        // Each case casts the slots for its own id and returns. Ids 17 to 21 delegate to the
        // private helpers above, and every other id falls to the default close path.
        switch (this.taskId) {
            case 0: {
                // Case 0 resolves a font provider, gives its worker the executor and starts an
                // asynchronous load. Any failure is reported through the callback in second.
                FontProvider fontProvider = (FontProvider) this.first;
                LoadCallback fontCallback = (LoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A null lookup is turned into a RuntimeException inside the try. It is
                    // handled by the same catch as any other failure.
                    FontLoaderResult loaderResult = FontRequests.findProvider(fontProvider.request);
                    if (loaderResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestLoader worker = loaderResult.loader;
                    // The executor is assigned under the worker's own lock before load() is
                    // called, so the load that follows already has it.
                    synchronized (worker.lock) {
                        worker.executor = threadPoolExecutor;
                    }
                    // The reply task receives both the callback and the executor, so the outcome
                    // of the load can be delivered through it.
                    loaderResult.loader.load(new FontReplyTask(fontCallback, threadPoolExecutor));
                } catch (Throwable th) {
                    // Any Throwable, Errors included, fails the callback. The executor is then
                    // shut down so that it accepts no further work.
                    fontCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 1: {
                // Case 1 forwards a method name (second) and an argument map (third) over the
                // sink's channel, with no result callback. If no channel is set, the call is
                // dropped silently.
                MethodChannel channel = ((LogSink) this.first).channel;
                if (channel != null) {
                    channel.invokeMethod((String) this.second, (Map) this.third, null);
                }
                return;
            }
            case 2: {
                // Case 2 delivers an error if first is non-null, and otherwise the list in third
                // as a success. Exactly one of the two callbacks runs.
                Throwable error = (Throwable) this.first;
                ErrorListener errorListener = (ErrorListener) this.second;
                if (error != null) {
                    errorListener.callback.onError(error);
                } else {
                    errorListener.callback.onSuccess((List) this.third);
                }
                return;
            }
            case 3: {
                // Case 3 scans the list in order and keeps only the first purchase whose tag
                // equals the given string. Objects.equals makes a null tag match a null string.
                ArrayList list = (ArrayList) this.first;
                B_2 observer = (B_2) this.second;
                String tag = (String) this.third;
                try {
                    Object match = null;
                    for (Object candidate : list) {
                        // Every element is cast to BillingPurchase. A ClassCastException is not
                        // caught, because only IllegalArgumentException is handled below.
                        if (Objects.equals(((BillingPurchase) candidate).getTag(), tag)) {
                            match = candidate;
                            break;
                        }
                    }
                    BillingPurchase billingPurchase = (BillingPurchase) match;
                    // If there is no matching purchase, or its live-data value is null, the task
                    // ends without touching the observer.
                    if (billingPurchase != null) {
                        A_2 liveData = billingPurchase.getLiveData();
                        if (liveData != null) {
                            liveData.i(observer);
                            return;
                        }
                    }
                    return;
                } catch (IllegalArgumentException ignored) {
                    // Ignored.
                }
                return;
            }
            case 4: {
                // Case 4 sends an error made of a code (second) and the exception's message, which
                // may be null, with null details.
                String message = ((Throwable) this.third).getMessage();
                ((MethodChannel.Result) this.first).error((String) this.second, message, null);
                return;
            }
            case 5: {
                // Case 5 updates the storage's app with the number. A success posts a null result
                // through the callback.
                ReceiveStorage receiveStorage = (ReceiveStorage) this.first;
                Integer num = (Integer) this.second;
                MethodChannel.Result resultCallback = (MethodChannel.Result) this.third;
                try {
                    receiveStorage.app.update(num);
                    // postResult is inside the try, so an exception thrown while posting the
                    // success is also reported as a failure.
                    receiveStorage.postResult(null, resultCallback);
                } catch (Exception e) {
                    // The failure is posted to the storage's handler as an id-4 task with the code
                    // "sync_failed". The exception's message becomes the error text.
                    receiveStorage.handler.post(new BillingTask(resultCallback, "sync_failed", e, 4));
                }
                return;
            }
            case 6: {
                // Case 6 updates the activity's controller and reports the outcome on the UI
                // thread. A success uses ResultReply and any Exception uses ErrorReply.
                MainActivity hotspotActivity = (MainActivity) this.first;
                Integer num = (Integer) this.second;
                MethodChannel.Result resultCallback = (MethodChannel.Result) this.third;
                int none = MainActivity.NONE;
                try {
                    hotspotActivity.getZalmeNexApplication().update(num);
                    hotspotActivity.runOnUiThread(new ResultReply(resultCallback, 0));
                } catch (Exception e) {
                    hotspotActivity.runOnUiThread(new ErrorReply(resultCallback, e, 1));
                }
                return;
            }
            case 7: {
                // Case 7 sends a "hotspotEvent" with the type from second and the message from
                // third. It does nothing when the activity has no channel.
                MethodChannel hotspotState = ((MainActivity) this.first).hotspotState;
                if (hotspotState != null) {
                    hotspotState.invokeMethod("hotspotEvent",
                            MapsKt.mapOf(new Pair("type", (String) this.second), new Pair("message", (String) this.third)), null);
                }
                return;
            }
            case 8: {
                // Case 8 runs the finisher on the current thread and posts the outcome to the
                // session's handler. Catching Throwable means even Errors are reported through the
                // callback.
                kotlin.jvm.functions.Function0 finisher = (kotlin.jvm.functions.Function0) this.first;
                SessionHolder sessionHolder = (SessionHolder) this.second;
                MethodChannel.Result resultCallback = (MethodChannel.Result) this.third;
                try {
                    Object value = finisher.invoke();
                    ((Handler) sessionHolder.handler).post(new PublishResultRunnable(resultCallback, value, 3));
                } catch (Throwable error) {
                    ((Handler) sessionHolder.handler).post(new BillingTask(resultCallback, "sha256_failed", error, 4));
                }
                return;
            }
            case 9: {
                // Case 9 turns each entry into a pair of its type's key and its values. It merges
                // those pairs into the property map in first and then passes the map to the sink.
                List entries = (List) this.second;
                // The capacity comes from CollectionsKt.collectionSizeOrDefault with 10 as the fallback. It is
                // only a sizing hint and does not limit the number of entries.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (ItemEntry entry : (Iterable<ItemEntry>) entries) {
                    String key = entry.type().key();
                    List values = ItemValues.valuesOf(entry);
                    list.add(new Pair(key, values));
                }
                LinkedHashMap properties = (LinkedHashMap) this.first;
                // The map in first is changed in place, so the sink receives the same instance
                // that the caller passed in.
                MapsKt.putAll(properties, list);
                ((PropertySink) this.third).accept(properties);
                return;
            }
            case 10: {
                // Case 10 collects the cache's entries for every schema key, skipping keys that
                // have no entry. It adds all but one of them to the registry and then notifies
                // once.
                CacheHolder cache = ((StoreHolder) this.first).cache;
                Iterable keys = SchemaKeys.keysOf(cache);
                ArrayList found = new ArrayList<>();
                for (String key : (Iterable<String>) keys) {
                    LogEntry entry = cache.get(key);
                    if (entry != null) {
                        found.add(entry);
                    }
                }
                // Every entry except the excluded one is registered again.
                ArrayList remaining = new ArrayList<>();
                for (Object candidate : found) {
                    String id = ((LogEntry) candidate).id;
                    LogEntry excluded = (LogEntry) this.third;
                    // If the excluded entry is null, each id is compared with null, so nothing is
                    // removed. For example, with ids a, b and c and b excluded, only a and c are
                    // added.
                    if (!id.equals(excluded != null ? excluded.id : null)) {
                        remaining.add(candidate);
                    }
                }
                SettingsSnapshot snapshot = (SettingsSnapshot) this.second;
                EntryRegistry entriesRegistry = snapshot.entries;
                // Entries are added in the order the keys were returned, minus the excluded one.
                for (LogEntry entry : (ArrayList<LogEntry>) remaining) {
                    entriesRegistry.add(entry);
                }
                EntryRegistry observers = snapshot.observers;
                // The listener fires exactly once after all additions, even when no entries were
                // added.
                observers.listener.onChanged();
                return;
            }
            case 11:
                // Case 11 runs one of two runnables synchronously on the current thread: second if
                // the proxy is active, third otherwise.
                if (((ServiceProxy) this.first).active) {
                    ((Runnable) this.second).run();
                } else {
                    ((Runnable) this.third).run();
                }
                return;
            case 12: {
                // Case 12 submits the request through the service proxy's session. The completer
                // is set to null once submit returns normally.
                BillingRequest request = (BillingRequest) this.second;
                Map map = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                ServiceProxy billingAdapter = (ServiceProxy) this.first;
                try {
                    billingAdapter.session.submit(request);
                    completer.set(null);
                } catch (RuntimeException e) {
                    // Only RuntimeException settles the completer as failed. An Error propagates
                    // out of run() and leaves the completer unsettled.
                    completer.setException(e);
                }
                return;
            }
            case 13:
                ((ListenerHolder) this.first).notifyListener((ListenerTarget) this.second, (Map.Entry) this.third);
                return;
            case 14: {
                // Case 14 follows the same steps as case 12, but submits through the
                // ChannelProxy's session.
                BillingRequest request = (BillingRequest) this.second;
                Map map = Collections.EMPTY_MAP;
                Completer completer = (Completer) this.third;
                ChannelProxy billingAdapter = (ChannelProxy) this.first;
                try {
                    billingAdapter.session.submit(request);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 15:
                // Case 15 is case 11 for a ChannelProxy: it runs second when the proxy is active
                // and third otherwise.
                if (((ChannelProxy) this.first).active) {
                    ((Runnable) this.second).run();
                } else {
                    ((Runnable) this.third).run();
                }
                return;
            case 16: {
                // Case 16 routes a connection request to the transport backend registered under
                // the request's backend name.
                ConnectionRequest connectionRequest = (ConnectionRequest) this.second;
                String backendName = connectionRequest.backendName;
                ConnectionCallback connectionCallback = (ConnectionCallback) this.third;
                TransportHolder transportHolder = (TransportHolder) this.first;
                Logger logger = TransportHolder.LOGGER;
                try {
                    TransportBackend backend = transportHolder.backendRegistry.get(backendName);
                    if (backend == null) {
                        // An unknown name logs a warning and fails the schedule callback.
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The callback is wrapped by the backend first. The ScheduleTask (id 0)
                        // then runs it on the holder's scheduler instead of on this thread.
                        ConnectionCallback decorated = ((TransportFactory) backend).decorate(connectionCallback);
                        TaskQueue taskQueue = transportHolder.scheduler;
                        ScheduleTask task = new ScheduleTask(transportHolder, connectionRequest, decorated, 0);
                        ((Scheduler) taskQueue).execute(task);
                        scheduleCallback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Any Exception from the lookup, the decoration or the execute call is logged
                    // with its message and passed to the schedule callback; run() returns normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.onSchedule(e);
                }
                return;
            }
            // Ids 17 to 21 need more steps or helper calls than fit inline, so they delegate to
            // the private methods above.
            case 17:
                handleBillingResult();
                return;
            case 18:
                reportInitParams();
                return;
            case 19:
                addFrameListener();
                return;
            case 20:
                addRenderListener();
                return;
            case 21:
                renderVideoFrame();
                return;
            default: {
                // The default branch takes the client to close, a flag shared by every path that
                // may report, and the holder that receives the single result.
                BillingClientCore billingClient = (BillingClientCore) this.first;
                AtomicBoolean finished = (AtomicBoolean) this.second;
                ResultHolder resultHolder = (ResultHolder) this.third;
                // Closes the client; the result is reported only once, later calls are logged.
                closeFailed: {
                    try {
                        try {
                            // Three outcomes follow from this call. A normal return goes to the
                            // check at 1222. An IllegalArgumentException is logged and leaves the
                            // labeled block. Any other Throwable is handled by the outer catch and
                            // rethrown.
                            billingClient.endConnection();
                        } catch (IllegalArgumentException e) {
                            // This catch only logs. The tag is built by plain concatenation of the
                            // prefix and the level name rather than through appendName.
                            LogSource source = LogSource.GOOGLE_ERROR;
                            ErrorSupplier errorSupplier = new ErrorSupplier(source, e, 1);
                            switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                                case 1: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 2:
                                    PurchasesLogger.handler.error((String) errorSupplier.invoke(), null);
                                    break;
                                case 3: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 4: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.info("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 5: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 6:
                                    PurchasesLogger.handler.error((String) errorSupplier.invoke(), null);
                                    break;
                                case 7: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.info("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 8: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 9: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 10: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 11: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 12:
                                    PurchasesLogger.handler.error((String) errorSupplier.invoke(), null);
                                    break;
                                case 13: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                                    }
                                    break;
                                }
                                case 14:
                                    PurchasesLogger.handler.error((String) errorSupplier.invoke(), null);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // Leaving the labeled block skips the normal-return handling and goes
                            // to the check after it.
                            break closeFailed;
                        }
                    } catch (Throwable th) {
                        // getAndSet reads and raises the flag in one atomic step. Of several tasks
                        // sharing it, only the first completes the holder, and the rest only log.
                        if (finished.getAndSet(true)) {
                            LogSource source = LogSource.GOOGLE_ERROR;
                            StoreMessageSupplier messageSupplier = new StoreMessageSupplier(source, 0);
                            switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                                case 1: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 2:
                                    PurchasesLogger.handler.error((String) messageSupplier.invoke(), null);
                                    break;
                                case 3: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 4: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 5: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 6:
                                    PurchasesLogger.handler.error((String) messageSupplier.invoke(), null);
                                    break;
                                case 7: {
                                    LogLevel level = LogLevel.INFO;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 8: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 9: {
                                    LogLevel level = LogLevel.DEBUG;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 10: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 11: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 12:
                                    PurchasesLogger.handler.error((String) messageSupplier.invoke(), null);
                                    break;
                                case 13: {
                                    LogLevel level = LogLevel.WARN;
                                    LogHandler handler = PurchasesLogger.handler;
                                    if (LogSettings.minLevel.compareTo(level) <= 0) {
                                        handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                                    }
                                    break;
                                }
                                case 14:
                                    PurchasesLogger.handler.error((String) messageSupplier.invoke(), null);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            // Even on failure the holder receives FALSE. The original Throwable is
                            // then rethrown out of run().
                            resultHolder.complete(Boolean.FALSE);
                        }
                        throw th;
                    }
                    // This is the normal return from endConnection. Like the exception paths, it
                    // completes with FALSE if it gets there first, and it logs with 28 where the
                    // IllegalArgumentException path uses 29.
                    if (finished.getAndSet(true)) {
                        LogSource source = LogSource.GOOGLE_ERROR;
                        StoreErrorWrapper storeErrorWrapper = new StoreErrorWrapper(source, 28);
                        switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                            case 1: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 2:
                                PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                                return;
                            case 3: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 4: {
                                LogLevel level = LogLevel.INFO;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 5: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 6:
                                PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                                return;
                            case 7: {
                                LogLevel level = LogLevel.INFO;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 8: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 9: {
                                LogLevel level = LogLevel.DEBUG;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 10: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 11: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 12:
                                PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                                return;
                            case 13: {
                                LogLevel level = LogLevel.WARN;
                                LogHandler handler = PurchasesLogger.handler;
                                if (LogSettings.minLevel.compareTo(level) <= 0) {
                                    handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                                }
                                return;
                            }
                            case 14:
                                PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                                return;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    // Every path that completes the holder supplies Boolean.FALSE. The outcome of
                    // endConnection changes only what is logged, never the value.
                    resultHolder.complete(Boolean.FALSE);
                    return;
                }
                // This is reached after an IllegalArgumentException was caught. The first task to
                // raise the flag completes the holder, and later ones fall through to the log
                // below.
                if (!finished.getAndSet(true)) {
                    resultHolder.complete(Boolean.FALSE);
                    return;
                }
                LogSource source = LogSource.GOOGLE_ERROR;
                // The argument 29 sets this message apart from the normal-return path's 28, so the
                // log shows which path found the result already delivered.
                StoreErrorWrapper storeErrorWrapper = new StoreErrorWrapper(source, 29);
                switch (LogSourceSwitchMap.$SwitchMap$purchaseslog$LogSource[source.ordinal()]) {
                    case 1: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 2:
                        PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                        return;
                    case 3: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 4: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 5: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 6:
                        PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                        return;
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.info(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 8: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.debug(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 10: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 11: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 12:
                        PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                        return;
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler handler = PurchasesLogger.handler;
                        if (LogSettings.minLevel.compareTo(level) <= 0) {
                            handler.warn(LogFormatter.appendName(level, new StringBuilder("[Purchases] - ")), (String) storeErrorWrapper.invoke());
                        }
                        return;
                    }
                    case 14:
                        PurchasesLogger.handler.error((String) storeErrorWrapper.invoke(), null);
                        return;
                    default:
                        // Like every other log dispatch here, an unmapped source throws instead of
                        // returning, after the holder may already have been completed.
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
