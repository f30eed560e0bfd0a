/*
 * Drives the purchases and billing jobs directly. Each test builds a job with the constructor
 * slots and kind number it takes, then checks what reaches the callbacks it supplied, the requests
 * recorded in PurchasesCore, shared stores such as PurchasingService's maps, or Robolectric's
 * captured log. Most cores get Runnable::run, so handed-off work finishes inside the call. Where a
 * test passes queue::add instead, nothing runs until the test takes a Runnable off the queue,
 * which lets it count how many backend calls were merged. The holder and transaction helpers give
 * every test the same wiring and sample data, and logs flattens the log so a message can be found
 * by substring.
 */
package purchases;

import static com.zalmenex.app.AppTestHelper.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import app.billing.tasks.BillingTask;
import app.logging.ContinuationHandler;
import app.logging2.A_2;
import app.logging2.G0_2;
import app.logging2.H0_2;
import app.logging2.J1_2;
import app.logging2.L1_2;
import app.logging2.j0_2;
import app.logging2.y0;
import app.network.PurchasesCore;
import app.service.BillingClientLifecycle;
import app.transfer.BackgroundTask;
import billing.BillingController;
import billing.BillingOutcome;
import billing.BillingClientCore;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import diagnostics.DiagnosticsTracker;
import diagnostics.ErrorCategory;
import purchases.callbacks.ObtainDeviceIdentifiersObservable;
import purchases.callbacks.ObtainDeviceIdentifiersObserver;
import purchases.callbacks.SubscriberAttributeParserKt;
import purchases.callbacks.PurchasesCallback;
import purchases.callbacks.SubscriberAttribute;
import purchases.callbacks.n_2;
import purchases.internal.ReceiptPoster;
import purchases.internal.ServiceHolder;
import r3.C_2;
import r3.M_2;

/** The purchases and billing pieces, each built with the slots its caller in the library gives it. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesJobsTest {
    /**
     * The Robolectric application context, used for shared preferences, Settings.Secure and the
     * billing and store constructors that need a context.
     */
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Joins every entry ShadowLog has captured, one "tag: message" line each, so an expected text
     * can be found with contains; the ": " joiner means a searched string may run across tag and
     * message.
     */
    private static String logs() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            text.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return text.toString();
    }

    /**
     * Runs the tasks the main looper has due now, so work posted to the main thread finishes
     * before the following asserts.
     */
    private static void idleMain() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The ReceiptPoster and the q.d_2 both take the given core, whose requests list the tests read
     * afterwards; each call makes its own BillingClientLifecycle and N2.i_2, so no two holders
     * share them.
     */
    private static ServiceHolder holder(PurchasesCore core) {
        return new ServiceHolder(new BillingClientLifecycle(), new N2.i_2(), new ReceiptPoster(core), new q.d_2(core));
    }

    /**
     * Example for "tok-1": order id "order-tok-1", the single entry "pro", y0.SUBS, 1000L, "tok-1"
     * itself, the given C_2 and Boolean.TRUE, with an empty JSONObject and an empty map, and null
     * in every other slot.
     */
    private static M_2 transaction(String token, C_2 state) {
        return new M_2("order-" + token, Collections.singletonList("pro"), y0.SUBS, 1000L, token, state, Boolean.TRUE, null,
                new JSONObject(), null, null, null, null, null, Collections.emptyMap(), null);
    }

    /** BackgroundTask's default kind syncs the store's purchases and the sync result comes back with customer info. */
    @Test
    public void syncPendingPurchasesAnswersWithCustomerInfo() throws Exception {
        // Runnable::run runs each handed task at once on this thread, so the whole sync is over
        // when run() returns and the answer can be checked without waiting.
        PurchasesCore core = new PurchasesCore(Runnable::run);
        ServiceHolder holder = holder(core);
        List<Object> answers = new ArrayList<>();
        // answers::add collects whatever the chain finally hands on; the test expects exactly one
        // item.
        j0_2 onComplete = new j0_2(holder, "user-1", false, Collections.emptySet(), answers::add, 2);
        // The downstream handler carries the same core inside its A_2 and the same user id, so
        // follow-up requests for user-1 go to the core this test inspects.
        ContinuationHandler downstream = new ContinuationHandler(3, new A_2(Runnable::run, core), "user-1", onComplete, false);

        // Nothing needs idling afterwards, because every executor in the chain is direct.
        new BackgroundTask(holder, "user-1", false, downstream, 3).run();

        assertEquals(1, answers.size());
        // The L1_2 holds the customer info JSON in its a field; for this fresh user the subscriber
        // echoes user-1 as original_app_user_id and has no entitlements.
        JSONObject customerInfo = (JSONObject) ((L1_2) answers.get(0)).a;
        assertEquals("user-1", customerInfo.getJSONObject("subscriber").getString("original_app_user_id"));
        assertEquals(0, customerInfo.getJSONObject("subscriber").getJSONObject("entitlements").length());
        assertTrue(logs().contains("[Purchases] - INFO: [success] Pending purchases synced."));
    }

    /** Purchase sync branches: a pending purchase is posted once and re-synced; a backend error and PurchasesCallback's default end as customer info or the error. */
    @Test
    public void pendingPurchasePostedOnceThenStillPendingAndErrorsReachTheAnswer() {
        PurchasesCore core = new PurchasesCore(Runnable::run);
        ServiceHolder holder = holder(core);
        List<Object> answers = new ArrayList<>();
        ContinuationHandler downstream = new ContinuationHandler(3, new A_2(Runnable::run, core), "user-1",
                new j0_2(holder, "user-1", false, Collections.emptySet(), answers::add, 2), false);
        // C_2.PENDING is what keeps the purchase unfinished after posting, which routes the answer
        // to a fresh customer-info fetch instead of a sync success.
        M_2 pending = transaction("tok-1", C_2.PENDING);
        // The raw map is keyed by L2.I_2.p of the token, the same key the holder's sent store is
        // checked with below.
        Map byHashedToken = new LinkedHashMap();
        byHashedToken.put(L2.I_2.p("tok-1"), pending);

        // The four-argument handler takes the holder, a false flag, the user id and the downstream
        // step; invoke gets the map of purchases to post.
        new ContinuationHandler(holder, false, "user-1", downstream).invoke(byHashedToken);
        // Index 0 is the /receipts post, and its body carries the purchase token under
        // fetch_token.
        assertEquals("/receipts", ((q4.i_2) core.requests.get(0)).a);
        assertEquals("tok-1", ((Map) ((q4.i_2) core.requests.get(0)).b).get("fetch_token"));
        // holder.b.v() holds the keys of purchases already posted; this entry is what makes the
        // repeat below post nothing.
        assertTrue(holder.b.v().containsKey(L2.I_2.p("tok-1")));
        // Still pending: the answer is the customer info fetched again, not a sync success.
        assertTrue(answers.get(0) instanceof JSONObject);

        // The same purchase again is already sent: nothing is posted a second time.
        int posted = core.requests.size();
        // Same map and holder: the key is already in holder.b, so no /receipts request may follow.
        // Only requests after the saved count are checked, because the first post stays in the
        // list.
        new ContinuationHandler(holder, false, "user-1", downstream).invoke(byHashedToken);
        for (Object request : core.requests.subList(posted, core.requests.size())) {
            assertFalse("/receipts".equals(((q4.i_2) request).a));
        }

        // A blank user id makes the backend fail; the failure ends as the backend's error.
        answers.clear();
        // The whole chain, j0_2 included, is rebuilt with " ", so no step still carries user-1.
        ContinuationHandler failing = new ContinuationHandler(3, new A_2(Runnable::run, core), " ",
                new j0_2(holder, " ", false, Collections.emptySet(), answers::add, 2), false);
        // An empty map gives nothing to post, so the answer comes from the customer-info fetch
        // alone; that fetch fails, and its G0_2 with H0_2.UnknownError is handed on.
        new ContinuationHandler(holder, false, " ", failing).invoke(new LinkedHashMap());
        assertEquals(H0_2.UnknownError, ((G0_2) answers.get(0)).a);

        // PurchasesCallback's default hands the error it holds on as a failed sync.
        G0_2 error = new G0_2(H0_2.NetworkError, "offline");
        List<Object> results = new ArrayList<>();
        // Kind 99 takes the default branch; E2.i_2 forwards to results, which must get a J1_2
        // around the very G0_2 instance passed in, checked by identity.
        new PurchasesCallback(new E2.i_2(results::add), 99, error).invoke(error);
        assertSame(error, ((J1_2) results.get(0)).a);
    }

    /** Identical user-record fetches wait on one backend call; a transaction is posted through the same backend. */
    @Test
    public void userRecordFetchMergesIdenticalRequestsAndTransactionIsPosted() throws Exception {
        // Work for this core waits in queue instead of running, so the test decides when the
        // backend answers.
        List<Runnable> queue = new ArrayList<>();
        PurchasesCore core = new PurchasesCore(queue::add);
        // B.q_2 keeps fetched records in its records map, which is read back by user id below.
        B.q_2 source = new B.q_2(core);
        AtomicInteger done = new AtomicInteger();
        for (int i = 0; i < 2; i++) {
            // Both fetches for user-2 are issued before anything runs, and each passes
            // done::incrementAndGet as the Function0 to run once the record is in.
            new ContinuationHandler(1, source, "user-2", new ReceiptPoster(core), false).invoke((kotlin.jvm.functions.Function0) done::incrementAndGet);
        }
        // The two fetches queued a single Runnable; running it completes both waiters (done is 2)
        // with one recorded request, so the second fetch joined the first.
        assertEquals(1, queue.size());
        queue.remove(0).run();
        assertEquals(2, done.get());
        assertEquals(1, core.requests.size());
        assertEquals("user-2", ((JSONObject) source.records.get("user-2")).getJSONObject("subscriber").getString("original_app_user_id"));

        // The shared Purchases is built on the same core before the post, so the post is recorded
        // in core.requests right after the fetch.
        app.logging2.PurchasesHolder.shared = new app.logging2.Purchases(new app.logging2.PurchasesOrchestrator(core));
        List<Object> resumed = new ArrayList<>();
        // The bottom of the continuation chain: resumeWith records whatever the suspended post
        // finally resumes with.
        kotlin.coroutines.Continuation<Object> caller = new kotlin.coroutines.Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        };
        // A ContinuationImpl over caller whose invokeSuspend returns its input unchanged, giving
        // the post a completion to resume through.
        kotlin.coroutines.jvm.internal.ContinuationImpl outer = new kotlin.coroutines.jvm.internal.ContinuationImpl(caller) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        // postTransaction is a Kotlin suspend function called from Java: the continuation is its
        // last argument, and it returns COROUTINE_SUSPENDED while the backend call waits in the
        // queue, so resumed stays empty until that call is run.
        Object first = new app.sync.ProductRequest("pro", 1).postTransaction("tx-1", "user-2",
                new app.sync.ContinuationStateB(new app.sync.ErrorRunnable(), outer));
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), first);
        // Running the queued call completes the post; its request is index 1, after the
        // user-record fetch at index 0.
        queue.remove(0).run();
        q4.i_2 post = (q4.i_2) core.requests.get(1);
        assertEquals("/subscribers/user-2/transactions", post.a);
        assertEquals("pro", ((Map) post.b).get("product_id"));
        assertEquals("tx-1", ((Map) post.b).get("client_transaction_id"));
        assertTrue(resumed.get(0) instanceof JSONObject);
    }

    /** BillingTask kind 18 collects the identifiers and PurchasesCallback kind 0 stores them as the user's attributes. */
    @Test
    public void deviceIdentifiersBecomeSubscriberAttributes() {
        // commit() writes at once, so "stored-user" is in the purchases preferences before the
        // task runs; the test expects it back as the $appUserId value.
        application.getSharedPreferences("purchases", 0).edit().putString("appUserId", "stored-user").commit();
        // The observable's count here is 0; in the next test a count of 2 makes the finishers wait
        // for two collections.
        n_2 manager = new n_2(new ObtainDeviceIdentifiersObservable(0));

        // The first slot is null; the PurchasesCallback of kind 0 carries user-3, and the
        // attributes are stored under user-3 rather than the stored user id.
        new BillingTask(null, application, new PurchasesCallback(manager, 0, "user-3"), 18).run();

        Map<String, SubscriberAttribute> attributes = manager.attributes.get("user-3");
        // The keys are compared as a list, so the attribute map must keep insertion order:
        // $appUserId, $primaryFlag, $secondaryFlag.
        assertEquals(Arrays.asList("$appUserId", "$primaryFlag", "$secondaryFlag"), new ArrayList<>(attributes.keySet()));
        SubscriberAttribute stored = attributes.get("$appUserId");
        // SubscriberAttribute equality includes the set time, so the expected value reuses the
        // stored one's; the trailing false matches the is_synced flag seen in the parse test
        // below.
        assertEquals(new SubscriberAttribute("$appUserId", "stored-user", stored.getSetTime(), false), stored);
    }

    /** Identifier collection branches: the last collection runs the queued finishers once; the sync job stores identifiers; stored attributes parse back. */
    @Test
    public void collectionsCountDownToFinishersAndAttributesSyncAndParse() throws Exception {
        // A count of 2: the finishers may run only once two collections have arrived.
        ObtainDeviceIdentifiersObservable collections = new ObtainDeviceIdentifiersObservable(2);
        collections.addObserver(new ObtainDeviceIdentifiersObserver(collections));
        AtomicInteger finished = new AtomicInteger();
        // The queued finisher must run exactly once, after the second collection, leaving the
        // finishers list empty.
        collections.finishers.add(finished::incrementAndGet);
        List<Object> delivered = new ArrayList<>();
        // delivered::add gets every collected map, so two collections give two deliveries even
        // though the finisher runs once.
        PurchasesCallback collected = new PurchasesCallback(delivered::add, new n_2(collections));
        collected.invoke(Collections.singletonMap("$gpsAdId", "ad"));
        // One of the two collections is in, so nothing has finished yet.
        assertEquals(0, finished.get());
        collected.invoke(Collections.singletonMap("$gpsAdId", "ad"));
        assertEquals(1, finished.get());
        assertTrue(collections.finishers.isEmpty());
        assertEquals(2, delivered.size());

        // AttributeSyncJob stores the device's identifiers on the main thread.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "android-42");
        // ANDROID_ID was set just before in Robolectric's settings, giving the job a known value
        // to read.
        app.store.AttributeStore store = new app.store.AttributeStore();
        app.sync.AttributeSyncJob job = new app.sync.AttributeSyncJob(new app.data.AttributeRepository(application), store);
        // The Unconfined dispatcher starts the coroutine on this thread, and the lambda hands
        // job.run the coroutine's continuation; the part the job moves to the main thread waits
        // for idleMain.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getUnconfined(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> job.run(continuation));
        idleMain();
        // Only $androidId is expected, with the value written to the settings.
        assertEquals(Collections.singletonMap("$androidId", "android-42"), store.getAttributes());

        // One user, user-4, with two attributes: $email has a value and is_synced true, $phone has
        // a JSON null value and is_synced false.
        JSONObject json = new JSONObject("{\"user-4\":{\"$email\":{\"key\":\"$email\",\"value\":\"a@b.c\",\"set_time\":1000,\"is_synced\":true},"
                + "\"$phone\":{\"key\":\"$phone\",\"value\":null,\"set_time\":2000,\"is_synced\":false}}}");
        // The parser returns a function of the user id, and invoking it gives a Pair of that id
        // and its attribute map; set_time 1000 becomes new Date(1000), milliseconds since the
        // epoch, and the JSON null becomes a null value.
        kotlin.Pair parsed = (kotlin.Pair) SubscriberAttributeParserKt.SubscriberAttributeParser(json).invoke("user-4");
        assertEquals("user-4", parsed.getFirst());
        Map parsedAttributes = (Map) parsed.getSecond();
        assertEquals(new SubscriberAttribute("$email", "a@b.c", new java.util.Date(1000), true), parsedAttributes.get("$email"));
        assertEquals(new SubscriberAttribute("$phone", null, new java.util.Date(2000), false), parsedAttributes.get("$phone"));
    }

    /** BillingTask kind 17 retries with a doubling delay, connects (running the waiting requests) and reports an unavailable store. */
    @Test
    public void billingSetupResultReconnectsWithBackoffThenConnects() {
        // The client that the controller holds; outcomes for any other client are ignored, as
        // checked further down.
        BillingClientCore client = new BillingClientCore(application, Collections.emptySet());
        DiagnosticsTracker tracker = new DiagnosticsTracker(new purchaseslog.AppConfig(application));
        AtomicInteger reconnects = new AtomicInteger();
        // Retries are posted to this main-looper Handler, so they fire only as the test moves the
        // looper clock; reconnects counts each retry that fires.
        BillingController controller = new BillingController(client, tracker, new Handler(Looper.getMainLooper()), reconnects::incrementAndGet);
        List<Object> waiting = new ArrayList<>();
        // A waiting request: it gets null once the connection succeeds and a G0_2 when the store
        // is unavailable.
        controller.pendingRequests.add(waiting::add);

        // Two failed outcomes in a row: afterwards retryDelay reads 2000, the log shows a 1000 ms
        // wait, and one reconnect fires once 1000 ms pass.
        new BillingTask(client, controller, new BillingOutcome(6, "boom"), 17).run();
        new BillingTask(client, controller, new BillingOutcome(2, "again"), 17).run();
        assertEquals(2000L, controller.retryDelay);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, reconnects.get());
        assertTrue(logs().contains("[Purchases] - WARN: [warning] Retrying the billing service connection in 1000 ms"));

        // Outcome 0 is the connect path: the waiting request runs with null, connected is set and
        // the delay is back to its 1000 start. The tracker's first event pairs an ErrorCategory
        // with a map of details, which here has code -2 and an empty store version.
        new BillingTask(client, controller, new BillingOutcome(0, ""), 17).run();
        assertEquals(Collections.singletonList(null), waiting);
        assertTrue(controller.connected);
        assertEquals(1000L, controller.retryDelay);
        assertEquals(ErrorCategory.PRODUCT_DETAILS_NOT_SUPPORTED, tracker.events.get(0).getFirst());
        assertEquals(-2, tracker.events.get(0).getSecond().get("billing_response_code"));
        assertEquals("", tracker.events.get(0).getSecond().get("play_store_version"));

        // A result for a replaced client changes nothing; an unavailable store fails the waiting request.
        new BillingTask(new BillingClientCore(application, Collections.emptySet()), controller, new BillingOutcome(6, "old"), 17).run();
        // The outcome just given came from a fresh BillingClientCore the controller does not hold,
        // so no retry is scheduled even though the same code 6 scheduled one before.
        assertFalse(controller.retryScheduled);
        waiting.clear();
        controller.pendingRequests.add(waiting::add);
        // Code 3 with this message fails the queued request with StoreProblemError and leaves the
        // controller disconnected.
        new BillingTask(client, controller, new BillingOutcome(3, "Google Play In-app Billing API version is less than 3"), 17).run();
        assertEquals(H0_2.StoreProblemError, ((G0_2) waiting.get(0)).a);
        assertFalse(controller.connected);
        // Codes 4, 7 and 8 only warn: no retry.
        new BillingTask(client, controller, new BillingOutcome(7, "owned"), 17).run();
        // Code 7 leaves retryScheduled false, so no reconnect is queued.
        assertFalse(controller.retryScheduled);
    }

    /** Billing client branches: closing a probe client answers false once; purchase screen, queries, acknowledge, consume and time-outs. */
    @Test
    public void billingCallsAnswerAsTheStoreWouldForAUserWhoBoughtNothing() throws Exception {
        // This client is used only to try the close path twice.
        BillingClientCore probe = new BillingClientCore(application, Collections.emptySet());
        AtomicBoolean finished = new AtomicBoolean();
        List<Object> probeResults = new ArrayList<>();
        // Kind 22 with a shared finished flag: only the first of the two runs reports, so
        // probeResults holds a single false.
        new BillingTask(probe, finished, (billingconnect.ResultHolder) probeResults::add, 22).run();
        new BillingTask(probe, finished, (billingconnect.ResultHolder) probeResults::add, 22).run();
        assertEquals(Collections.singletonList(Boolean.FALSE), probeResults);

        BillingClientCore client = new BillingClientCore(application, Collections.emptySet());
        // The purchase screen: the store sells nothing, so the launch fails and is logged.
        new PurchasesCallback(null, 16, new a1.g("pro")).invoke(client);
        // Kind 16 gets the client through invoke; the store here has no products, so the launch
        // fails with code 4 and only this log line shows it.
        assertTrue(logs().contains("[Google][error] Launching the billing flow failed: Response Code: 4"));

        // A product query finds nothing; the merge steps join what the queries found.
        ConcurrentLinkedQueue<Object> found = new ConcurrentLinkedQueue<>();
        // The query answers on another thread, hence the concurrent queue and waitUntil.
        List<Object> errors = new ArrayList<>();
        m3.c query = new m3.c(new m3.o(y0.SUBS), found::add, errors::add);
        // Kind 20 queries "pro" on the client; the answer, an empty map, is polled from found.
        new PurchasesCallback(query, 20, Collections.singleton("pro")).invoke(client);
        waitUntil(() -> !found.isEmpty());
        assertEquals(Collections.emptyMap(), found.poll());
        // Kind 21 joins the held map {a=1} with the one passed to invoke, {b=2}, and hands found a
        // two-entry map.
        new PurchasesCallback(query, 21, Collections.singletonMap("a", 1)).invoke(Collections.singletonMap("b", 2));
        assertEquals(2, ((Map) found.poll()).size());
        List<Object> joined = new ArrayList<>();
        // Kind 19 puts the held list first: [s] joined with [i] gives [s, i].
        new PurchasesCallback((kotlin.jvm.functions.Function1) joined::add, 19, Arrays.asList("s")).invoke(Arrays.asList("i"));
        assertEquals(Arrays.asList("s", "i"), joined.get(0));
        // Kind 17 holding tok-9, given a map with a pending tok-9 entry, answers TRUE.
        new PurchasesCallback((kotlin.jvm.functions.Function1) joined::add, 17, "tok-9").invoke(Collections.singletonMap("h", transaction("tok-9", C_2.PENDING)));
        assertEquals(Boolean.TRUE, joined.get(1));

        // Purchases and history queries through SwitchCallback: OK with nothing, an invalid type fails, an error stops the call.
        ConcurrentLinkedQueue<Object> received = new ConcurrentLinkedQueue<>();
        List<Object> failed = new ArrayList<>();
        // SwitchCallback kind 21 with a null argument runs the query; subs purchases here and
        // inapp history next both answer with nothing, giving two entries in received.
        new app.network.flow.SwitchCallback(21, new billingcalls.QueryCall(client, new billingcalls.PurchasesQuery("subs"), received::add, failed::add)).invoke(null);
        new app.network.flow.SwitchCallback(21, new billingcalls.QueryCall(client, new billingcalls.HistoryQuery("inapp"), received::add, failed::add)).invoke(null);
        waitUntil(() -> received.size() == 2);
        // The unknown type "other" fails through failed::add, the first of the two failures.
        new app.network.flow.SwitchCallback(21, new billingcalls.QueryCall(client, new billingcalls.PurchasesQuery("other"), received::add, failed::add)).invoke(null);
        G0_2 notConnected = new G0_2(H0_2.StoreProblemError, "Timed out waiting for the billing service to connect.");
        // A non-null G0_2 passed to invoke stops the call and is handed on unchanged, so the
        // second failure is that same instance.
        new app.network.flow.SwitchCallback(21, new billingcalls.PendingCall(client, received::add, failed::add)).invoke(notConnected);
        assertEquals(2, failed.size());
        assertSame(notConnected, failed.get(1));
        List<Object> ran = Collections.synchronizedList(new ArrayList<>());
        // With null the pending call runs on another thread and reports once through ran.
        new app.network.flow.SwitchCallback(21, new billingcalls.PendingCall(client, ran::add, failed::add)).invoke(null);
        waitUntil(() -> ran.size() == 1);

        // Acknowledge and consume answer with the token; a time-out fails the use case and is logged for the client.
        List<Object> tokens = new ArrayList<>();
        List<Object> useCaseErrors = new ArrayList<>();
        // m3.c pairs the m3.d_2 holding tok-5 with a token sink and a use-case error sink.
        m3.c acknowledge = new m3.c(new m3.d_2("tok-5"), tokens::add, useCaseErrors::add);
        app.bridge.CallbackAdapter listener = new app.bridge.CallbackAdapter(0, acknowledge);
        // Acknowledge answers with the token the use case holds, tok-5; consume answers with the
        // token given to the callback, tok-6.
        listener.onAcknowledged(new BillingOutcome(0, ""));
        listener.onPurchaseConsumed(new BillingOutcome(0, ""), "tok-6");
        assertEquals(Arrays.asList("tok-5", "tok-6"), tokens);
        // TaskRunner kind 4 ends in a use-case error whose message includes Response Code: -3.
        new util.concurrent.TaskRunner(client, 4, listener).run();
        assertTrue(((G0_2) useCaseErrors.get(0)).b.contains("Response Code: -3"));
        List<Object> timedOut = new ArrayList<>();
        // Kind 5 hands the outcome itself to the listener, and its code is -3 as well.
        new util.concurrent.TaskRunner(client, 5, (app.billing.listeners.BillingResultListener) (outcome, pair) -> timedOut.add(outcome)).run();
        assertEquals(-3, ((BillingOutcome) timedOut.get(0)).responseCode);
        app.logging.EventLogger events = new app.logging.EventLogger();
        // The event sent with trailing numbers 3 and 1 is logged as text naming operation=3 and
        // responseCode=-3.
        app.support.BroadcastSender.sendPendingBroadcast(com.google.android.gms.internal.play_billing.y1_2.EXECUTE_ASYNC_TIMEOUT,
                app.billing.client.BillingOutcomes.TIMED_OUT, events, 3, 1);
        assertTrue(((q4.i_2) events.events.get(0)).a.toString().contains("operation=3, responseCode=-3"));

        // The connection time-out goes to the purchases listener; any other error answers "may retry".
        k3.o wrapper = new k3.o(client, new N2.i_2());
        // The k3.o wraps the client with a fresh N2.i_2; its listener field receives purchase
        // updates, collected in updates.
        List<Object> updates = new ArrayList<>();
        wrapper.listener = updates::add;
        // Kind 13: the not-connected error goes to the wrapper's listener, while the network error
        // makes the E2.j_2 answer TRUE.
        new PurchasesCallback(wrapper, 13, new E2.j_2(updates::add)).invoke(notConnected);
        new PurchasesCallback(wrapper, 13, new E2.j_2(updates::add)).invoke(new G0_2(H0_2.NetworkError, "x"));
        assertEquals(Arrays.asList(notConnected, Boolean.TRUE), updates);
        // Kind 12 for "pro", given a purchased tok-7, answers FALSE and logs that the purchase did
        // not complete.
        new PurchasesCallback(new E2.j_2(updates::add), 12, new r3.k_2("pro")).invoke(transaction("tok-7", C_2.PURCHASED));
        assertEquals(Boolean.FALSE, updates.get(2));
        assertTrue(logs().contains("[Purchases] - DEBUG: [purchase] Purchase of pro did not complete."));
        // Kind 11 records tok-7 in the wrapper's f store under the same L2.I_2.p key used
        // elsewhere.
        new PurchasesCallback(wrapper, 11, transaction("tok-7", C_2.PURCHASED)).invoke("tok-7");
        assertTrue(wrapper.f.v().containsKey(L2.I_2.p("tok-7")));
        List<Object> converted = new ArrayList<>();
        // Kind 14 turns the JSON and its signature into an M_2 for y0.INAPP; the test expects
        // purchaseState 4 to give C_2.PENDING.
        new PurchasesCallback(new E2.c(null, null, (kotlin.jvm.functions.Function1) converted::add, 1), 14,
                new a1.n_2("{\"orderId\":\"o1\",\"productId\":\"pro\",\"purchaseToken\":\"tok-8\",\"purchaseState\":4}", "sig")).invoke(y0.INAPP);
        assertEquals(C_2.PENDING, ((M_2) converted.get(0)).f);
        List<Object> steps = new ArrayList<>();
        // Kind 15 passes the wrapped client to the given function.
        new PurchasesCallback(wrapper, 15, new k3.c()).invoke((kotlin.jvm.functions.Function1) steps::add);
        assertSame(client, steps.get(0));
    }

    /** The Amazon step queries the receipts up to now, confirms fulfilment, and fails every caller waiting on product data. */
    @Test
    public void amazonDatedQueryFulfilmentAndFailedProductData() {
        // E2.o with a user-data handler for amzn-user; its receipts list is what the dated query
        // returns.
        E2.o host = new E2.o(application, new E2.UserDataHandler("amzn-user"), new E2.u_2());
        M_2 receipt = transaction("receipt-1", C_2.PURCHASED);
        host.receipts.add(receipt);
        List<Object> results = new ArrayList<>();
        kotlin.jvm.functions.Function1 continuation = results::add;
        // ContinuationHandler kind 0 with a null argument answers with the receipts keyed by
        // receipt id.
        new ContinuationHandler(0, host, continuation, (kotlin.jvm.functions.Function1) results::add, false).invoke(null);
        assertEquals(Collections.singletonMap("receipt-1", receipt), results.get(0));
        G0_2 error = new G0_2(H0_2.StoreProblemError, "no store");
        // A G0_2 argument is passed through unchanged, checked by identity.
        new ContinuationHandler(0, host, continuation, (kotlin.jvm.functions.Function1) results::add, false).invoke(error);
        assertSame(error, results.get(1));
        // With a null user id the handler fails with StoreProblemError instead of returning
        // receipts.
        new ContinuationHandler(0, new E2.o(application, new E2.UserDataHandler(null), new E2.u_2()), continuation, (kotlin.jvm.functions.Function1) results::add, false).invoke(null);
        assertEquals(H0_2.StoreProblemError, ((G0_2) results.get(2)).a);

        // Kind 3 with null marks the receipt FULFILLED in PurchasingService.fulfillments.
        new PurchasesCallback(host, 3, receipt).invoke(null);
        assertEquals(FulfillmentResult.FULFILLED, PurchasingService.fulfillments.get("receipt-1"));
        // Given an error, kind 3 records nothing for receipt-2.
        new PurchasesCallback(host, 3, transaction("receipt-2", C_2.PURCHASED)).invoke(error);
        assertFalse(PurchasingService.fulfillments.containsKey("receipt-2"));

        E2.a_2 requests = new E2.a_2();
        List<String> key = Collections.singletonList("pro");
        List<Object> failures = new ArrayList<>();
        // Two callers wait on the same key, each a q4.i_2 whose function is a failure sink.
        requests.a.put(key, new ArrayList<>(Arrays.asList(new q4.i_2(null, (kotlin.jvm.functions.Function1) failures::add), new q4.i_2(null, (kotlin.jvm.functions.Function1) failures::add))));
        // The handler is invoked twice, yet the two waiters give exactly two failures, so no
        // waiter is failed twice.
        new PurchasesCallback(requests, 2, key).invoke(error);
        new PurchasesCallback(requests, 2, key).invoke(error);
        assertEquals(Arrays.asList(error, error), failures);
    }

    /** DispatchRunnable starts the simulated and Amazon store connections; ActionHandler makes a test-store purchase. */
    @Test
    public void storeConnectionsStartAndTestStorePurchaseReachesItsListener() {
        List<String> connected = new ArrayList<>();
        app.simulated.SimulatedStoreBilling simulated = new app.simulated.SimulatedStoreBilling();
        simulated.listener = () -> connected.add("simulated");
        // DispatchRunnable kind 3 connects the simulated store, which tells its listener.
        new app.core.DispatchRunnable(3, simulated).run();
        app.logging.AmazonBilling amazon = new app.logging.AmazonBilling(application, new app.logging.AmazonConfig());
        amazon.listener = () -> connected.add("amazon");
        amazon.pendingRequests.add(() -> connected.add("waiting request"));
        // Kind 6 runs twice on the Amazon billing, yet its listener and the waiting request appear
        // once each in connected.
        new app.core.DispatchRunnable(6, amazon).run();
        new app.core.DispatchRunnable(6, amazon).run();
        assertEquals(Arrays.asList("simulated", "amazon", "waiting request"), connected);
        // The Amazon billing itself is registered as PurchasingService's listener.
        assertSame(amazon, PurchasingService.listener);

        app.purchase.tasks.SettingsStore store = new app.purchase.tasks.SettingsStore();
        List<Object> bought = new ArrayList<>();
        store.listener = bought::addAll;
        // ActionHandler kind 0 buys "pro" with option monthly for y0.SUBS; the result reaches the
        // store's listener as a list.
        new app.purchase.tasks.ActionHandler(store, new r3.Q_2("pro", y0.SUBS, new r3.Q_2.Option("monthly")), null, 0).invoke();
        M_2 purchase = (M_2) bought.get(0);
        // The purchase's e field starts with test_, and its o field maps the product to the chosen
        // option.
        assertTrue(purchase.e.startsWith("test_"));
        assertEquals(Collections.singletonMap("pro", "monthly"), purchase.o);
        assertTrue(logs().contains("[Test store] Performing test purchase."));
    }
}
