package app.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.checkpoints.CheckpointType;
import app.logging.ErrorMessage;
import app.logging.LogMessage;
import app.logging2.G0_2;
import app.logging2.H0_2;
import app.purchases.response.ConfigSerializerProvider;
import app.purchases.response.PriceResponse;
import app.purchases.response.PriceResponseSerializer;
import app.sync.AdMobRewardVerificationFailed;
import app.sync.CheckpointSerializerProvider;
import app.sync.UnrecoverableRewardError;
import app.sync.VirtualCurrency;
import purchaseslog.LogSource;

/** Prices, the serializer providers, reward and currency values, and the purchases log lines. */
@RunWith(RobolectricTestRunner.class)
public class PricesAndSerializersTest {
    /** A price is read from and written to JSON and formatted for a locale. */
    @Test
    public void priceIsReadWrittenAndFormatted() {
        PriceResponse price = (PriceResponse) Json.Default.decodeFromString(PriceResponseSerializer.INSTANCE, "{\"amount\":9.99,\"currency\":\"EUR\"}");
        assertEquals(new PriceResponse(3, 9.99, "EUR"), price);
        assertEquals("{\"amount\":9.99,\"currency\":\"EUR\"}", Json.Default.encodeToString(PriceResponse.Companion.serializer(), price));
        assertEquals(new r3.y_2("€9.99", 9990000L, "EUR"), price.formatPrice(Locale.US));
        assertEquals("9,99 €", price.formatPrice(Locale.GERMANY).a.replace('\u00a0', ' '));
        try {
            Json.Default.decodeFromString(PriceResponseSerializer.INSTANCE, "{\"amount\":1.0}");
            fail("a price without a currency was read");
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMissingFields().contains("currency"));
        }
    }

    /** The providers hand out serializers that read and write their values. */
    @Test
    public void serializerProvidersHandOutWorkingSerializers() {
        KSerializer type = CheckpointType.Companion.serializer();
        assertEquals("\"custom\"", Json.Default.encodeToString(type, CheckpointType.CUSTOM));
        assertEquals(CheckpointType.STANDARD, Json.Default.decodeFromString(type, "\"standard\""));
        KSerializer counts = (KSerializer) new CheckpointSerializerProvider(25).invoke();
        Map decoded = (Map) Json.Default.decodeFromString(counts, "{\"a\":1,\"b\":2}");
        assertEquals(2, decoded.get("b"));
        assertEquals("{\"a\":1,\"b\":2}", Json.Default.encodeToString(counts, decoded));
        double jitter = (Double) new CheckpointSerializerProvider(0).invoke();
        assertTrue(jitter >= 0.75 && jitter < 1.25);

        KSerializer displayMode = (KSerializer) new ConfigSerializerProvider(18).invoke();
        assertEquals("\"full_screen\"", Json.Default.encodeToString(displayMode, g3.b_2.FULL_SCREEN));
        KSerializer pathType = (KSerializer) new ConfigSerializerProvider(17).invoke();
        assertEquals(f3.b_2.CANCEL, Json.Default.decodeFromString(pathType, "\"CANCEL\""));
        KSerializer elements = (KSerializer) new ConfigSerializerProvider(8).invoke();
        String json = "{\"rule\":{\"min\":1,\"tags\":[\"a\"]}}";
        assertEquals(json, Json.Default.encodeToString(elements, Json.Default.decodeFromString(elements, json)));
    }

    /** Reward-verification results explain themselves; virtual currencies compare by value. */
    @Test
    public void rewardVerificationAndVirtualCurrencyValues() {
        assertEquals("server down", new AdMobRewardVerificationFailed("server down", "quota").getMessage());
        assertEquals("Reward verification was rejected by AdMob server-side verification (reason: quota).",
                new AdMobRewardVerificationFailed("  ", "quota").getMessage());
        assertEquals("Reward verification was rejected by AdMob server-side verification.",
                new AdMobRewardVerificationFailed(null, " ").getMessage());
        assertFalse(new AdMobRewardVerificationFailed(null, "quota").isUnrecoverable());
        assertEquals("quota", ((app.reward.ServerRejectedStatus) new AdMobRewardVerificationFailed(null, "quota").getStatus()).reason);
        UnrecoverableRewardError unrecoverable = new UnrecoverableRewardError("bad state");
        assertTrue(unrecoverable.getMessage().startsWith("Reward verification stopped after an unrecoverable error: bad state. "));
        assertTrue(unrecoverable.isUnrecoverable());

        assertEquals(new VirtualCurrency("GEMS", 5), new VirtualCurrency("GEMS", 5));
        assertEquals(new VirtualCurrency("GEMS", 5).hashCode(), new VirtualCurrency("GEMS", 5).hashCode());
        assertFalse(new VirtualCurrency("GEMS", 5).equals(new VirtualCurrency("GEMS", 6)));
        assertEquals("VirtualCurrency(code=GEMS, amount=5)", new VirtualCurrency("GEMS", 5).toString());
    }

    /** The log lines are built with their intent's markers, and failure reports reach the log. */
    @Test
    public void logLinesCarryTheirIntentAndReachTheLogger() throws Throwable {
        G0_2 error = new G0_2(H0_2.NetworkError, "offline");
        assertEquals("[warning] Error fetching offerings - " + error, new ErrorMessage(LogSource.WARNING, error, 4).invoke());
        assertEquals("[Google][error] There was an error fetching receipt information: " + error, new ErrorMessage(LogSource.GOOGLE_ERROR, error, 0).invoke());
        assertEquals("[debug] " + error, new ErrorMessage(LogSource.DEBUG, error, 3).invoke());
        assertEquals("[warning] Error syncing purchases. Error: " + error, new ErrorMessage(LogSource.WARNING, error, 9).invoke());
        Map productData = Collections.singletonMap("pro", "details");
        assertEquals("[debug] Retrieved productData: {pro=details}", new LogMessage(LogSource.DEBUG, productData, 1).invoke());
        assertEquals("[debug] Building offerings response with 1 products", new LogMessage(LogSource.DEBUG, productData, 2).invoke());

        kotlin.jvm.functions.Function3 report = (kotlin.jvm.functions.Function3) app.logging2.FailureLogCoroutineKt.failureLogCoroutine(new app.sync.ReportConfig("pro"));
        Map written = (Map) report.invoke("Purchases", "offerings failed", new kotlin.coroutines.Continuation<Object>() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        assertEquals("pro", written.get("product_id"));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Purchases")) {
            logged |= item.msg.equals("offerings failed");
        }
        assertTrue(logged);
    }
}
