/*
 * Implements one callback interface whose method invoke switches on the integer kind fixed at
 * construction, so a single class stands in for many unrelated closures. Each instance holds two
 * captured objects, context and value, whose runtime types depend on kind; invoke casts them and its
 * argument to match and returns y_2.a, except for kind 5, which returns a merged configuration.
 * Branches forward identifiers, errors, purchases, booleans or billing clients to other callbacks.
 * Some log through the shared logger at a level chosen by a log intent, and one reports a
 * fulfilled Amazon receipt. Others clear entries from shared maps or lists while holding their
 * locks.
 */
package purchases.callbacks;

import B0.v_2;

import E2.u_2;
import E2.x_2;

import F.P0_2;

import L.C_2;
import L.U0_2;

import L1.N6;

import purchaseslog.LogSource;
import L2.H_2;
import L2.I_2;

import S2.i0_2;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import k3.r_2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.sync.Mutex;

import q.J_2;

import q4.y_2;

import r3.M_2;

import v.R0_2;
import v.d0_2;

import app.logging2.G0_2;
import app.logging2.H0_2;
import app.logging2.J1_2;
import app.logging2.P_2;
import app.logging2.S_2;
import app.logging2.e1_2;
import app.logging2.y0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

/**
 * Every kind outside 0 to 28, negative ones included, runs the default branch of invoke, which reads
 * context as an optional E2.i_2 and value as the G0_2 it wraps.
 */
public final class PurchasesCallback implements kotlin.jvm.functions.Function1 {

    /**
     * Picks the branch of invoke and never changes after construction, so the types stored in context
     * and value must match the branch for that kind.
     */
    public final int kind;

    /**
     * Its type depends on kind; for example it is an n_2 for kinds 0 and 1 and a k3.o for kinds
     * 11, 13, 15 and 18.
     */
    public final Object context;

    /**
     * Its type also depends on kind; for kind 1 it is the delegate that receives the identifiers
     * before the counter is decremented.
     */
    public final Object value;

    /**
     * Always sets kind 1, so invoke forwards identifiers to the delegate and then decrements the
     * counter held in the owner's field e.
     */
    public PurchasesCallback(kotlin.jvm.functions.Function1 delegate, n_2 owner) {
        this.kind = 1;
        this.value  = delegate;
        this.context = owner;
    }

    /**
     * Nothing checks that context and value fit the kind; a mismatch shows up only as a
     * ClassCastException when invoke runs that branch.
     */
    public PurchasesCallback(Object context, int kind, Object value) {
        this.kind = kind;
        this.context = context;
        this.value  = value;
    }

    /**
     * Backs kind 28; the argument is ignored, and the entry is removed from registry.w while
     * registry.k is held, so this removal is serialized with any other code that synchronizes on
     * that object.
     */
    private final Object forgetRequest(Object obj) {
        R0_2 registry = (R0_2) this.context;
        JobSupport entry = (JobSupport) this.value;
        synchronized (registry.k) {
            registry.w.remove(entry);
        }
        return y_2.a;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The String in value is passed together with the identifiers to the owner's g.
                Map identifiers = (Map) obj;
                Intrinsics.checkNotNullParameter(identifiers, "deviceIdentifiers");
                ((n_2) this.context).g((String) this.value, identifiers);
                return y_2.a;
            }

            case 1: {
                Map identifiers = (Map) obj;
                Intrinsics.checkNotNullParameter(identifiers, "deviceIdentifiers");
                ((kotlin.jvm.functions.Function1) this.value).invoke(identifiers);

                // The delegate is called before the count drops. The count is read and passed,
                // reduced by one, to a while holding the counter's monitor, so concurrent
                // callbacks each take one off; for example, a count of 3 results in a(2).
                ObtainDeviceIdentifiersObservable counter = ((n_2) this.context).e;
                int count;
                synchronized (counter) {
                    count = counter.a;
                    counter.a(count - 1);
                }
                return y_2.a;
            }

            case 2: {
                // The whole list stored under key is removed in one synchronized step, so each
                // waiter is called exactly once. A later request with an equal key starts a new
                // list. The waiters are called outside the lock.
                E2.a_2 pending = (E2.a_2) this.context;
                List key = (List) this.value;
                G0_2 error = (G0_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                Iterable iterable;
                synchronized (pending) {
                    iterable = (List) ((LinkedHashMap) pending.a).remove(key);
                }

                // A null result means the key was already removed, for example by an earlier error
                // for the same key, so nothing is called.
                if (iterable != null) {
                    for (q4.i_2 pair : (Iterable<q4.i_2>) iterable) {
                        ((kotlin.jvm.functions.Function1) pair.b).invoke(error);
                    }
                }
                return y_2.a;
            }

            case 3: {
                G0_2 error = (G0_2) obj;
                // A null error is the success path: the receipt id held in field e of value is
                // reported to PurchasingService as FULFILLED. Any error goes to I_2.g instead, and
                // the receipt is not reported.
                if (error == null) {
                    x_2 store = ((E2.o) this.context).j;
                    String receiptId = ((M_2) this.value).e;
                    FulfillmentResult result = FulfillmentResult.FULFILLED;
                    ((u_2) store).getClass();
                    Intrinsics.checkNotNullParameter(receiptId, "receiptId");
                    Intrinsics.checkNotNullParameter(result, "fulfillmentResult");
                    PurchasingService.notifyFulfillment(receiptId, result);
                } else {
                    I_2.g(error);
                }
                return y_2.a;
            }

            case 4: {
                kotlin.sequences.Sequence sequence = (kotlin.sequences.Sequence) obj;
                Intrinsics.checkNotNullParameter(sequence, "sequence");
                // The sequence is mapped through an F3.j_2 built from value with a flag of 0, and
                // only the mapped result reaches context.
                kotlin.sequences.Sequence mapped = kotlin.sequences.SequencesKt.map(sequence, new F3.j_2((v_2) this.value, 0));
                ((kotlin.jvm.functions.Function1) this.context).invoke(mapped);
                return y_2.a;
            }

            case 5: {
                P0_2 useCase = (P0_2) obj;
                Intrinsics.checkNotNullParameter(useCase, "it");
                // Each use case must have an entry in the map; a missing one throws
                // IllegalArgumentException. The entry's a and b fields are merged with value by
                // the use case's o.
                Object found = ((HashMap) this.context).get(useCase);
                if (found == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                R.e configs = (R.e) found;
                U0_2 merged = useCase.o((C_2) this.value, configs.a, configs.b);
                Intrinsics.checkNotNullExpressionValue(merged, "mergeConfigs(...)");
                return merged;
            }

            // The argument is ignored; value is removed from the pending callbacks of context's
            // field c.
            case 6:
                ((S4.d_2) this.context).c.removeCallbacks((A.m_2) this.value);
                return y_2.a;

            case 7: {
                // The error is forwarded to context.f, paired with the T2.i_2 held in value.
                G0_2 error = (G0_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                ((T2.l_2) this.context).f(error, (T2.i_2) this.value);
                return y_2.a;
            }

            case 8: {
                // Logs through w with no level check. The optional listener in context.d, which
                // may be null, is notified before value.
                G0_2 error = (G0_2) obj;
                Object[] formatArgs = new Object[]{error};
                Intrinsics.checkNotNullParameter(error, "error");
                // The single %s takes the error's string form.
                I_2.a.w(String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s",
                        Arrays.copyOf(formatArgs, 1)), null);

                P2.i_2 listener = ((E.k_2) this.context).d;
                if (listener != null) {
                    listener.d(error);
                }
                ((U2.a_2) this.value).invoke(error);
                return y_2.a;
            }

            // The argument is ignored, and context's unlock is always called with null.
            case 9:
                ((a5.b_2) this.value).getClass();
                ((Mutex) this.context).unlock(null);
                return y_2.a;

            case 10: {
                // owner.f is cleared only while it still refers to this job, so a newer job stored
                // in the meantime is kept. The check and the clear share the owner.e_3 lock so
                // they cannot be split.
                d3.l_2 owner = (d3.l_2) this.context;
                Job job = (Job) this.value;

                synchronized (owner.e_3) {
                    if (owner.f == job) {
                        owner.f = null;
                    }
                }
                return y_2.a;
            }

            case 11: {
                // The token is passed to context.f.a together with field g of the M_2 held in
                // value.
                String token = (String) obj;
                Intrinsics.checkNotNullParameter(token, "token");
                ((k3.o) this.context).f.a(token, ((M_2) this.value).g);
                return y_2.a;
            }

            case 12: {
                // The M_2 argument is only checked and is not used further. A PURCHASE-intent
                // message built from value is logged, and then false is passed to context.
                Intrinsics.checkNotNullParameter((M_2) obj, "it");
                LogSource logIntent = LogSource.PURCHASE;
                j_2 message = new j_2(logIntent, (r3.k_2) this.value, 11);
                // The switch-map table routes intent ordinals 1, 5, 8 and 9 to DEBUG, ordinals 2,
                // 6, 12 and 14 to w, ordinals 3, 10, 11 and 13 to WARN, and ordinals 4 and 7 to
                // INFO. Any other ordinal throws NoWhenBranchMatchedException.
                switch (H_2.$SwitchMap$L2$F_2[logIntent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        S_2 level = S_2.DEBUG;
                        P_2 logger = I_2.a;
                        // The message is written only when the configured level L2.m_2.a does not
                        // come after DEBUG in enum order. When the check fails, invoke() is never
                        // called, so the text is never built.
                        if (L2.m_2.a.compareTo(level) <= 0) {
                            logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        // This route has no level check, so the message is always written.
                        I_2.a.w((String) message.invoke(), null);
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        S_2 level = S_2.WARN;
                        P_2 logger = I_2.a;
                        if (L2.m_2.a.compareTo(level) <= 0) {
                            logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 4:
                    case 7: {
                        S_2 level = S_2.INFO;
                        P_2 logger = I_2.a;
                        if (L2.m_2.a.compareTo(level) <= 0) {
                            logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // false is sent whether or not the message passed the level filter.
                Boolean bool = Boolean.FALSE;
                ((E2.j_2) this.context).invoke(bool);
                return y_2.a;
            }

            case 13: {
                G0_2 error = (G0_2) obj;
                Intrinsics.checkNotNullParameter(error, "error");
                // Only a StoreProblemError carrying this exact timeout text goes to the callback
                // returned by context.l(); when that callback is null the error is dropped. Every
                // other error passes true to value.
                if (error.a == H0_2.StoreProblemError && Intrinsics.areEqual(error.b, "Timed out waiting for the billing service to connect.")) {
                    e1_2 callback = ((k3.o) this.context).l();
                    if (callback != null) {
                        callback.c(error);
                    }
                } else {
                    Boolean bool = Boolean.TRUE;
                    ((E2.j_2) this.value).invoke(bool);
                }
                return y_2.a;
            }

            case 14: {
                y0 type = (y0) obj;
                Intrinsics.checkNotNullParameter(type, "type");
                // The purchase is built from value and the product type, with the remaining four
                // arguments null.
                M_2 purchase = N6.b((a1.n_2) this.value, type, null, null, null, null);
                ((E2.c) this.context).invoke(purchase);
                return y_2.a;
            }

            case 15: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj;
                Intrinsics.checkNotNullParameter(callback, "it");
                // The request is dispatched to context.E again, paired with the supplied callback.
                k3.c request = (k3.c) this.value;
                ((k3.o) this.context).E(request, callback);
                return y_2.a;
            }

            case 16: {
                billing.BillingClientCore client = (billing.BillingClientCore) obj;
                Intrinsics.checkNotNullParameter(client, "$this$withConnectedClient");
                // The billing result is never passed on. Its code decides only whether a
                // GOOGLE_ERROR-intent message is logged, routed through the same level table as
                // kind 12.
                billing.BillingOutcome billingResult = client.launchBillingFlow((io.flutter.embedding.android.FlutterActivity) this.context, (a1.g) this.value);
                // only a non-zero response code is logged
                if (billingResult.responseCode == 0) {
                    billingResult = null;
                }

                if (billingResult != null) {
                    LogSource logIntent = LogSource.GOOGLE_ERROR;
                    k3.l_2 message = new k3.l_2(logIntent, billingResult, 0);
                    switch (H_2.$SwitchMap$L2$F_2[logIntent.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            S_2 level = S_2.DEBUG;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.F(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            I_2.a.w((String) message.invoke(), null);
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            S_2 level = S_2.WARN;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.u(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        case 4:
                        case 7: {
                            S_2 level = S_2.INFO;
                            P_2 logger = I_2.a;
                            if (L2.m_2.a.compareTo(level) <= 0) {
                                logger.z(J_2.m(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            }
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return y_2.a;
            }

            case 17: {
                Map purchases = (Map) obj;
                Intrinsics.checkNotNullParameter(purchases, "purchases");
                Collection collection = purchases.values();

                // found becomes true as soon as any purchase's field e equals the String in value.
                // For example, with values whose e are "a" and "b" and a value of "b", the loop
                // stops at the second purchase and sends true. An empty map sends false.
                boolean found = false;
                if (collection == null || !collection.isEmpty()) {
                    Iterator it = collection.iterator();
                    while (it.hasNext()) {
                        if (F4.h_2.a(((M_2) it.next()).e, (String) this.value)) {
                            found = true;
                            break;
                        }
                    }
                }

                Boolean bool3 = found;
                ((kotlin.jvm.functions.Function1) this.context).invoke(bool3);
                return y_2.a;
            }

            case 18: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj;
                Intrinsics.checkNotNullParameter(callback, "it");
                // This is the same re-dispatch as kind 15, with a k3.h_2 request in place of a
                // k3.c.
                k3.h_2 request = (k3.h_2) this.value;
                ((k3.o) this.context).E(request, callback);
                return y_2.a;
            }

            case 19: {
                List inAppPurchases = (List) obj;
                Intrinsics.checkNotNullParameter(inAppPurchases, "inAppPurchasesList");
                // The list in value is passed first to r4.j_2.A, and the combined list goes to
                // context.
                ArrayList combined = r4.j_2.A((List) this.value, inAppPurchases);
                ((kotlin.jvm.functions.Function1) this.context).invoke(combined);
                return y_2.a;
            }

            case 20: {
                Set skus = (Set) this.value;
                billing.BillingClientCore client = (billing.BillingClientCore) obj;
                Intrinsics.checkNotNullParameter(client, "$this$withConnectedClient");

                m3.c query = (m3.c) this.context;
                // INAPP maps to "inapp" and SUBS maps to "subs". Any other type yields null, which
                // the call below replaces with "inapp".
                y0 productType = ((m3.o) query.h).d;
                Intrinsics.checkNotNullParameter(productType, "<this>");

                String type;
                switch (productType) {
                    case INAPP:
                        type = "inapp";
                        break;
                    case SUBS:
                        type = "subs";
                        break;
                    default:
                        type = null;
                        break;
                }

                try {
                    // lets the compiler accept the catch below
                    if (false) {
                        throw (r_2) null;
                    }
                    query.h(client, type != null ? type : "inapp", skus, new m3.l_2(0, query));
                } catch (r_2 exception) {
                    // An r_2 thrown by query.h becomes a StoreProblemError whose text joins the
                    // message and the cause's message. For example, message "x" with no cause
                    // gives "x: null". The error is passed to query.i instead of being rethrown.
                    G0_2 error = new G0_2(H0_2.StoreProblemError, String.format("%s: %s", exception.getMessage(), exception.getCause() == null ? null : exception.getCause().getMessage()));
                    query.i.invoke(error);
                }
                return y_2.a;
            }

            case 21: {
                Map unconsumedInApps = (Map) obj;
                Intrinsics.checkNotNullParameter(unconsumedInApps, "unconsumedInApps");
                // The map in value and the unconsumed in-app map are merged by r4.v_2.j, and the
                // result is handed to query.g.
                LinkedHashMap merged = r4.v_2.j((Map) this.value, unconsumedInApps);
                m3.c query = (m3.c) this.context;
                query.getClass();
                query.g.invoke(merged);
                return y_2.a;
            }

            case 22:
                // On true, the action in context runs. On false, an UnknownError is logged through
                // I_2.g and then passed to value.
                if (((Boolean) obj)) {
                    ((kotlin.jvm.functions.Function0) this.context).invoke();
                } else {
                    G0_2 error = new G0_2(H0_2.UnknownError, "IAM token storage is unavailable, so IAM login and logout can't run");
                    I_2.g(error);
                    ((kotlin.jvm.functions.Function1) this.value).invoke(error);
                }
                return y_2.a;

            case 23: {
                boolean z;
                // The result is true only when the argument is true, prefs.a is set,
                // tokenManager.g() returns true, and nothing is stored under "RC-access-" followed
                // by j(). Any failed condition sends false.
                if (((Boolean) obj)) {
                    p3.l_2 tokenManager = (p3.l_2) this.value;
                    i0_2 prefs = tokenManager.k;
                    if (prefs.a && tokenManager.g() && prefs.e("RC-access-".concat(tokenManager.j())) == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }

                Boolean bool4 = Boolean.valueOf(z);
                ((kotlin.jvm.functions.Function1) this.context).invoke(bool4);
                return y_2.a;
            }

            case 24: {
                Throwable th = (Throwable) obj;
                Deferred source = (Deferred) this.context;
                Intrinsics.checkNotNullParameter(source, "<this>");
                CompletableDeferred destination = (CompletableDeferred) this.value;
                Intrinsics.checkNotNullParameter(destination, "destination");

                // The source's outcome is copied into destination. A CancellationException goes to
                // cancel, any other throwable goes to completeExceptionally, and a null throwable means normal completion,
                // so source.getCompleted() is passed to complete.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        CancellationException cancellation = (CancellationException) th;
                        destination.cancel(cancellation);
                    } else {
                        destination.completeExceptionally(th);
                    }
                } else {
                    Object result = source.getCompleted();
                    destination.complete(result);
                }
                return y_2.a;
            }

            case 25: {
                Throwable th = (Throwable) obj;
                futures.Completer completer = (futures.Completer) this.context;
                // The same three-way mapping as kind 24 is applied to the completer: setCancelled for
                // a cancellation, setException for any other throwable, and set with value's getCompleted() on
                // success.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(th);
                    }
                } else {
                    completer.set(((CompletableDeferred) this.value).getCompleted());
                }
                return y_2.a;
            }

            // The argument is ignored; value is passed to e on context's field b.
            case 26:
                ((r.g) this.context).b.e((r.f_2) this.value);
                return y_2.a;

            case 27: {
                List list = (List) this.context;
                d0_2 owner = (d0_2) this.value;
                Throwable th = (Throwable) obj;

                // Every waiter in the list receives either the throwable through completeExceptionally or y_2.a
                // through complete. Only after that are the waiters removed from owner.f, while owner.d
                // is held.
                if (th != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((CompletableDeferred) it.next()).completeExceptionally(th);
                    }
                } else {
                    for (CompletableDeferred waiter : (List<CompletableDeferred>) list) {
                        Object unit = y_2.a;
                        waiter.complete(unit);
                    }
                }

                synchronized (owner.d) {
                    owner.f.removeAll(list);
                }
                return y_2.a;
            }

            case 28:
                // Delegates to forgetRequest.
                return forgetRequest(obj);

            default: {
                // A null context skips the call. Otherwise the G0_2 held in value, not the
                // argument, is wrapped in a J1_2 and passed to the callback.
                Intrinsics.checkNotNullParameter((G0_2) obj, "it");
                E2.i_2 callback = (E2.i_2) this.context;
                if (callback != null) {
                    callback.invoke(new J1_2((G0_2) this.value));
                }
                return y_2.a;
            }
        }
    }
}
