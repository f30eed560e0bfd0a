/*
 * Robolectric tests for the camera, barcode-scanner and WebRTC glue. Each test drives one adapter,
 * callback or task directly and checks what it hands on. System cameras are shadowed through
 * camera(), which adds each camera to the application's CameraManager, so ids build up within a
 * test. Two helpers catch what the code passes outward: sink keeps the values given to a
 * Function1, and recorder turns an interface into a proxy that logs each call as its method name
 * and argument list. Most checks run right after the triggering call, because completions and
 * callbacks fire synchronously; only the preview-surface test has to poll.
 */
package app.camera;

import static com.zalmenex.app.AppTestHelper.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.OrientationEventListener;
import android.view.Surface;

import app.billing.tasks.BillingTask;
import app.bridge.CallbackAdapter;
import app.bridge.CameraSelection;
import app.bridge.CameraUseCase;
import app.core.DispatchRunnable;
import app.futures.ListenableFuture;
import app.logging.ContinuationHandler;
import app.network.flow.CameraKeyDumper;
import app.network.flow.SwitchCallback;
import app.purchases.response.ConfigSerializerProvider;
import app.support.CameraIdHelper;
import app.support.FutureFactory;
import app.transfer.CallbackTask;
import app.transfer.DispatchTask;
import app.transfer.ErrorReply;

import com.cloudwebrtc.webrtc.record.FrameCapturer;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.view.TextureRegistry;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import purchases.callbacks.PurchasesCallback;

import usecase.MutableOptions;
import usecase.OutputConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * The Robolectric application, whose shadowed CameraManager is the one camera() adds cameras
     * to.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A callback of the plugin's (a Function1) that keeps what it is handed, as the UI would get it. */
    private static kotlin.jvm.functions.Function1 sink(List<Object> into) {
        return value -> {
            into.add(value);
            return null;
        };
    }

    /** An interface of the engine's (a reply, an event sink) that notes each call as "method[arguments]". */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<Object> calls) {
        // Each call is logged as its method name followed by its arguments, for example
        // error[streamError, ended, 3]. Every call returns null, so only void methods of the
        // interface can be recorded.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + Arrays.asList(args));
            return null;
        });
    }

    /**
     * Every camera gets sensor orientation 90, AF modes {0, 1, 4} and one focal length of 4.38;
     * only the facing differs. The manager is returned so a caller can list every camera added so
     * far.
     */
    private CameraManager camera(String id, int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadows.shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 4});
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.38f});
        CameraManager manager = context.getSystemService(CameraManager.class);
        Shadows.shadowOf(manager).addCamera(id, characteristics);
        return manager;
    }

    @Test
    public void systemCamerasBuildTheCameraSelection() throws Exception {
        camera("0", CameraCharacteristics.LENS_FACING_BACK);
        String[] ids = camera("1", CameraCharacteristics.LENS_FACING_FRONT).getCameraIdList();
        // Sorted so that ids[0] is "0" (back) and ids[1] is "1" (front), whatever order the
        // manager lists them in.
        Arrays.sort(ids);
        CompatibilityId compat = new CompatibilityId("default");
        CameraInfo back = new CameraInfo(new CameraInfoInternal(ids[0]), new CameraConfig(compat));
        CameraInfo front = new CameraInfo(new CameraInfoInternal(ids[1]), new CameraConfig(new CompatibilityId("other")));

        // The selection lists the ids in argument order and takes the compatibility id of the
        // first camera. That is why compat and not "other" is expected, and why a missing second
        // camera leaves only "0".
        CameraSelection dual = CameraIdHelper.createFromCameras(back, front);
        assertEquals(Arrays.asList("0", "1"), dual.cameraIds);
        assertSame(compat, dual.compatibilityId);
        assertEquals(Arrays.asList("0"), CameraIdHelper.createFromCameras(back, null).cameraIds);
        // A camera without an id or a config without a compatibility id is refused before anything is built.
        assertThrows(NullPointerException.class, () -> CameraIdHelper.createFromCameras(
                new CameraInfo(new CameraInfoInternal(null), new CameraConfig(compat)), null));
        assertThrows(NullPointerException.class, () -> CameraIdHelper.createFromCameras(
                new CameraInfo(new CameraInfoInternal("0"), new CameraConfig(null)), front));
    }

    @Test
    public void cameraMetadataIsListedByNameWithArraysExpanded() throws Exception {
        CameraCharacteristics characteristics = camera("0", CameraCharacteristics.LENS_FACING_BACK).getCameraCharacteristics("0");
        Map<Object, Object> metadata = new LinkedHashMap<>();
        for (CameraCharacteristics.Key<?> key : Arrays.asList(CameraCharacteristics.SENSOR_ORIENTATION, CameraCharacteristics.LENS_FACING,
                CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES)) {
            // Values are read back from the shadowed characteristics, so the listing shows exactly
            // what camera() set.
            metadata.put(key, characteristics.get(key));
        }
        // A request key with a Size array, a result key with a null value and a plain string key
        // cover the other kinds of entry the dump accepts.
        metadata.put(CaptureRequest.JPEG_THUMBNAIL_SIZE, new Size[]{new Size(320, 240), new Size(160, 120)});
        metadata.put(CaptureResult.CONTROL_AF_STATE, null);
        metadata.put("custom", 7L);
        StringBuilder out = new StringBuilder();
        CameraKeyDumper.appendMap(out, "CameraCharacteristics", metadata);
        CameraKeyDumper.appendMap(out, "CaptureRequest", new HashMap<>());

        // Lines come out sorted by name, not in insertion order: key objects are listed under
        // their names, so "custom" sorts last. Arrays are expanded as [a, b], a Size prints as
        // 320x240 and LENS_FACING_BACK prints as 1. An empty map gives "(None)" on its header
        // line.
        String expected = "CameraCharacteristics\n"
                + line("android.control.afAvailableModes", "[0, 1, 4]") + line("android.control.afState", "null")
                + line("android.jpeg.thumbnailSize", "[320x240, 160x120]") + line("android.lens.facing", "1")
                + line("android.lens.info.availableFocalLengths", "[4.38]") + line("android.sensor.orientation", "90")
                + line("custom", "7") + "CaptureRequest: (None)\n";
        assertEquals(expected, out.toString());
    }

    /** One listing line: the name padded to 50 columns, then the value. */
    private static String line(String name, String value) {
        // For "custom" (6 characters) the padding is 44 spaces, then one more space before the
        // value. String.repeat throws on a negative count, so every name passed here must be at
        // most 50 characters.
        return "  " + name + " ".repeat(50 - name.length()) + " " + value + "\n";
    }

    @Test
    public void focusMeteringResultFollowsThe3AResult() {
        CaptureResult frame = ShadowCaptureResult.newCaptureResult();
        // One frame reporting AF FOCUSED_LOCKED and properties asking for AF mode AUTO serve every
        // case below.
        Shadows.shadowOf(frame).set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED);
        v.Q_2 properties = new v.Q_2(Arrays.asList(new y.b_2(CaptureRequest.CONTROL_AF_MODE_AUTO)));
        // Each case pairs a 3A result status with the expected failure message, or with null for
        // success. -1 marks a 3A result that completes exceptionally with that message instead of
        // carrying a status.
        Object[][] cases = {{0, null}, {2, null}, {4, "Camera is not active."}, {-1, "camera closed"}};
        for (Object[] c : cases) {
            CompletableDeferred<Object> focus = CompletableDeferredKt.CompletableDeferred(null);
            CompletableDeferred<Object> result3A = CompletableDeferredKt.CompletableDeferred(null);
            // As camera-pipe's focus-metering control: the handler waits on the 3A result's completion.
            result3A.invokeOnCompletion((kotlin.jvm.functions.Function1) new ContinuationHandler(focus, result3A, properties, true));
            if ((Integer) c[0] < 0) {
                result3A.completeExceptionally(new IllegalStateException((String) c[1]));
            } else {
                result3A.complete(new y.k0_2((Integer) c[0], frame::get));
            }
            // The handler runs inside complete, so focus is finished when the call returns.
            // Statuses 0 and 2 succeed with a u1.i_2 result and status 4 fails with "Camera is not
            // active.". An exception is passed on with its own message.
            assertTrue(focus.isCompleted());
            Throwable failure = focus.getCompletionExceptionOrNull();
            if (c[1] == null) {
                assertNull(failure);
                assertTrue(focus.getCompleted() instanceof u1.i_2);
            } else {
                assertEquals(c[1], failure.getMessage());
            }
        }
    }

    @Test
    public void useCaseConfigsAreMergedForTheCamera() {
        F.P0_2 preview = new F.P0_2();
        HashMap<Object, Object> configs = new HashMap<>();
        // The preview's pair of option sets: rotation 1 in the first, and rotation 0 with
        // occupancy priority 2 in the second.
        configs.put(preview, new R.e(new L.U0_2(Map.of("targetRotation", 1)),
                new L.U0_2(Map.of("targetRotation", 0, "surfaceOccupancyPriority", 2))));
        PurchasesCallback merge = new PurchasesCallback(configs, 5, new L.C_2() { });

        // The first set wins where both give a key (rotation 1, not 0), and a key only the second
        // set has is filled in from it.
        L.U0_2 merged = (L.U0_2) merge.invoke(preview);
        assertEquals(1, merged.a.get("targetRotation"));
        assertEquals(2, merged.a.get("surfaceOccupancyPriority"));
        // A fresh F.P0_2 is not the key in configs, so the lookup finds nothing and the merge
        // fails with this message.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> merge.invoke(new F.P0_2()));
        assertEquals("Required value was null.", missing.getMessage());
    }

    @Test
    public void previewSurfaceServesTheRequestUntilFlutterTakesItBack() throws Exception {
        Surface surface = new Surface(new SurfaceTexture(1));
        List<Object> producerCalls = new ArrayList<>();
        // The stub records the callback first and the size second; the indexes 0 and 1 read below
        // rely on that order.
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer() {
            public void setCallback(Callback callback) { producerCalls.add(callback); }
            public void setSize(int width, int height) { producerCalls.add(width + "x" + height); }
            public Surface getSurface() { return surface; }
        };
        F.L0_2 request = new F.L0_2(new Size(1280, 720));
        // This one call sizes the producer to the request's 1280x720 and hands its surface to the
        // request.
        new CallbackAdapter(new S3.k_2(), producer).e(request);

        assertSame(surface, request.surface);
        assertEquals("1280x720", producerCalls.get(1));
        assertTrue(surface.isValid());
        ((TextureRegistry.SurfaceProducer.Callback) producerCalls.get(0)).onSurfaceCleanup();
        // Cleanup releases the surface asynchronously, so the test polls with waitUntil before
        // checking that the request has let go of it.
        waitUntil(() -> !surface.isValid());
        assertNull(request.surface);
    }

    @Test
    public void imageReaderFramesGoToTheAnalyzerOrAreDiscarded() throws Exception {
        // maxImages is 1, so a single image held open fills the reader.
        ImageReader reader = ImageReader.newInstance(64, 48, ImageFormat.YUV_420_888, 1);
        L.i0_2 proxy = reader::acquireLatestImage;
        Surface cameraOutput = reader.getSurface();
        // Locking and posting an empty canvas queues one frame without a real camera.
        cameraOutput.unlockCanvasAndPost(cameraOutput.lockCanvas(null));
        List<Object> analyzed = new ArrayList<>();
        F.r0_2 analyzer = new F.r0_2() {
            public void f(L.i0_2 source) {
                Image image = (Image) source.acquireLatestImage();
                analyzed.add(image.getWidth() + "x" + image.getHeight());
                image.close();
            }
        };
        // Kind 2 hands the frame source to the analyzer; the one frame is analyzed at 64x48, and
        // the analyzer's count is 1 afterwards.
        new CallbackAdapter(2, analyzer).f(proxy);
        assertEquals(Arrays.asList("64x48"), analyzed);
        assertEquals(1, analyzer.c);

        // With no capture request waiting, a frame is taken only to free its slot for the next one.
        cameraOutput.unlockCanvasAndPost(cameraOutput.lockCanvas(null));
        new CallbackAdapter(3, null).f(proxy);
        // This frame can be acquired only because kind 3 took the earlier one and freed the single
        // slot.
        cameraOutput.unlockCanvasAndPost(cameraOutput.lockCanvas(null));
        Image held = reader.acquireLatestImage();
        assertEquals(64, held.getWidth());
        // A reader with every slot taken refuses the frame; that is passed over.
        cameraOutput.unlockCanvasAndPost(cameraOutput.lockCanvas(null));
        new CallbackAdapter(3, null).f(proxy);
        held.close();
    }

    @Test
    public void rotationRebuildsTheScannerUseCaseConfig() {
        // Builder kind 2 starts with rotation 0 and a 640x480 resolution; setting boundCamera
        // makes it count as bound.
        CameraUseCase useCase = new CameraUseCase(2, new MutableOptions(
                Map.of(OutputConfig.TARGET_ROTATION, Surface.ROTATION_0, OutputConfig.RESOLUTION, new Size(640, 480))));
        useCase.boundCamera = () -> "camera";
        int[] updates = {0};
        useCase.updateListeners.add(() -> updates[0]++);
        scanner.ScannerController controller = new scanner.ScannerController();
        controller.useCase = useCase;
        SwitchCallback rotate = new SwitchCallback(10, controller);

        // Turning to 90 sets both target and applied rotation, swaps the resolution to 480x640,
        // rebuilds the current config and notifies the listeners once.
        rotate.invoke(Surface.ROTATION_90);
        Map own = ((MutableOptions) useCase.useCaseConfig).options;
        assertEquals(Surface.ROTATION_90, own.get(OutputConfig.TARGET_ROTATION));
        assertEquals(Surface.ROTATION_90, own.get(OutputConfig.APPLIED_ROTATION));
        assertEquals(new Size(480, 640), own.get(OutputConfig.RESOLUTION));
        assertEquals(Surface.ROTATION_90, ((OutputConfig) useCase.currentConfig).targetRotation(-1));
        assertEquals(1, updates[0]);
        // The same rotation again changes nothing, so no listener runs.
        rotate.invoke(Surface.ROTATION_90);
        assertEquals(1, updates[0]);
        // 270 leaves the resolution at 480x640 instead of swapping it back, yet still counts as a
        // change, which brings the updates to 2.
        rotate.invoke(Surface.ROTATION_270);
        assertEquals(new Size(480, 640), ((MutableOptions) useCase.useCaseConfig).options.get(OutputConfig.RESOLUTION));
        assertEquals(2, updates[0]);

        // Builder kinds 0 and 1 keep no applied rotation; an unbound use case takes its own config as current.
        CameraUseCase unbound = new CameraUseCase(0, new MutableOptions(new HashMap<>()));
        controller.useCase = unbound;
        rotate.invoke(Surface.ROTATION_180);
        assertSame(unbound.useCaseConfig, unbound.currentConfig);
        assertEquals(Surface.ROTATION_180, ((OutputConfig) unbound.currentConfig).targetRotation(-1));
        assertFalse(((MutableOptions) unbound.useCaseConfig).options.containsKey(OutputConfig.APPLIED_ROTATION));
        // With no use case set, the rotation is dropped without failing.
        controller.useCase = null;
        rotate.invoke(Surface.ROTATION_0);
    }

    @Test
    public void zoomIsAppliedAndReportedAsLinearZoom() {
        L.b_2 control = new L.b_2();
        S3.k_2 session = new S3.k_2();
        // While this supplier yields the control, setZoom stores the ratio on it and returns true.
        // Once the supplier is null, setZoom returns false and applies nothing.
        session.h = () -> control;
        CallbackAdapter zoom = new CallbackAdapter(0, new S3.p_2(session));
        assertTrue(zoom.setZoom(2.5f));
        assertEquals(2.5f, control.zoomRatio, 0f);
        session.h = null;
        assertFalse(zoom.setZoom(3f));

        List<Object> sent = new ArrayList<>();
        SwitchCallback state = new SwitchCallback(12, sink(sent));
        // Each row is min, max and ratio, with no linear zoom given. A ratio at max (4) or above
        // it (8) gives 1.0, a ratio at min (1) or below it (0) gives 0.0, and equal ends (2..2)
        // give 0.0.
        float[][] ranges = {{1, 4, 2}, {1, 4, 4}, {1, 4, 1}, {2, 2, 2}, {1, 4, 8}, {1, 4, 0}};
        for (float[] r : ranges) {
            state.invoke(new focus.FocusRange(null, r[0], r[1], r[2]));
        }
        // When a linear zoom of 0.25 is given, it is sent as it is instead of being computed from
        // the ratio.
        state.invoke(new focus.FocusRange(0.25f, 1, 4, 2));
        // Between the ends the zoom is linear in 1/ratio: ratio 2 of 1..4 is (1 - 1/2) / (1 - 1/4).
        assertEquals(List.of((double) (0.5f / 0.75f), 1.0, 0.0, 0.0, 1.0, 0.0, 0.25), sent);
    }

    @Test
    public void surfaceCombinationTablesListEveryGuaranteedCombination() {
        // Kind 27 yields 20 single combinations; the checks pin the first, the fourth and the
        // last. Kind 28 yields four combinations of two or three streams, which are compared in
        // full.
        List<?> single = (List<?>) new ConfigSerializerProvider(27).invoke();
        assertEquals(20, single.size());
        assertEquals("[PRIV S1080P_16_9]", single.get(0).toString());
        assertEquals("[PRIV S1080P_16_9, YUV MAXIMUM_16_9]", single.get(3).toString());
        assertEquals("[PRIV S1080P_4_3, YUV MAXIMUM_4_3]", single.get(19).toString());
        assertEquals("[[PRIV S1080P_16_9, PRIV S1080P_16_9], [PRIV S1080P_16_9, PRIV S1440P_16_9], "
                        + "[PRIV S1080P_16_9, PRIV UHD], [PRIV S1080P_16_9, YUV S1080P_16_9, PRIV S1080P_16_9]]",
                new ConfigSerializerProvider(28).invoke().toString());
    }

    @Test
    public void cameraXShutdownReleasesEveryCameraBeforeItCompletes() throws Exception {
        List<futures.Completer> releasing = new ArrayList<>();
        L.N_2 repository = new L.N_2();
        for (String id : new String[]{"0", "1"}) {
            // Each camera's release returns a future whose completer is kept in releasing, so the
            // test decides when each release ends.
            repository.b.put(id, (L.E_2) () -> FutureFactory.create(c -> releasing.add(c)));
        }
        F.A0_2 rotations = new F.A0_2(new OrientationEventListener(context) {
            public void onOrientationChanged(int orientation) { }
        });
        rotations.c.put("display", 0);
        rotations.d = 90;
        boolean[] stopped = {false};
        // Tasks run on the calling thread, so everything the shutdown starts has started by the
        // time create returns.
        F.C_2 cameraX = new F.C_2(() -> stopped[0] = true, kotlin.LazyKt.lazyOf(rotations), repository, Runnable::run);

        ListenableFuture shutdown = FutureFactory.create(new CallbackAdapter(0, cameraX));
        // Shutdown runs the stop action, clears the rotation listener's entries and sets its
        // stored value to -1, empties the repository and starts both releases at once.
        assertTrue(stopped[0]);
        assertEquals(-1, rotations.d);
        assertTrue(rotations.c.isEmpty() && repository.b.isEmpty());
        assertEquals(2, releasing.size());
        releasing.get(0).set(null);
        // The shutdown future waits for every release; one finished release is not enough.
        assertFalse(shutdown.isDone());
        releasing.get(1).set(null);
        assertTrue(shutdown.isDone());
        assertNull(repository.d);
        // With no camera left, a second shutdown completes at once.
        assertTrue(FutureFactory.create(new CallbackAdapter(0, cameraX)).isDone());

        // A surface output's close future completes through the completer the adapter hands over.
        V.n_2 output = new V.n_2();
        ListenableFuture closed = FutureFactory.create(new CallbackAdapter(1, output));
        output.l.set(null);
        assertTrue(closed.isDone());
    }

    @Test
    public void cameraPipeNumbersGraphsFiltersFramesAndReleasesSurfaces() {
        pipe.GraphProvider provider = new pipe.GraphProvider(new graph.GraphManager());
        SwitchCallback createGraph = new SwitchCallback(28, provider);
        cameragraph.CameraGraph first = (cameragraph.CameraGraph) createGraph.invoke(new graph.GraphConfig("0"));
        cameragraph.CameraGraph second = (cameragraph.CameraGraph) createGraph.invoke(new graph.GraphConfig("1"));
        // Graph names carry a number that rises by one per graph. The starting number is read from
        // the first name rather than assumed.
        long number = Long.parseLong(first.id.name.substring("CameraGraph-".length()));
        assertEquals("CameraGraph-" + (number + 1), second.id.name);
        assertEquals("1", second.config.cameraId);
        provider.manager.closed = true;
        // Once the manager is closed, creating a graph fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> createGraph.invoke(new graph.GraphConfig("0")));

        // Kind 2 takes a map from result key to accepted values. A frame passes only when its AF
        // state is in the list, so ACTIVE_SCAN is turned away.
        SwitchCallback frameFilter = new SwitchCallback(2, Map.of(CaptureResult.CONTROL_AF_STATE,
                List.of(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)));
        CaptureResult frame = ShadowCaptureResult.newCaptureResult();
        Shadows.shadowOf(frame).set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
        assertEquals(Boolean.TRUE, frameFilter.invoke((frames.FrameMetadata) frame::get));
        Shadows.shadowOf(frame).set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN);
        assertEquals(Boolean.FALSE, frameFilter.invoke((frames.FrameMetadata) frame::get));

        Surface preview = new Surface(new SurfaceTexture(2));
        Surface analysis = new Surface(new SurfaceTexture(3));
        // Kind -1 releases every surface handle in its list, leaving both surfaces invalid.
        new SwitchCallback(-1, Arrays.asList((usecase.SurfaceHandle) preview::release, (usecase.SurfaceHandle) analysis::release)).invoke(null);
        assertFalse(preview.isValid() || analysis.isValid());
    }

    @Test
    public void captureEventsAreReplayedToTheCameraCallbacks() {
        List<Object> events = new ArrayList<>();
        L.p_2 cameraX = new L.p_2() {
            public void b(int id, z.q_2 result) { events.add("completed " + id); }
            public void c(int id, I0.m_2 failure) { events.add("failed " + id); }
            public void d(int id, int progress) { events.add("progress " + id + " " + progress); }
        };
        // The 7 given to the config is the id the CameraX callback receives in every event below.
        y.h0_2 config = new y.h0_2(7);
        new CallbackTask(cameraX, null, config, new z.q_2(), 5).run();
        new CallbackTask(cameraX, null, config, new I0.m_2(), 7).run();
        // The last argument, 40, comes out as the progress value.
        new DispatchTask(cameraX, null, config, 40).run();
        q.p_2 camera2 = new q.p_2(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { events.add("camera2 completed"); }
            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { events.add("camera2 failed"); }
        });
        new CallbackTask(camera2, null, null, null, 4).run();
        new CallbackTask(camera2, null, null, null, 6).run();
        // Events arrive in call order. Kinds 5 and 7 report completion and failure, the dispatch
        // reports progress, and kinds 4 and 6 reach the camera2 callback's completed and failed
        // methods.
        assertEquals(Arrays.asList("completed 7", "failed 7", "progress 7 40", "camera2 completed", "camera2 failed"), events);
    }

    @Test
    public void scanResultsAndErrorsReachTheUi() {
        List<Object> toUi = new ArrayList<>();
        // As the scanner plugin runs an image through ML Kit: success, failure and completion listeners.
        List<Barcode> found = Arrays.asList(new Barcode(256, "https://example.org/a", "example.org/a"),
                new Barcode(32, "4006381333931", "4006381333931"));
        // Each barcode becomes a map of rawValue, displayValue and format, and the whole list
        // reaches the UI as one value.
        new CallbackAdapter(4, new SwitchCallback(13, sink(toUi))).a(found);
        assertEquals(2, ((List<?>) toUi.get(0)).size());
        assertEquals(Map.of("rawValue", "https://example.org/a", "displayValue", "example.org/a", "format", 256),
                ((List<?>) toUi.get(0)).get(0));
        new CallbackAdapter(6, sink(toUi)).onFailure(new Exception("Image could not be read"));
        // A failure with no message is reported by its class name instead.
        new CallbackAdapter(6, sink(toUi)).onFailure(new IllegalStateException());
        new SwitchCallback(11, sink(toUi)).invoke(1);
        assertEquals(Arrays.asList("Image could not be read", "java.lang.IllegalStateException", 1), toUi.subList(1, 4));
        boolean[] closed = {false};
        // onComplete closes the scanner even when it is given a null task.
        new CallbackAdapter(6, (BarcodeScanner) () -> closed[0] = true).onComplete(null);
        assertTrue(closed[0]);

        // Start failures answer the UI with the scanner's error codes.
        List<Object> codes = new ArrayList<>();
        for (Exception e : new Exception[]{new S3.b_2(), new S3.d_2(), new S3.t_2(), new RuntimeException("x")}) {
            // Each scanner exception maps to its own code and fixed message. An exception the
            // reply has no code for, here a plain RuntimeException, gets the generic code.
            new ErrorReply(e, recorder(MethodChannel.Result.class, codes)).run();
        }
        assertEquals(Arrays.asList("error[MOBILE_SCANNER_ALREADY_STARTED_ERROR, The scanner was already started., null]",
                "error[MOBILE_SCANNER_CAMERA_ERROR, An error occurred when opening the camera., null]",
                "error[MOBILE_SCANNER_NO_CAMERA_ERROR, No cameras available., null]",
                "error[MOBILE_SCANNER_GENERIC_ERROR, An unknown error occurred., null]"), codes);
    }

    @Test
    public void webrtcListenersAreRemovedAndFramesWritten() {
        EglRenderer renderer = new EglRenderer();
        EglRenderer.FrameListener frames = new EglRenderer.FrameListener() { };
        EglRenderer.RenderListener renders = new EglRenderer.RenderListener() { };
        renderer.frameListeners.add(frames);
        renderer.renderListeners.add(renders);
        CountDownLatch frameLatch = new CountDownLatch(1);
        CountDownLatch renderLatch = new CountDownLatch(1);
        // Kinds 19 and 20 remove the given frame or render listener from the renderer and count
        // the latch down; both latches reach zero.
        new BillingTask(renderer, frameLatch, frames, 19).run();
        new BillingTask(renderer, renderLatch, renders, 20).run();
        assertEquals(0, frameLatch.getCount() + renderLatch.getCount());
        assertTrue(renderer.frameListeners.isEmpty() && renderer.renderListeners.isEmpty());

        // A 3x2 frame whose planes carry stride padding (value 0) is written without it.
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        VideoFileRenderer recorder = new VideoFileRenderer(file);
        boolean[] released = {false};
        VideoFrame.I420Buffer buffer = new VideoFrame.I420Buffer() {
            public int getWidth() { return 3; }
            public int getHeight() { return 2; }
            public ByteBuffer getDataY() { return ByteBuffer.wrap(new byte[]{1, 2, 3, 0, 4, 5, 6, 0}); }
            public ByteBuffer getDataU() { return ByteBuffer.wrap(new byte[]{7, 8, 0}); }
            public ByteBuffer getDataV() { return ByteBuffer.wrap(new byte[]{9, 10, 0}); }
            public int getStrideY() { return 4; }
            public int getStrideU() { return 3; }
            public int getStrideV() { return 3; }
            public void release() { released[0] = true; }
        };
        // Kind 21 writes a FRAME header line, then the visible bytes of each plane. For Y that is
        // rows 1 2 3 and 4 5 6, with each stride-4 pad byte dropped; U gives 7 8 and V gives 9 10.
        // The buffer is then released and the frame counted.
        new BillingTask(recorder, buffer, new VideoFrame(), 21).run();
        assertArrayEquals(new byte[]{'F', 'R', 'A', 'M', 'E', '\n', 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, file.toByteArray());
        assertTrue(released[0]);
        assertEquals(1, recorder.frameCount);

        // Errors of the WebRTC plugin answer the Dart call, or go down its event stream.
        List<Object> toUi = new ArrayList<>();
        // Kind 2 answers the method result with the code, the message and null details. Kind 3
        // sends the error down the event sink with the 3 as details.
        new CallbackTask(new AnyThreadResult(recorder(MethodChannel.Result.class, toUi)), "getUserMediaFailed", "no camera", null, 2).run();
        new CallbackTask(new AnyThreadSink(recorder(EventChannel.EventSink.class, toUi)), "streamError", "ended", 3, 3).run();
        assertEquals(Arrays.asList("error[getUserMediaFailed, no camera, null]", "error[streamError, ended, 3]"), toUi);

        // The frame capturer stops taking frames once its one frame is in.
        FrameCapturer capturer = new FrameCapturer();
        new DispatchRunnable(25, capturer).run();
        assertFalse(capturer.capturing);
    }
}
