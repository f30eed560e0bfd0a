/*
 * Implements a one-argument function whose behaviour is chosen by an integer kind, with target
 * holding the object that kind acts on. invoke casts both target and the argument to the types its
 * case expects, so a kind must always be paired with a matching target. The cases buffer items
 * into queues and match frame metadata against accepted values. They also forward purchase errors,
 * update a camera use case's rotation, turn focus ranges and barcodes into results, cache
 * entitlement mappings, describe serializer elements, start billing queries, complete a future and
 * release surfaces. Most cases return UnitValue.INSTANCE, and a few return a computed value.
 */
package app.network.flow;

import app.bridge.CameraUseCase;

import usecase.CameraHandle;
import usecase.ConfigBuilder;
import usecase.IdentifiedItem;
import usecase.MutableOptions;
import usecase.OutputConfig;
import usecase.SurfaceHandle;

import app.support.ProductTypes;
import app.support.Rotations;

import purchaseslog.LogSettings;
import purchaseslog.PurchasesLogger;

import numeric.FloatChecks;

import android.hardware.camera2.CaptureResult;
import android.util.Size;

import com.google.android.gms.internal.play_billing.V_2;
import com.google.android.gms.internal.play_billing.y1_2;
import com.google.mlkit.vision.barcode.common.Barcode;

import serializers.PluginDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

import mapping.MappingUpdater;

import org.json.JSONObject;

import pipe.GraphProvider;

import app.logging.ListenerHolder;

import app.logging2.ErrorListener;
import app.logging2.LogHandler;
import app.logging2.LogLevel;
import app.logging2.G0_2;
import app.logging2.H0_2;

import purchases.callbacks.ResultCallback;

import cache.CustomerInfoCache;

import futures.Completer;

import params.QueryParams;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SwitchCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the case in invoke. Any value not listed there takes the default branch, which
     * treats target as a list of surfaces.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind. A mismatch surfaces only as a ClassCastException when
     * invoke runs.
     */
    public final Object target;

    public SwitchCallback(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 and 1 are the same operation on different owners: the argument is appended
            // to the end of the owner's ArrayDeque buffer.
            case 0:
                ((ProcessingQueue) this.target).buffer.addLast(obj);
                return lang.UnitValue.INSTANCE;
            case 1:
                ((ProcessingQueue) this.target).buffer.addLast(obj);
                return lang.UnitValue.INSTANCE;
            // Target maps each result key to its list of accepted values. The frame matches only
            // if every key's value is in its list, and the loop stops at the first miss. An empty
            // map therefore matches every frame. For example, with {K: [x, y]}, a frame whose K is
            // y matches and one whose K is z does not.
            case 2:
                frames.FrameMetadata frameMetadata = (frames.FrameMetadata) obj;
                Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
                Iterator it = ((Map) this.target).entrySet().iterator();
                boolean matches = true;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!CollectionsKt.contains((List) entry.getValue(), frameMetadata.get((CaptureResult.Key) entry.getKey()))) {
                        matches = false;
                        break;
                    }
                }
                return Boolean.valueOf(matches);
            case 3:
                Map deviceIdentifiers = (Map) obj;
                Intrinsics.checkNotNullParameter(deviceIdentifiers, "deviceIdentifiers");
                ((kotlin.jvm.functions.Function1) this.target).invoke(deviceIdentifiers);
                return lang.UnitValue.INSTANCE;
            // The failure is reported with a false flag and an empty collection, so the callback
            // receives no partial results.
            case 4:
                G0_2 error = (G0_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                ((ResultCallback) this.target).onFailure(error, Boolean.FALSE, CollectionsKt.emptyList());
                return lang.UnitValue.INSTANCE;
            // The original error is not passed on as-is. It is wrapped in a new
            // InvalidReceiptError whose message embeds the original's string form.
            case 5:
                G0_2 receiptError = (G0_2) obj;
                Intrinsics.checkNotNullParameter(receiptError, "error");
                ((kotlin.jvm.functions.Function1) this.target).invoke(new G0_2(H0_2.InvalidReceiptError, "Couldn't get Amazon receipt data from RevenueCat backend. Error: " + receiptError));
                return lang.UnitValue.INSTANCE;
            // With no listener registered, the error is dropped without any other effect.
            case 6:
                G0_2 failure = (G0_2) obj;
                Intrinsics.checkNotNullParameter(failure, "it");
                ErrorListener listener = ((ListenerHolder) this.target).listener();
                if (listener != null) {
                    listener.onError(failure);
                }
                return lang.UnitValue.INSTANCE;
            case 7:
                kotlin.sequences.Sequence itemSequence = (kotlin.sequences.Sequence) obj;
                Intrinsics.checkNotNullParameter(itemSequence, "sequence");
                kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.map(itemSequence, new JsonConverter(2));
                ((kotlin.jvm.functions.Function1) this.target).invoke(mapped);
                return lang.UnitValue.INSTANCE;
            // The debug message is built only when the configured log level is DEBUG or more
            // verbose. The clear action runs whatever the log level is.
            case 8:
                LogLevel debugLevel = LogLevel.DEBUG;
                LogHandler handler = PurchasesLogger.handler;
                if (LogSettings.minLevel.compareTo(debugLevel) <= 0) {
                    app.core.AppUtils.appendLevelAndLog(debugLevel, new StringBuilder("[Purchases] - "), handler, "Block store cached UserID cleared if any");
                }
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return lang.UnitValue.INSTANCE;
            // This is a predicate: it is true when the item's id equals the target identifier.
            case 9:
                return Intrinsics.areEqual(((IdentifiedItem) obj).id, (identity.Identifier) this.target);
            case 10:
                // Applies a new target rotation to the scanner's use case. With no use case
                // attached, nothing happens.
                int rotation = (Integer) obj;
                CameraUseCase useCase = ((scanner.ScannerController) this.target).useCase;
                if (useCase != null) {
                    int current = ((OutputConfig) useCase.currentConfig).targetRotation(-1);
                    boolean changed;
                    // A value of -1 means no rotation is set, so an unset rotation always counts
                    // as a change. Only an equal, already-set rotation is skipped.
                    if (current != -1 && current == rotation) {
                        changed = false;
                    } else {
                        // The builder starts from useCaseConfig, not from currentConfig. config is
                        // built before any edits, so previous and the resolution below reflect the
                        // state before the change.
                        ConfigBuilder builder = useCase.builderFor(useCase.useCaseConfig);
                        OutputConfig config = (OutputConfig) builder.build();
                        int previous = config.targetRotation(-1);
                        if (previous == -1 || previous != rotation) {
                            app.bridge.OutputConfigBuilder configBuilder = (app.bridge.OutputConfigBuilder) builder;
                            switch (configBuilder.kind) {
                                case 0:
                                    configBuilder.options.insert(OutputConfig.TARGET_ROTATION, Integer.valueOf(rotation));
                                    break;
                                case 1:
                                    configBuilder.options.insert(OutputConfig.TARGET_ROTATION, Integer.valueOf(rotation));
                                    break;
                                // Builder kinds 0 and 1 set only the target rotation, while any
                                // other builder kind also records it as the applied rotation.
                                default:
                                    MutableOptions options = configBuilder.options;
                                    options.insert(OutputConfig.TARGET_ROTATION, Integer.valueOf(rotation));
                                    options.insert(OutputConfig.APPLIED_ROTATION, Integer.valueOf(rotation));
                                    break;
                            }
                        }
                        if (previous != -1 && rotation != -1 && previous != rotation) {
                            int previousDegrees = Rotations.toDegrees(previous);
                            // A quarter turn swaps the width and height of the resolution.
                            if (Math.abs(Rotations.toDegrees(rotation) - previousDegrees) % 180 == 90) {
                                // The resolution is swapped only if one was set. The swap is
                                // written the same way for every builder kind.
                                Size size = (Size) config.retrieve(OutputConfig.RESOLUTION, null);
                                if (size != null) {
                                    app.bridge.OutputConfigBuilder resizeBuilder = (app.bridge.OutputConfigBuilder) builder;
                                    Size swapped = new Size(size.getHeight(), size.getWidth());
                                    switch (resizeBuilder.kind) {
                                        case 0:
                                            resizeBuilder.options.insert(OutputConfig.RESOLUTION, swapped);
                                            break;
                                        case 1:
                                            resizeBuilder.options.insert(OutputConfig.RESOLUTION, swapped);
                                            break;
                                        default:
                                            resizeBuilder.options.insert(OutputConfig.RESOLUTION, swapped);
                                            break;
                                    }
                                }
                            }
                        }
                        // useCaseConfig is rebuilt first because currentConfig is derived from it.
                        // Without a camera it is used as-is; with one it is merged with the
                        // camera's info and the extra and override configs.
                        useCase.useCaseConfig = builder.build();
                        CameraHandle camera = useCase.camera();
                        if (camera == null) {
                            useCase.currentConfig = useCase.useCaseConfig;
                        } else {
                            useCase.currentConfig = useCase.mergeConfig(camera.info(), useCase.extraConfig, useCase.overrideConfig);
                        }
                        changed = true;
                    }
                    // Listeners are notified only when the configuration was actually rebuilt.
                    if (changed) {
                        useCase.notifyUpdated();
                    }
                }
                return lang.UnitValue.INSTANCE;
            case 11:
                Integer result = (Integer) obj;
                Intrinsics.checkNotNull(result);
                ((kotlin.jvm.functions.Function1) this.target).invoke(result);
                return lang.UnitValue.INSTANCE;
            // Reduces a focus range to a ratio sent as a Double. An explicit fraction is passed
            // through without clamping. Otherwise the result is 0 when start equals end, when the
            // position is zero, or when the position equals start, and 1 when the position equals
            // end. Each of these equality tests goes through FloatChecks.isZero.
            case 12:
                focus.FocusRange range = (focus.FocusRange) obj;
                Float fraction = range.fraction;
                float ratio;
                if (fraction != null) {
                    ratio = fraction;
                } else {
                    float start = range.start;
                    float end = range.end;
                    if (!FloatChecks.isZero(start - end)) {
                        float position = range.current;
                        if (!FloatChecks.isZero(position)) {
                            if (!FloatChecks.isZero(position - end)) {
                                if (FloatChecks.isZero(position - start)) {
                                    ratio = 0.0F;
                                } else {
                                    // Position between start and end, measured on the reciprocal scale.
                                    float inverseStart = 1.0F / start;
                                    // Worked example: with start 1, end 4 and position 2, the
                                    // ratio is (1 − 0.5) / (1 − 0.25) = 0.5 / 0.75 ≈ 0.667.
                                    ratio = (inverseStart - 1.0F / position) / (inverseStart - 1.0F / end);
                                    // Positions outside the start–end span are clamped to the
                                    // nearest end of the [0, 1] range.
                                    if (ratio < 0.0F) {
                                        ratio = 0.0F;
                                    } else if (ratio > 1.0F) {
                                        ratio = 1.0F;
                                    }
                                }
                            } else {
                                ratio = 1.0F;
                            }
                        } else {
                            ratio = 0.0F;
                        }
                    } else {
                        ratio = 0.0F;
                    }
                }
                ((kotlin.jvm.functions.Function1) this.target).invoke(Double.valueOf((double) ratio));
                return lang.UnitValue.INSTANCE;
            case 13:
                Iterable barcodes = (List) obj;
                Intrinsics.checkNotNull(barcodes);
                // The list is presized from sizeOrDefault with 10 as the fallback. Each barcode
                // becomes exactly one map, in the original order.
                int capacity = CollectionsKt.collectionSizeOrDefault(barcodes, 10);
                ArrayList arrayList = new ArrayList(capacity);
                for (Barcode barcode : (Iterable<Barcode>) barcodes) {
                    Intrinsics.checkNotNull(barcode);
                    arrayList.add(scanner.BarcodeMapper.toMap(barcode));
                }
                ((kotlin.jvm.functions.Function1) this.target).invoke(arrayList);
                return lang.UnitValue.INSTANCE;
            case 14:
                G0_2 callbackError = (G0_2) obj;
                Intrinsics.checkNotNullParameter(callbackError, "error");
                ((kotlin.jvm.functions.Function1) this.target).invoke(callbackError);
                return lang.UnitValue.INSTANCE;
            // Both writes happen under the cache's monitor. The inner synchronized block re-enters
            // the same lock, which Java allows. The mapping JSON is stored first and then the
            // current time in milliseconds under its own key. SharedPreferences.apply queues each
            // write without waiting for disk.
            case 15:
                MappingUpdater updater = (MappingUpdater) this.target;
                entitlements.EntitlementMapping productEntitlementMapping = (entitlements.EntitlementMapping) obj;
                Intrinsics.checkNotNullParameter(productEntitlementMapping, "productEntitlementMapping");
                CustomerInfoCache infoCache = (CustomerInfoCache) updater.cache;
                synchronized (infoCache) {
                    JSONObject json = productEntitlementMapping.toJson();
                    infoCache.preferences.edit().putString((String) infoCache.mappingsKey.getValue(), json.toString()).apply();
                    synchronized (infoCache) {
                        Date date = new Date();
                        infoCache.preferences.edit().putLong((String) infoCache.mappingsUpdatedKey.getValue(), date.getTime()).apply();
                    }
                }
                LogLevel debugLevel2 = LogLevel.DEBUG;
                LogHandler handler2 = PurchasesLogger.handler;
                if (LogSettings.minLevel.compareTo(debugLevel2) <= 0) {
                    app.core.AppUtils.appendLevelAndLog(debugLevel2, new StringBuilder("[Purchases] - "), handler2, "Successfully updated product entitlement mappings.");
                }
                return lang.UnitValue.INSTANCE;
            // The argument is ignored, and the holder's stored result is returned.
            case 16:
                return ((app.bridge.StateHolder) this.target).result;
            // Produces "name: serialName" for one element. An index beyond the names or elements
            // arrays throws ArrayIndexOutOfBoundsException.
            case 17:
                int index = (Integer) obj;
                descriptors.GeneratedDescriptor descriptor = (descriptors.GeneratedDescriptor) this.target;
                return descriptor.names[index] + ": " + descriptor.elements[index].serialName();
            // Copies the serializer's annotation list into the descriptor being built, replacing
            // whatever list the builder held.
            case 18:
                descriptors.DescriptorBuilder descriptorBuilder = (descriptors.DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                List annotations = ((serializers.ObjectSerializer) this.target).annotations;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                descriptorBuilder.annotations = annotations;
                return lang.UnitValue.INSTANCE;
            // Same format as kind 17, except the element descriptor is fetched through
            // elementDescriptor instead of read from an array.
            case 19:
                int elementIndex = (Integer) obj;
                PluginDescriptor pluginDescriptor = (PluginDescriptor) this.target;
                return pluginDescriptor.names[elementIndex] + ": " + pluginDescriptor.elementDescriptor(elementIndex).serialName();
            case 20:
                jsontree.JsonNode node = (jsontree.JsonNode) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                // The node is stored under the most recent tag, the last entry in the encoder's
                // tags.
                encoders.TreeEncoder encoder = (encoders.TreeEncoder) this.target;
                encoder.putElement(node, (String) CollectionsKt.last(encoder.tags));
                return lang.UnitValue.INSTANCE;
            // A null error means the precondition passed, so the call runs. Any error goes to the
            // call's own error handler instead, and the call never executes.
            case 21:
                G0_2 callError = (G0_2) obj;
                billingcalls.BillingCall call = (billingcalls.BillingCall) this.target;
                if (callError == null) {
                    call.execute();
                } else {
                    call.errorHandler.invoke(callError);
                }
                return lang.UnitValue.INSTANCE;
            // Starts the call asynchronously with a 30000 ms (30 s) timeout. A fresh AtomicBoolean
            // is shared with the callback for this one call.
            case 22:
                billing.BillingClientCore client = (billing.BillingClientCore) obj;
                Intrinsics.checkNotNullParameter(client, "$this$withConnectedClient");
                AtomicBoolean delivered = new AtomicBoolean(false);
                billingcalls.PendingCall pendingCall = (billingcalls.PendingCall) this.target;
                app.bridge.GuardedCallback callback = new app.bridge.GuardedCallback(delivered, 11, pendingCall);
                // A null future means the call could not be scheduled.
                if (billing.BillingClientCore.executeAsync(new billing.AsyncCall(client, callback), 30000L, new V_2(client, 4, callback), client.uiHandler(), client.executor()) == null) {
                    billing.BillingOutcome outcome = client.failureResult();
                    client.logFailure(13, outcome, y1_2.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    callback.deliver(outcome, null);
                }
                return lang.UnitValue.INSTANCE;
            // requestDate is taken before the query starts and is handed to the listener together
            // with the shared delivery flag.
            case 23:
                billing.BillingClientCore historyClient = (billing.BillingClientCore) obj;
                Intrinsics.checkNotNullParameter(historyClient, "$this$withConnectedClient");
                AtomicBoolean historyDelivered = new AtomicBoolean(false);
                billingcalls.QueryCall historyCall = (billingcalls.QueryCall) this.target;
                Date requestDate = new Date();
                QueryParams historyParams = ProductTypes.toQueryParams(((billingcalls.HistoryQuery) historyCall.params).productType);
                // A product type that maps to no query parameters is logged. The call is then
                // completed right away with response code 5 and null results, and no query is
                // sent.
                if (historyParams != null) {
                    historyClient.queryAsync(historyParams, new history.HistoryListener(historyDelivered, historyCall, requestDate, 4));
                } else {
                    PurchasesLogger.handler.error(String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchaseHistory"}, 1)), null);
                    billing.OutcomeBuilder outcomeBuilder = billing.BillingOutcome.newBuilder();
                    outcomeBuilder.responseCode = 5;
                    billingcalls.BillingCall.completeWith(historyCall, outcomeBuilder.build(), null, null, 12);
                }
                return lang.UnitValue.INSTANCE;
            // Mirrors kind 23 for current purchases. On an invalid product type, the call
            // completes with an empty item list rather than null.
            case 24:
                billing.BillingClientCore purchasesClient = (billing.BillingClientCore) obj;
                Intrinsics.checkNotNullParameter(purchasesClient, "$this$withConnectedClient");
                billingcalls.QueryCall purchasesCall = (billingcalls.QueryCall) this.target;
                QueryParams purchasesParams = ProductTypes.toQueryParams(((billingcalls.PurchasesQuery) purchasesCall.params).productType);
                if (purchasesParams != null) {
                    billingcalls.PurchasesQuery query = (billingcalls.PurchasesQuery) purchasesCall.params;
                    String productType = query.productType;
                    billingcalls.QueryResultHandler resultHandler = new billingcalls.QueryResultHandler(1, purchasesCall);
                    AtomicBoolean purchasesDelivered = new AtomicBoolean(false);
                    Date queryDate = new Date();
                    purchasesClient.queryAsync(purchasesParams, new billingcalls.PurchasesResponseListener(purchasesDelivered, purchasesCall, productType, queryDate, resultHandler));
                } else {
                    PurchasesLogger.handler.error(String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchasesByType"}, 1)), null);
                    billing.OutcomeBuilder emptyOutcomeBuilder = billing.BillingOutcome.newBuilder();
                    emptyOutcomeBuilder.responseCode = 5;
                    billingcalls.BillingCall.completeWith(purchasesCall, emptyOutcomeBuilder.build(), CollectionsKt.emptyList(), null, 12);
                }
                return lang.UnitValue.INSTANCE;
            // Bridges a completion signal to the Completer. A null throwable means success and
            // completes with null. A CancellationException cancels it, and any other throwable
            // fails it.
            case 25:
                Throwable throwable = (Throwable) obj;
                Completer completer = (Completer) this.target;
                if (throwable != null) {
                    if (throwable instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(throwable);
                    }
                } else {
                    completer.set(null);
                }
                return lang.UnitValue.INSTANCE;
            // Renders one element of a collection. The collection itself is printed as "(this
            // Collection)", so a collection that contains itself does not recurse forever.
            case 26:
                return obj == (kotlin.collections.AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
            // Clears the session's active job reference when the job completes.
            case 27:
                ((pipe.SessionState) this.target).activeJob = null;
                return lang.UnitValue.INSTANCE;
            // Graphs are created under the manager's lock, so none can be created once the manager
            // is closed; that case throws IllegalStateException.
            case 28:
                GraphProvider provider = (GraphProvider) this.target;
                graph.GraphConfig graphConfig = (graph.GraphConfig) obj;
                Intrinsics.checkNotNullParameter(graphConfig, "config");
                graph.GraphManager manager = provider.manager;
                cameragraph.CameraGraph cameraGraph;
                synchronized (manager.lock) {
                    if (manager.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    atomics.AtomicCounter counter = graph.GraphId.COUNTER;
                    // The shared static counter is incremented before use, so successive graphs
                    // get successive numbered names.
                    String graphName = "CameraGraph-" + atomics.AtomicCounter.UPDATER.incrementAndGet(counter);
                    cameraGraph = manager.createGraph(graphConfig, new graph.GraphId(graphName));
                }
                return cameraGraph;
            // Releases every surface in the target list, in list order.
            default:
                for (SurfaceHandle surface : (List<SurfaceHandle>) this.target) {
                    surface.release();
                }
                return lang.UnitValue.INSTANCE;
        }
    }
}
