/*
 * Tests two data-transport paths. One path sends an event through BillingTask into a
 * TransportHolder. The other uploads a batch through CallbackAdapter to a loopback HttpServer. The
 * schedule helper runs one task on the test thread and returns the single value the task reports,
 * which is null when the event is stored. The upload test has the server record what each request
 * carries and answer by path. It then checks the status, redirect and wait time that come back,
 * and finally sends to a port with nothing listening.
 */
package app.billing.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import app.bridge.CallbackAdapter;

import backendimpl.TransportFactory;
import backends.TransportBackend;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.Scheduler;
import transport.ConnectionCallback;
import transport.ConnectionRequest;
import transportscheduling.TransportHolder;

@RunWith(RobolectricTestRunner.class)
public class TransportJobsTest {
    /**
     * Collects what each BillingTask reports; schedule clears it first, so the same list serves
     * every call in a test.
     */
    final List<Exception> told = new ArrayList<>();

    Exception schedule(TransportHolder holder, String backend, ConnectionCallback event) {
        told.clear();
        // The task runs synchronously on the test thread and reports through told::add, so its
        // report is in the list as soon as run returns.
        new BillingTask(holder, new ConnectionRequest(backend), told::add, event).run();
        // Exactly one report per task is expected, whether the event was stored or refused.
        assertEquals(1, told.size());
        return told.get(0);
    }

    @Test
    public void eventIsDecoratedByItsBackendStoredAndTheCallerTold() {
        // Runs each task at once on the calling thread, so the event is already in holder.events
        // when schedule returns.
        Scheduler direct = Runnable::run;
        TransportHolder holder = new TransportHolder(Map.<String, TransportBackend>of("cct", new TransportFactory()), direct);
        assertNull(schedule(holder, "cct", new ConnectionCallback(new byte[]{1}, Map.of("k", "v"))));
        // The stored event keeps the caller's metadata entry and gains the device's SDK level
        // under sdk-version.
        ConnectionCallback stored = holder.events.values().iterator().next().get(0);
        assertEquals("v", stored.metadata.get("k"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), stored.metadata.get("sdk-version"));
    }

    @Test
    public void schedulingFailuresReachTheCaller() {
        // Every task is refused, so the test can check that the rejection is handed to the caller
        // rather than thrown out of run.
        Scheduler refusing = task -> {
            throw new RejectedExecutionException("full");
        };
        TransportHolder holder = new TransportHolder(Map.<String, TransportBackend>of("cct", new TransportFactory()), refusing);
        // An unregistered backend name fails before scheduling, with an IllegalArgumentException
        // whose exact message is pinned below.
        Exception unknown = schedule(holder, "other", new ConnectionCallback(new byte[0], Map.of()));
        assertTrue(unknown instanceof IllegalArgumentException);
        assertEquals("Transport backend 'other' is not registered", unknown.getMessage());
        assertTrue(schedule(holder, "cct", new ConnectionCallback(new byte[0], Map.of())) instanceof RejectedExecutionException);
        // Neither failure leaves an event behind.
        assertTrue(holder.events.isEmpty());
    }

    /** Uploads a batch of events as the data-transport backend does, with or without a JSON encoder for it. */
    static L.K_2 send(boolean withEncoder, String url, List events, String apiKey) throws Exception {
        q2.d_2 options = new q2.d_2();
        // The encoder is keyed by the batch's class. Without it, the last upload of the test is
        // expected to come back with status 400.
        if (withEncoder) {
            options.a.put(e1.i_2.class, (kotlin.jvm.functions.Function1) batch -> Map.of("logRequest", ((e1.i_2) batch).a));
        }
        CallbackAdapter uploader = new CallbackAdapter(0, new d1.b_2(new purchases.internal.A_2(options), 5000));
        return uploader.doSend(new d.e(new URL(url), new e1.i_2(events), apiKey));
    }

    @Test
    public void uploadPostsGzipJsonAndReadsTheServersAnswer() throws Exception {
        List<String> received = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port; base is built from the address
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The request body is read through GZIPInputStream, so each recorded entry shows the
            // decompressed JSON the uploader encoded.
            new GZIPInputStream(exchange.getRequestBody()).transferTo(body);
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " " + body.toString(StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            // /log answers 200 with a gzip-compressed JSON body. Every other path answers with no
            // body (length -1) and a Location header: 302 for /moved and 404 otherwise.
            if (path.equals("/log")) {
                exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                exchange.sendResponseHeaders(200, 0);
                try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                    out.write("{\"nextRequestWaitMillis\":1234}".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                exchange.getResponseHeaders().add("Location", "http://example.invalid/next");
                exchange.sendResponseHeaders(path.equals("/moved") ? 302 : 404, -1);
            }
            exchange.close();
        });
        server.start();
        String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        try {
            // The server must see POST, the key header and the batch wrapped under logRequest, and
            // the wait of 1234 must be read back from the compressed answer.
            L.K_2 ok = send(true, base + "/log", List.of("event"), "key");
            assertEquals(200, ok.a);
            assertEquals(1234L, ok.c);
            assertEquals("POST key {\"logRequest\":[\"event\"]}", received.get(0));
            L.K_2 moved = send(true, base + "/moved", List.of(), null);
            assertEquals(302, moved.a);
            assertEquals(new URL("http://example.invalid/next"), moved.b);
            // With no API key no header is sent, so the record shows null in its place.
            assertEquals("POST null {\"logRequest\":[]}", received.get(1));
            L.K_2 missing = send(true, base + "/missing", List.of(), null);
            assertEquals(404, missing.a);
            assertEquals(400, send(false, base + "/log", List.of(), null).a);
        } finally {
            server.stop(0);
        }
        int closedPort;
        // The socket is closed when the block ends, leaving a loopback port with nothing
        // listening. A send there is expected to come back as 500 instead of throwing.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, send(true, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort + "/log", List.of(), null).a);
    }
}
