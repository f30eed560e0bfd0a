/*
 * Runs one of several follow-up steps after an earlier asynchronous result arrives, with the step
 * chosen by kind. Kind 0 starts a dated follow-up or passes an error on. Kind 1 builds a
 * one-product request and submits it under a lock. Kind 2 completes a deferred value from a 3A
 * result. Kind 3 maps four sync-result variants onto a dispatcher. Any other kind reconciles a map
 * of purchases keyed by hashed token with a shared cache, then either re-syncs pending tokens or
 * posts the unsynced purchases. All fields are final and set once, and each branch casts owner,
 * input and extra to its own types, so a handler built for one kind but given another kind's
 * values fails with ClassCastException when invoke runs.
 */
package app.logging;

import B.z_2;

import E2.b_2;
import E2.c;
import E2.o;

import L1.U_2;

import purchaseslog.LogSource;
import L2.H_2;
import L2.I_2;

import kotlin.collections.CollectionsKt;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;

import purchases.internal.ServiceHolder;

import q.J_2;

import r3.C_2;
import r3.M_2;

import v.Q_2;

import y.k0_2;

import app.logging2.A_2;
import app.logging2.G0_2;
import app.logging2.I1_2;
import app.logging2.J1_2;
import app.logging2.K1_2;
import app.logging2.L1_2;
import app.logging2.M1_2;
import app.logging2.P_2;
import app.logging2.S_2;
import app.logging2.h0_2;
import app.logging2.i0_2;
import app.logging2.j0_2;
import app.logging2.t0_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

// One callback type shared by several continuations; kind selects which one runs.
public final class ContinuationHandler implements kotlin.jvm.functions.Function1 {

    /**
     * Picks the branch in invoke. Values 0 to 3 each have their own case, and every other value,
     * including the 4 set by the ServiceHolder constructor, falls through to the default reconciliation
     * branch.
     */
    public final int kind;
    /**
     * Meaning depends on kind: the host or source object for kinds 0 and 1, the deferred for 2,
     * the dispatcher for 3, and the holder whose b, f and g fields the default branch uses.
     */
    public final Object owner;
    /**
     * Meaning depends on kind: the continuation for 0, the app user ID for 1, the future that
     * yields the 3A result for 2, the token passed to the dispatcher for 3, and the hashed app
     * user ID for the default branch.
     */
    public final Object input;
    /**
     * Carries isPresented for kinds 1, 3 and default, gates the focus-mode lookup for kind 2, and
     * is passed into the success step for kind 0.
     */
    public final boolean flag;
    /**
     * Meaning depends on kind: the after-success continuation for 0, the backend for 1, the Q_2
     * control for 2, the completion callback for 3, and the ContinuationHandler passed down to
     * retry callbacks in the default branch.
     */
    public final Object extra;

    /**
     * The parameters come in a different order from the fields: extra comes before flag. Callers
     * must match that order, and kind is not checked against the types it implies.
     */
    public ContinuationHandler(int kind, Object owner, Object input, Object extra, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * Fixes kind to 2, so these typed parameters line up with the casts made in the focus-metering
     * branch.
     */
    public ContinuationHandler(CompletableDeferred owner, Deferred input, Q_2 extra, boolean flag) {
        this.kind = 2;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Fixes kind to 4, which reaches the default branch. extra is another handler that becomes the
     * completion target of the retry and re-sync callbacks built there.
     */
    public ContinuationHandler(ServiceHolder owner, boolean flag, String input, ContinuationHandler extra) {
        this.kind = 4;
        this.owner = owner;
        this.flag = flag;
        this.input = input;
        this.extra = extra;
    }

    /**
     * Handles the incoming result for whichever step kind selects. Every branch returns q4.y_2.a
     * once the follow-up work has been started or the result has been forwarded; nothing in it
     * waits for that later work.
     */
    @Override
    public final Object invoke(Object result) {
        switch (this.kind) {
            case 0: {
                // For kind 0, a null result means the earlier step succeeded; a non-null G0_2 is
                // an error that stops the chain.
                G0_2 error = (G0_2) result;
                kotlin.jvm.functions.Function1 continuationAfterPurchase = (kotlin.jvm.functions.Function1) this.input;
                if (error == null) {
                    o host = (o) this.owner;
                    // Calling getClass on host.o throws NullPointerException when it is null,
                    // before any callback or Date is created.
                    host.o.getClass();
                    // One Date is captured here and shared by both callbacks, so the success and
                    // error paths carry the same timestamp.
                    Date date = new Date();
                    b_2 onSuccess = new b_2(host, date, this.flag, (kotlin.jvm.functions.Function1) this.extra, continuationAfterPurchase);
                    c onError = new c(host, date, continuationAfterPurchase, 1);
                    // Both callbacks are handed to host.m.e together; each carries the same
                    // continuation, so exactly one of them is expected to end the chain.
                    host.m.e(onSuccess, onError);
                } else {
                    // On error the continuation receives the error directly; no Date is taken and
                    // host is not touched.
                    continuationAfterPurchase.invoke(error);
                }
                return q4.y_2.a;
            }
            case 1: {
                B.q_2 source = (B.q_2) this.owner;
                String appUserID = (String) this.input;
                boolean isPresented = this.flag;
                purchases.internal.ReceiptPoster backend = (purchases.internal.ReceiptPoster) this.extra;
                kotlin.jvm.functions.Function0 done = (kotlin.jvm.functions.Function0) result;
                Intrinsics.checkNotNullParameter(done, "done");
                // Calling getClass on source makes a null source fail here, before the completion
                // captures it.
                source.getClass();
                // A single completion object is built first. The success and error callbacks below
                // both wrap it and differ only in their second argument, 0 or 1.
                B0.v_2 completion = new B0.v_2(source, appUserID, done, backend, 3);
                app.network.PurchasesCore purchasesCore = source.d;
                H3.h_2 onSuccess = new H3.h_2(completion, 0);
                H3.h_2 onError = new H3.h_2(completion, 1);
                purchasesCore.getClass();
                // The request is built from the app user ID alone: one product, wrapped into a
                // list by CollectionsKt.listOf, plus the isPresented flag.
                S2.s_2 product = new S2.s_2(appUserID);
                List list = CollectionsKt.listOf(S2.v_2.d(product, 3));
                app.network.CallKey productRequest = new app.network.CallKey(list, isPresented);
                app.network.PurchaseOperation call = new app.network.PurchaseOperation(purchasesCore, product, appUserID, productRequest, 4);
                // Choosing the mode and submitting both happen while holding purchasesCore's
                // monitor, so other code locking the same object cannot interleave between them.
                synchronized (purchasesCore) {
                    app.network.RequestMode.Companion.getClass();
                    // The request mode is derived only from isPresented, the same flag already
                    // stored in productRequest.
                    app.network.RequestMode requestMode = L2.o.a(isPresented);
                    // purchasesCore's own pending and executor fields are read inside the lock and passed with
                    // the call, the request, the success and error pair, and the mode.
                    purchasesCore.enqueue(purchasesCore.pending, call, purchasesCore.executor, productRequest, new q4.i_2(onSuccess, onError), requestMode);
                }
                return q4.y_2.a;
            }
            case 2: {
                // For kind 2 the result is null on normal completion, or the Throwable that ended
                // the awaited work.
                Throwable error = (Throwable) result;
                CompletableDeferred deferred = (CompletableDeferred) this.owner;
                if (error != null) {
                    // The warning is written only when U_2.i() returns true. The deferred is
                    // completed either way.
                    if (U_2.i()) {
                        Log.w("CXCP", "propagateToFocusMeteringResultDeferred: completed exceptionally!", error);
                    }
                    // The error goes to the deferred through completeExceptionally, and input is never read on this
                    // path.
                    deferred.completeExceptionally(error);
                } else {
                    // input is read through getCompleted() only after a null error, so the 3A result is
                    // expected to be available by then.
                    k0_2 result3A = (k0_2) ((Deferred) this.input).getCompleted();

                    // The debug line is built, including the result's string form, only when
                    // U_2.e("CXCP") returns true.
                    if (U_2.e("CXCP")) {
                        Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + result3A);
                    }

                    // Status 4 completes the deferred through A.i_2.y with the "Camera is not
                    // active." message. Status 2 completes it at once with u1.i_2(10). Every other
                    // status goes on to the control-based step below.
                    int status = result3A.a;
                    if (status == 4) {
                        A.i_2.y("Camera is not active.", deferred);
                    } else if (status == 2) {
                        deferred.complete(new u1.i_2(10));
                    } else {
                        // Calling getClass on control throws NullPointerException when extra is
                        // null, before any metadata is read.
                        Q_2 control = (Q_2) this.extra;
                        control.getClass();
                        u1.i_2 focusResult;
                        if (result3A.a == 0) {
                            z.r_2 metadata = result3A.b;
                            // The capture metadata may be absent, so the AF state is only looked
                            // up when metadata is non-null.
                            if (metadata != null) {
                                CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AF_STATE;
                                Intrinsics.checkNotNullExpressionValue(key, "CONTROL_AF_STATE");
                                Integer afState = (Integer) metadata.c(key);
                            }

                            // flag gates the look at control.m. That list can be null, and then it
                            // is skipped.
                            if (this.flag) {
                                List defaults = y.b_2.b;
                                List modes = control.m;
                                if (modes != null) {
                                    modes.contains(new y.b_2(1));
                                }
                            }

                            focusResult = new u1.i_2(10);
                        } else {
                            focusResult = new u1.i_2(10);
                        }

                        // Every path that reaches this point completes the deferred with a u1.i_2
                        // built from 10.
                        deferred.complete(focusResult);
                    }
                }
                return q4.y_2.a;
            }

            case 3: {
                // Kind 3 is handled in handleSyncResult, which returns the same q4.y_2.a value.
                return handleSyncResult(result);
            }

            default: {
                // Reached for kind 4 and for any kind not matched above. The steps run in a fixed
                // order: log each entry, prune the cache, find status changes, update the cache,
                // then either re-sync or post.
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                boolean isPresented = this.flag;
                String hashedAppUserId = (String) this.input;
                ContinuationHandler continuationHandler = (ContinuationHandler) this.extra;

                // For this branch the result is a map from hashed purchase token to purchase
                // record. An empty map skips the loops and leads to the re-sync path below.
                Map purchasesByHashedToken = (Map) result;
                Intrinsics.checkNotNullParameter(purchasesByHashedToken, "purchasesByHashedToken");
                // Each received entry produces one DEBUG-intent log message built from the
                // purchase and its hashed token.
                for (Map.Entry entry : (Set<Map.Entry>) purchasesByHashedToken.entrySet()) {
                    String hashedToken = (String) entry.getKey();
                    M_2 purchase = (M_2) entry.getValue();
                    LogSource intent = LogSource.DEBUG;
                    D3.k_2 message = new D3.k_2(intent, purchase, hashedToken, 11);
                    // The intent's ordinal is mapped through H_2's switch table to a case.
                    // Levelled cases log only when L2.m_2.a compares at or below that level. Cases
                    // 2, 6, 12 and 14 call I_2.a.w with a null throwable and no level check. An
                    // ordinal the table does not cover throws NoWhenBranchMatchedException and aborts the whole
                    // callback.
                    switch (H_2.$SwitchMap$L2$F_2[intent.ordinal()]) {
                        case 1: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                // The tag comes from J_2.m applied to the level and a builder that
                                // already holds the "[Purchases] - " prefix. The message text is
                                // produced by message.invoke() only when this line runs.
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 3: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 4: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 5: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 6:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 7: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 8: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 9: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 10: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 11: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 12:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 13: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 14:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

                // The holder's b field is the cache that the three synchronized blocks below read
                // and replace.
                N2.i_2 customerInfoCache = serviceHolder.b;
                Set hashedTokens = purchasesByHashedToken.keySet();
                // The log message, read, filter and write-back all happen under the cache's
                // monitor, so other code locking the cache never sees a half-pruned state.
                synchronized (customerInfoCache) {
                    Intrinsics.checkNotNullParameter(hashedTokens, "hashedTokens");
                    LogSource intent = LogSource.DEBUG;
                    D3.l_2 message = new D3.l_2(intent, 17);
                    switch (H_2.$SwitchMap$L2$F_2[intent.ordinal()]) {
                        case 1: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                // Unlike the per-entry loop above, this tag is built by plain
                                // concatenation of the prefix and level.name().
                                logger.F("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 3: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 4: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 5: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 6:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 7: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 8: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 9: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 10: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 11: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 12:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 13: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u("[Purchases] - " + level.name(), (String) message.invoke());
                            }
                            break;
                        }
                        case 14:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Keep only cached entries whose hashed token was received.
                    Map cacheMap = customerInfoCache.v();
                    // A LinkedHashMap keeps surviving entries in the order the cache map iterated
                    // them.
                    LinkedHashMap newMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) cacheMap.entrySet()) {
                        if (hashedTokens.contains((String) entry.getKey())) {
                            newMap.put(entry.getKey(), entry.getValue());
                        }
                    }

                    // Example: with cached keys {a, b, c} and received tokens {b, d}, the cache
                    // becomes {b}; d is not added here. z is called even when nothing was removed.
                    customerInfoCache.z(newMap);
                }

                // l is called outside any lock, with the full received map. Its list is later
                // joined with the changed purchases.
                List pendingWithoutPurchaseTokens =
                        serviceHolder.b.l(purchasesByHashedToken);

                N2.i_2 customerInfoCache2 = serviceHolder.b;
                Iterable changedPurchases;
                // A second lock re-reads the cache through v(), so it sees the pruned map and any
                // change made by other threads since the first block.
                synchronized (customerInfoCache2) {
                    Map cacheMap = customerInfoCache2.v();
                    LinkedHashMap newMap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) purchasesByHashedToken.entrySet()) {
                        String hashedToken = (String) entry.getKey();
                        M_2 purchase = (M_2) entry.getValue();
                        N2.r_2 cachedEntry = (N2.r_2) cacheMap.get(hashedToken);
                        // A purchase counts as changed only if its token is cached, the cached
                        // status a is non-null, and its own status g is non-null and different.
                        // Example: cached false and received true is included; a cached null, or a
                        // token missing from the cache, is skipped.
                        if (cachedEntry != null) {
                            Boolean userPropagationStatus = cachedEntry.a;
                            if (userPropagationStatus != null) {
                                Boolean purchaseStatus = purchase.g;
                                if (purchaseStatus != null && !purchaseStatus.equals(userPropagationStatus)) {
                                    newMap.put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }

                    // The selected purchases are taken from newMap's values through r4.j_2.H into
                    // changedPurchases, which is used after the lock is released.
                    changedPurchases = r4.j_2.H(newMap.values());
                }

                // This count is used only as the initial capacity of the list of hashes.
                int changedCount = CollectionsKt.collectionSizeOrDefault(changedPurchases, 10);
                ArrayList changedTokenHashes = new ArrayList<>(changedCount);
                for (M_2 purchase : (Iterable<M_2>) changedPurchases) {
                    // Each changed purchase contributes I_2.p applied to its e field; these values
                    // form the set handed to r4.v_2.g below.
                    changedTokenHashes.add(I_2.p(purchase.e));
                }

                // r4.v_2.g combines the full received map with the set of changed hashes. The loop
                // below reads the result as hashed token to purchase record.
                Map pendingRecordsByHashedToken = r4.v_2.g(purchasesByHashedToken,
                        r4.j_2.L(changedTokenHashes));

                N2.i_2 customerInfoCache3 = serviceHolder.b;
                // A third lock works on a copy of the cache made by r4.v_2.q, so the live map is
                // replaced only through z.
                synchronized (customerInfoCache3) {
                    LinkedHashMap cachedMap = r4.v_2.q(customerInfoCache3.v());
                    boolean changed = false;

                    for (Map.Entry entry : (Set<Map.Entry>) pendingRecordsByHashedToken.entrySet()) {
                        String hashedToken = (String) entry.getKey();
                        M_2 purchaseRecord = (M_2) entry.getValue();
                        N2.r_2 cachedEntry = (N2.r_2) cachedMap.get(hashedToken);

                        if (cachedEntry != null) {
                            Boolean purchaseStatus = purchaseRecord.g;
                            // An entry is rewritten only when the record's status is non-null and
                            // F4.h_2.a returns false for the cached and new status. The new N2.r_2
                            // holds only that status.
                            if (purchaseStatus != null && !F4.h_2.a(cachedEntry.a, purchaseStatus)) {
                                cachedMap.put(hashedToken,
                                        new N2.r_2(purchaseRecord.g));
                                changed = true;
                            }
                        }

                    }
                    // The cache is written back only if at least one entry was replaced. An
                    // unchanged cache leaves z uncalled.
                    if (changed) {
                        customerInfoCache3.z(cachedMap);
                    }
                }

                // r4.j_2.A joins the list from l with the changed purchases into one list, which
                // may hold the same token twice.
                ArrayList receivedWithoutPurchaseTokensNoCache =
                        r4.j_2.A(pendingWithoutPurchaseTokens, changedPurchases);

                HashSet seenTokens = new HashSet<>();
                ArrayList receivedWithoutDuplicateTokens = new ArrayList<>();

                for (Object purchase : receivedWithoutPurchaseTokensNoCache) {
                    // HashSet.add returns false for a token already seen, so only the first
                    // purchase with each e value is kept, in list order. Example: tokens [t1, t2,
                    // t1] become [t1, t2].
                    if (seenTokens.add(((M_2) purchase).e)) {
                        receivedWithoutDuplicateTokens.add(purchase);
                    }
                }
                // Pending purchases are taken from every received record, not from the
                // de-duplicated list, so a pending purchase is tracked even if it was already
                // synced.
                Iterable receivedPurchases = purchasesByHashedToken.values();
                ArrayList pendingPurchases = new ArrayList<>();
                for (Object purchase : receivedPurchases) {
                    if (((M_2) purchase).f == C_2.PENDING) {
                        pendingPurchases.add(purchase);
                    }
                }

                int pendingCount = CollectionsKt.collectionSizeOrDefault(pendingPurchases, 10);
                ArrayList pendingTokens = new ArrayList<>(pendingCount);
                for (M_2 purchase : (ArrayList<M_2>) pendingPurchases) {
                    pendingTokens.add(purchase.e);
                }

                // The pending tokens are collected into a set by r4.j_2.L, so a token repeated
                // across records appears once.
                Set pendingTokenSet = r4.j_2.L(pendingTokens);

                // The two retry callbacks differ only in their last argument, 0 or 1. Both carry
                // the pending-token set and the downstream handler, and they are handed on only in
                // the non-empty branch below.
                j0_2 onRetrySuccess = new j0_2(serviceHolder, hashedAppUserId, isPresented, pendingTokenSet, continuationHandler, 0);
                j0_2 onRetryFailure = new j0_2(serviceHolder, hashedAppUserId, isPresented, pendingTokenSet, continuationHandler, 1);

                // When nothing remains to post, one DEBUG message is logged and the holder's g
                // re-sync runs with the pending-token set. Its three callbacks all finish in
                // continuationHandler.
                if (receivedWithoutDuplicateTokens.isEmpty()) {
                    LogSource intent = LogSource.DEBUG;
                    m3.i_2 message = new m3.i_2(intent, 19);
                    switch (H_2.$SwitchMap$L2$F_2[intent.ordinal()]) {
                        case 1: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 3: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 4: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 5: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 6:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 7: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 8: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 9: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 10: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 11: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 12:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 13: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 14:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    serviceHolder.g.h(hashedAppUserId,
                            isPresented,
                            pendingTokenSet,
                            new z_2(25, continuationHandler),
                            new i0_2(continuationHandler, 5),
                            new i0_2(continuationHandler, 0)
                    );
                } else {
                    // One shared, initially empty list is given to both the success and error
                    // callbacks, so whichever runs sees the same collection.
                    ArrayList remotePurchases = new ArrayList<>();
                    // Every posted purchase in this call is tagged as an unsynced active purchase.
                    t0_2 purchaseType = t0_2.UNSYNCED_ACTIVE_PURCHASES;

                    h0_2 onSuccess = new h0_2(remotePurchases, serviceHolder, receivedWithoutDuplicateTokens, onRetrySuccess, onRetryFailure, 0);
                    h0_2 onError = new h0_2(remotePurchases, serviceHolder, receivedWithoutDuplicateTokens, onRetrySuccess, onRetryFailure, 1);

                    serviceHolder.f.w(receivedWithoutDuplicateTokens, isPresented, hashedAppUserId, purchaseType, false, onSuccess, onError);
                }
                // This returns as soon as the network or re-sync work has been started; the
                // outcome reaches continuationHandler later.
                return q4.y_2.a;
            }
        }
    }

    /**
     * Maps each M1_2 variant onto the dispatcher. L1_2 logs a success message and posts the result
     * through a. J1_2, I1_2 and K1_2 each call c with the same token and flag but a different
     * z2.u_2 variant: 0, 1 or 2. Any other subtype throws NoWhenBranchMatchedException.
     */
    private Object handleSyncResult(Object result) {
        M1_2 syncResult = (M1_2) result;
        Intrinsics.checkNotNullParameter(syncResult, "syncResult");
        // The success variant is tested first. Only when it does not match are the three other
        // variants checked, in a fixed order.
        boolean isSuccess = syncResult instanceof L1_2;
        A_2 dispatcher = (A_2) this.owner;
        j0_2 onComplete = (j0_2) this.extra;
        if (isSuccess) {
            // The RC_SUCCESS intent passes through the same ordinal table and level checks as the
            // purchase-logging switches above.
            LogSource intent = LogSource.RC_SUCCESS;
            m3.i_2 message = new m3.i_2(intent, 15);

            switch (H_2.$SwitchMap$L2$F_2[intent.ordinal()]) {
                case 1: {
                    S_2 level = S_2.DEBUG;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 2:
                    I_2.a.w((String) message.invoke(), null);
                    break;
                case 3: {
                    S_2 level = S_2.WARN;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 4: {
                    S_2 level = S_2.INFO;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 5: {
                    S_2 level = S_2.DEBUG;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 6:
                    I_2.a.w((String) message.invoke(), null);
                    break;
                case 7: {
                    S_2 level = S_2.INFO;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 8: {
                    S_2 level = S_2.DEBUG;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 9: {
                    S_2 level = S_2.DEBUG;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 10: {
                    S_2 level = S_2.WARN;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 11: {
                    S_2 level = S_2.WARN;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 12:
                    I_2.a.w((String) message.invoke(), null);
                    break;
                case 13: {
                    S_2 level = S_2.WARN;
                    P_2 logger = I_2.a;
                    if (L2.m_2.a.compareTo(level) <= 0) {
                        logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    }
                    break;
                }
                case 14:
                    I_2.a.w((String) message.invoke(), null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The completion callback, the constant 27 and the original sync result are wrapped
            // together and handed to the dispatcher's a, so onComplete receives the unchanged
            // result.
            dispatcher.a(new P2.f_2(
                    onComplete,
                    27,
                    syncResult
            ));
        } else {
            boolean isSynced = syncResult instanceof J1_2;
            // The stored token and isPresented flag are read only on the non-success paths, where
            // they go to dispatcher.c.
            String propagatedToken = (String) this.input;
            boolean isPresented = this.flag;
            if (isSynced) {
                dispatcher.c(propagatedToken, isPresented, new z2.u_2(onComplete, 0));
            } else if (syncResult instanceof I1_2) {
                dispatcher.c(propagatedToken, isPresented, new z2.u_2(onComplete, 1));
            } else {
                // A result that is none of the four known variants is rejected here, and
                // onComplete is never called.
                if (!(syncResult instanceof K1_2)) {
                    throw new NoWhenBranchMatchedException();
                }
                dispatcher.c(propagatedToken, isPresented, new z2.u_2(onComplete, 2));
            }
        }
        return q4.y_2.a;
    }

}
