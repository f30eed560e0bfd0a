/*
 * Merges many unrelated single-method callbacks into one class: the kind field, fixed at
 * construction, picks which behaviour a shared method such as a, b, d, f or onFailure performs,
 * and target holds the object that behaviour acts on. Every branch casts target to the type its
 * kind expects without checking, so callers must pair each kind with a matching target. The
 * branches cover transactional database maintenance, completer registration for futures being
 * built, camera surface and image-reader handling, a gzip JSON HTTP upload, platform
 * method-channel dispatch, zoom control and failure reporting.
 */
package app.bridge;

import F.A0_2;
import F.C_2;
import F.E0_2;
import F.L0_2;
import F.N_2;
import F.r0_2;
import F.u0_2;
import L1.M4_2;
import app.futures.ListenableFuture;
import app.support.ExecutorProvider;
import app.support.FutureFactory;
import L1.z6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements e0.i_2, N_2, L.h0_2, R1.g, R1.f_2, MethodChannel.MethodCallHandler, u0_2, R1.e,
        ZoomSuggestionOptions.ZoomCallback, util.concurrent.AsyncFunction, n.a_2, BasicMessageChannel.Reply<Object>, n1.b_2 {

    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    /**
     * Object the selected behaviour works on; if its runtime type does not match the cast used by
     * that kind's branch, a ClassCastException is thrown when the callback runs.
     */
    public final Object target;

    /**
     * Always sets kind 10 and keeps only the SurfaceProducer; session is not stored, and e later
     * uses the producer to serve surface requests.
     */
    public CallbackAdapter(S3.k_2 session, io.flutter.view.TextureRegistry.SurfaceProducer surfaceProducer) {
        this.kind = 10;
        this.target = surfaceProducer;
    }

    /**
     * General constructor; nothing validates that kind and target belong together.
     */
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        // Kinds 4 and 11 are handled explicitly, and every other kind falls through to the same
        // call as kind 4, so only kind 11 changes what happens here.
        switch (kind) {
            case 4: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
                callback.invoke(obj);
                return;
            }
            case 11: {
                kotlin.jvm.functions.Function1 batch = (kotlin.jvm.functions.Function1) target;
                batch.invoke(obj);
                return;
            }
        }
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
        callback.invoke(obj);
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Ignores kind: whatever invoke returns for input is cast to the future type ListenableFuture.
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) target;
        return (ListenableFuture) callback.invoke(input);
    }

    @Override
    public Object b() {
        Object done = target;
        // Cases 24 to 26 each wrap their database work in a transaction, so if a step throws
        // before setTransactionSuccessful, endTransaction rolls the changes back.
        switch (kind) {
            case 24: {
                m1.h_2 store = (m1.h_2) done;
                int messageSize = i1.a_2.e;
                // The builder and the limits map start empty and are handed, together with store,
                // to the k1.a_2 row handler that the query result is read through.
                B0.v_2 builder = new B0.v_2(21, false);
                builder.b = null;
                builder.c = new ArrayList<>();
                builder.d = null;
                builder.e_3 = "";
                HashMap limits = new HashMap<>();
                SQLiteDatabase db = store.a();
                db.beginTransaction();
                i1.a_2 result;
                try {
                    // The transaction wraps only this read, and the value produced by m1.h_2.j
                    // over the cursor is what this kind returns.
                    result = (i1.a_2) m1.h_2.j(db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new k1.a_2(store, limits, builder, 3));
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return result;
            }
            case 25: {
                m1.h_2 store = (m1.h_2) done;
                // The cutoff is store.b.e() minus store.d.d; for example 1,000,000 minus 600,000
                // gives 400,000, and rows with timestamp_ms below that are first counted and then
                // deleted.
                long threshold = store.b.e() - store.d.d;
                SQLiteDatabase db = store.a();
                db.beginTransaction();
                int amount;
                try {
                    String[] binds = {String.valueOf(threshold)};
                    // Counts are grouped per transport_name and read before the delete, so each
                    // group can be reported through store.f as MESSAGE_TOO_OLD; deleting first
                    // would leave nothing to count.
                    Cursor cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            binds);
                    try {
                        while (cursor.moveToNext()) {
                            int evictedCount = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            store.f(evictedCount, i1.c.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if store.f throws part
                        // way through the rows.
                        cursor.close();
                    }
                    // Reuses the same bind array as the count, so within this transaction the
                    // deleted rows are exactly the counted ones; the returned amount is the number
                    // of rows deleted.
                    amount = db.delete("events", "timestamp_ms < ?", binds);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return amount;
            }
            case 26: {
                // Here target is an l1.i_2, and its field i holds the store.
                m1.h_2 parent = (m1.h_2) ((l1.i_2) done).i;
                SQLiteDatabase db = parent.a();
                db.beginTransaction();
                try {
                    // Clearing log_event_dropped and stamping last_metrics_upload_ms with
                    // parent.b.e() happen in one transaction, so either both apply or neither
                    // does.
                    db.compileStatement("DELETE FROM log_event_dropped").execute();
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + parent.b.e())
                            .execute();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                return null;
            }
            default: {
                // Default kind: each f1.i_2 returned by the store's c query is passed to
                // upload.c.a with 1 and false; an empty result does nothing, and null is always
                // returned.
                l1.j_2 upload = (l1.j_2) done;
                for (f1.i_2 candidate : (Iterable<f1.i_2>) ((m1.h_2) upload.b).c(new c2.a_2(22))) {
                    upload.c.a(candidate, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void c(E0_2 state) {
        S3.f_2 sink = (S3.f_2) target;
        sink.c(state);
    }

    @Override
    public Object d(futures.Completer completer) {
        // Each branch stores or uses the completer that resolves the future being built and
        // returns a label string describing that future.
        switch (kind) {
            case 0: {
                C_2 cameraX = (C_2) target;
                // cameraX.n.f() runs first; then, when cameraX.o.a() reports a value, that value
                // is reset under its own lock (b disabled, c cleared, d set to -1) before the
                // repository is torn down.
                cameraX.n.f();
                if (cameraX.o.isInitialized()) {
                    A0_2 value = (A0_2) cameraX.o.getValue();
                    synchronized (value.a) {
                        value.b.disable();
                        value.c.clear();
                        value.d = -1;
                    }
                }
                L.N_2 repository = cameraX.a;
                Object lock = repository.a;
                ListenableFuture deinitFuture;
                // With no cameras, an existing deinit future is reused or NULL_RESULT is used;
                // otherwise a future is created once through kind 7 and cached in repository.d, so
                // repeated shutdowns share it.
                synchronized (lock) {
                    if (repository.b.isEmpty()) {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = util.concurrent.ImmediateFuture.NULL_RESULT;
                        }
                    } else {
                        deinitFuture = repository.d;
                        if (deinitFuture == null) {
                            deinitFuture = FutureFactory.create(new CallbackAdapter(7, repository));
                            repository.d = deinitFuture;
                        }
                        // Cameras are copied into c before their releases start and the map is
                        // cleared only afterwards, so each release listener (A.m_2 with code 15)
                        // can find its camera among the outstanding ones.
                        repository.c.addAll(repository.b.values());
                        for (L.E_2 camera : (Collection<L.E_2>) repository.b.values()) {
                            ListenableFuture release = camera.release();
                            A.m_2 listener = new A.m_2(repository, 15, camera);
                            release.addListener(ExecutorProvider.get(), listener);
                        }
                        repository.b.clear();
                    }
                }
                // The completer given to this call is resolved by this listener once the deinit
                // future finishes, running on cameraX.d.
                A.m_2 listener = new A.m_2(cameraX, 2, completer);
                deinitFuture.addListener(cameraX.d, listener);
                return "CameraX shutdownInternal";
            }
            case 7: {
                L.N_2 repository = (L.N_2) target;
                synchronized (repository.a) {
                    // Stored under the repository lock so the release listeners, which run on
                    // other threads, see the completer they must resolve.
                    repository.e = completer;
                }
                return "CameraRepository-deinit";
            }
            case 9: {
                app.exec.TaskExecutor executor = ExecutorProvider.get();
                // addCallbackHandler is called with false, the future, the completer and a shared executor;
                // the label names the result as non-cancellation-propagating.
                ListenableFuture future = (ListenableFuture) target;
                util.concurrent.Futures.addCallbackHandler(false, future, completer, executor);
                return "nonCancellationPropagating[" + future + "]";
            }
            case 16: {
                V.l_2 request = (V.l_2) target;
                request.o = completer;
                // The hash code in the label tells apart futures created for different requests.
                return "SettableFuture hashCode: " + request.hashCode();
            }
            default:
                ((V.n_2) target).l = completer;
                return "SurfaceOutputImpl close future complete";
        }
    }

    @Override
    public void e(L0_2 req) {
        // Registers a callback wrapping req, resizes the producer to the requested size, then
        // takes the surface; sizing before getSurface lets the surface match req.b.
        L.u0_2 cb = new L.u0_2(15, req);
        TextureRegistry.SurfaceProducer registry = (TextureRegistry.SurfaceProducer) target;
        registry.setCallback(cb);
        Size size = req.b;
        registry.setSize(size.getWidth(), size.getHeight());
        Surface surface = registry.getSurface();
        // A new single-thread executor is created for each request and runs the K.c callback built
        // with this surface.
        req.a(surface, Executors.newSingleThreadExecutor(), new K.c(1, surface));
    }

    @Override
    public void f(L.i0_2 reader) {
        try {
            switch (kind) {
                case 2: {
                    r0_2 processor = (r0_2) target;
                    // The counter c is raised under processor.a before f processes the reader, so
                    // readers of c under the same lock see the increment first.
                    synchronized (processor.a) {
                        processor.c = processor.c + 1;
                    }
                    processor.f(reader);
                    return;
                }
                default: {
                    try {
                        // With no current request, any available image is acquired only to be
                        // closed, which frees its slot in the reader; an IllegalStateException
                        // from the reader is ignored.
                        AutoCloseable image = reader.acquireLatestImage();
                        L1.U_2.a("CaptureNode",
                                new StringBuilder("OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = ")
                                        .append(image == null).toString());
                        if (image != null) {
                            // Discarding ImageProxy which was acquired, but we have no
                            // current request and so will not be able to associate this frame
                            // with a request.
                            M4_2.a();
                            L1.U_2.k("CaptureNode",
                                    "Discarding ImageProxy which was inadvertently acquired: " + image);
                            image.close();
                        }
                    } catch (IllegalStateException e) {
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through rethrow, which never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public void reply(Object message) {
        boolean handled = false;
        if (message != null) {
            // The protocol defines JSON message and defines that
            // framework responds with a JSON message with a bool
            // `handled` what shall be returned. If the response is
            // not compliant, we default to `false`.
            try {
                handled = ((JSONObject) message).getBoolean("handled");
            } catch (JSONException e2) {
                // Defaults to `handled: false`.
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e2);
            }
        }
        // target is another CallbackAdapter whose own target is the handler; when message is null,
        // handled stays false.
        CallbackAdapter adapted = (CallbackAdapter) target;
        K.f_2 handler = (K.f_2) adapted.target;
        handler.h(handled);
    }

    /**
     * Maps every outcome to an L.K_2 of status, redirect URL and wait time: connect failures give
     * 500, encoding or write failures 400, 301, 302 and 307 carry Location, other non-200 codes
     * pass through with no wait, and 200 reads the wait time from the body.
     */
    public L.K_2 doSend(d.e request) throws IOException {
        d1.b_2 backend = (d1.b_2) target;
        String tag = z6.c("CctTransportBackend");
        // Level 4 is Log.INFO, so the request URL is logged only when that level is enabled for
        // the tag.
        boolean loggable = Log.isLoggable(tag, 4);
        URL url = (URL) request.c_3;
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from
        // backend.g_2.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g_2);
        connection.setDoOutput(true);
        // Redirects are not followed here, so a redirect status reaches the code below with its
        // Location header.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.b;
        // The API key header is sent only when request.b is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzip = new GZIPOutputStream(outputStream)) {
            purchases.internal.A_2 dataEncoder = backend.a;
            e1.i_2 contents = (e1.i_2) request.d;
            BufferedWriter body = new BufferedWriter(new OutputStreamWriter(gzip));
            q2.d_2 options = (q2.d_2) dataEncoder.b;
            q2.e encoder = new q2.e(body, options.a, options.b, options.c, options.d);
            encoder.e(contents);
            encoder.g();
            encoder.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            z6.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new L.K_2(500, null, 0L);
        } catch (o2.b_2 | IOException e) {
            z6.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new L.K_2(400, null, 0L);
        }
        // Reading the response code completes the request and blocks until the status line arrives
        // or the read timeout expires.
        int statusCode = connection.getResponseCode();
        Integer status = statusCode;
        String statusTag = z6.c("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", status));
        }
        z6.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        z6.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // For example 307 skips to the Location branch, 404 returns (404, null, 0), and only 200
        // parses the body.
        if (statusCode != 302 && statusCode != 301 && statusCode != 307) {
            if (statusCode != 200) {
                return new L.K_2(statusCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream data = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                // The wait time is field a of the response parsed from the body text.
                long nextRequestWaitMillis = e1.m_2.a(new BufferedReader(new InputStreamReader(data))).a;
                return new L.K_2(statusCode, null, nextRequestWaitMillis);
            }
        }
        String location = connection.getHeaderField("Location");
        return new L.K_2(statusCode, new URL(location), 0L);
    }

    public void onAcknowledged(billing.BillingOutcome response) {
        m3.c billing = (m3.c) target;
        // Forwards the response, the value from billing.h's field b and an m3.a_2 continuation
        // built with 1 to m3.e.e with 4.
        m3.e.e(billing, response, ((m3.d_2) billing.h).b, new m3.a_2(billing, 1), 4);
    }

    public void onPurchaseConsumed(billing.BillingOutcome response, String t) {
        m3.c billing = (m3.c) target;
        // Same forwarding as onAcknowledged, but with the caller's string t and an m3.g
        // continuation.
        m3.e.e(billing, response, t, new m3.g(billing, 1), 4);
    }

    /**
     * Runs on completion whatever the task's outcome and closes the scanner held in target.
     */
    @Override
    public void onComplete(app.tasks.Task tagged) {
        ((BarcodeScanner) target).close();
    }

    @Override
    public void onFailure(Exception ee) {
        switch (kind) {
            case 5: {
                // Kind 5 logs the failure with its cause and then invokes the target.
                L2.I_2.a.w("Tried to clear Block store cached UserID but failed: " + ee.getMessage(), ee);
                ((kotlin.jvm.functions.Function0) target).invoke();
                return;
            }
            default: {
                // Falls back to toString when there is no localized message, so the text passed on
                // is never null.
                String message = ee.getLocalizedMessage();
                String text = message == null ? ee.toString() : message;
                ((kotlin.jvm.functions.Function1) target).invoke(text);
                return;
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Dispatches on the method name; every branch except create first needs a session id from
        // SessionHolder.m and returns without doing anything more when that id is null.
        app.core.SessionHolder capturer = (app.core.SessionHolder) target;
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "create": {
                    B.z_2 task = new B.z_2(4, capturer);
                    capturer.i(result, task);
                    return;
                }
                case "finish": {
                    Long id = app.core.SessionHolder.m(call, result);
                    if (id != null) {
                        long sessionId = id;
                        capturer.i(result, new app.transfer.DigestSessionTask(capturer, sessionId, 0));
                    }
                    return;
                }
                case "update": {
                    Long id = app.core.SessionHolder.m(call, result);
                    if (id != null) {
                        long sessionId = id;
                        byte[] bytes = (byte[]) call.argument("bytes");
                        // A missing byte array is reported as invalid_arguments and no task is
                        // started.
                        if (bytes == null) {
                            result.error("invalid_arguments", "Missing SHA-256 bytes", null);
                            return;
                        }
                        capturer.i(result, new app.transfer.Sha256UpdateTask(capturer, sessionId, bytes));
                        return;
                    }
                    return;
                }
                case "updateAndWrite": {
                    Long id = app.core.SessionHolder.m(call, result);
                    if (id != null) {
                        long sessionId = id;
                        // The handle may arrive as any Number type and is narrowed to int.
                        Number handleObj = (Number) call.argument("handle");
                        Integer receiveHandle;
                        if (handleObj != null) {
                            receiveHandle = handleObj.intValue();
                        } else {
                            receiveHandle = null;
                        }
                        byte[] bytes = (byte[]) call.argument("bytes");
                        // Requires a positive handle and non-null bytes; for example a handle of 0
                        // or an absent handle goes to the invalid_arguments reply below.
                        if (receiveHandle != null && receiveHandle.intValue() > 0 && bytes != null) {
                            capturer.i(result, new app.transfer.Sha256FinishTask(capturer, sessionId, receiveHandle, bytes));
                            return;
                        }
                        result.error("invalid_arguments", "Missing receive handle or SHA-256 bytes", null);
                        return;
                    }
                    return;
                }
                case "dispose": {
                    Long id = app.core.SessionHolder.m(call, result);
                    if (id != null) {
                        long sessionId = id;
                        capturer.i(result, new app.transfer.DigestSessionTask(capturer, sessionId, 1));
                        return;
                    }
                    return;
                }
                default:
                    break;
            }
        }
        result.notImplemented();
    }

    @Override
    public boolean setZoom(float zoom) {
        // Returns false only when the session has no camera (S3.v_2); if the camera gives no zoom
        // control, nothing is set but true is still returned.
        S3.p_2 scanner = (S3.p_2) target;
        try {
            S3.k_2 session = scanner.k;
            Intrinsics.checkNotNull(session);
            double ratio = zoom;
            b0.b_2 camera = session.h;
            if (camera == null) {
                throw new S3.v_2();
            }
            L.B_2 control = camera.l();
            if (control != null) {
                ((L.b_2) control).g((float) ratio);
            }
            return true;
        } catch (S3.v_2 notStarted) {
            return false;
        }
    }

    public Object apply_2(Object input) {
        Object result = target;
        E2.c cast = (E2.c) result;
        Object value = input;
        // The cast to Void means invoke must return null here; any other value throws
        // ClassCastException.
        Object cast2 = (Void) cast.invoke(value);
        return cast2;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked throwables pass through
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
