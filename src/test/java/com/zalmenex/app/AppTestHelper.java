package com.zalmenex.app;

import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the tests do as the UI and the system: calls through the engine's messenger, network events, and waiting. */
public final class AppTestHelper {
    private AppTestHelper() {
    }

    /** A call's answers as the UI gets them: the value, or "error:<code>" and the details if any, or "notImplemented". */
    public static final class Answer extends CopyOnWriteArrayList<Object> implements MethodChannel.Result {
        @Override
        public void success(Object value) {
            add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            add("error:" + code);
            if (details != null) {
                add(details);
            }
        }

        @Override
        public void notImplemented() {
            add("notImplemented");
        }
    }

    /** Sends a call as the UI does, runs the main looper once, and returns the answers so far. */
    public static Answer send(String channel, String method, Object arguments) {
        Answer answer = new Answer();
        ((ZalmeNexApplication) RuntimeEnvironment.getApplication()).engine.getDartExecutor().getBinaryMessenger().send(channel, method, arguments, answer);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** Sends a call and waits for its answer. */
    public static Object call(String channel, String method, Object arguments) {
        return await(send(channel, method, arguments));
    }

    /** Runs the main looper until the answer comes (background work included) and returns it. */
    public static Object await(Answer answer) {
        waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return !answer.isEmpty();
        });
        return answer.get(0);
    }

    public static Map<String, Object> args(Object... keysAndValues) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return arguments;
    }

    /** The system tells every network callback the app registered. */
    public static void eachNetworkCallback(Consumer<ConnectivityManager.NetworkCallback> event) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        new ArrayList<>(Shadows.shadowOf(manager).getNetworkCallbacks()).forEach(event);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 10 s for the condition to hold, and fails if it does not. */
    public static void waitUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(10_000_000L);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
