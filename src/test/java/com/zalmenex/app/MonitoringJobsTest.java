/*
 * Drives the zalmenex/deferred_tasks, zalmenex/source_documents and zalmenex/receive_storage
 * channels through the engine's messenger. It checks the deferred-transfer foreground service, the
 * keep-screen-on flag, and what the application-level handlers do once MainActivity is destroyed.
 * Tests build activities and services with Robolectric controllers, grant permissions and report
 * request results by hand, feed network callbacks through AppTestHelper, and advance the main
 * looper clock to reach delayed work. Results are read from shadows: started and stopped services,
 * foreground and posted notifications, window flags and shared preferences.
 */
package com.zalmenex.app;

import static com.zalmenex.app.AppTestHelper.args;
import static com.zalmenex.app.AppTestHelper.call;
import static com.zalmenex.app.AppTestHelper.eachNetworkCallback;
import static com.zalmenex.app.AppTestHelper.send;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

/** The monitoring service, keeping the screen on, and the channels after the activity. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringJobsTest {
    /**
     * The test application, whose preferences and document handles are checked directly.
     */
    private final ZalmeNexApplication app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();

    @Test
    public void monitoringRunsTheServiceThatRemindsOfWaitingTransfers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> events = new ArrayList<>();
        // Records every outgoing message with its full argument map, so the networkChanged message
        // can be matched below.
        app.engine.getDartExecutor().getBinaryMessenger().listener = (channel, method, arguments, reply) -> events.add(channel + " " + method + " " + arguments);
        // API 35: the notification permission is asked first; a second request meanwhile is refused.
        List<Object> permission = send("zalmenex/deferred_tasks", "setMonitoring", args("enabled", true, "count", 2, "targetName", "Pixel 7",
                "statusLabel", "Waiting for Pixel 7", "progressTotal", 4, "progressCompleted", 1));
        // setMonitoring is held while POST_NOTIFICATIONS is requested with code 9207.
        assertTrue(permission.isEmpty());
        assertEquals(9207, Shadows.shadowOf(activity).getLastRequestedPermission().requestCode);
        // A second setMonitoring during that request is refused and no service starts.
        assertEquals("error:permission_request_in_progress", call("zalmenex/deferred_tasks", "setMonitoring", args("enabled", true)));
        assertNull(Shadows.shadowOf(app).getNextStartedService());
        Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Granting and then reporting the result resolves the held answer with null and starts the
        // service.
        activity.onRequestPermissionsResult(9207, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(singletonList(null), permission);

        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // The started intent is replayed into a real service, and create plus startCommand post
        // its foreground notification.
        DeferredTransferForegroundService service = Robolectric.buildService(DeferredTransferForegroundService.class, started).create().startCommand(0, 1).get();
        Notification foreground = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("Waiting for Pixel 7", foreground.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // 1 completed of 4 total is expected as 250, a quarter of 1000.
        assertEquals(250, foreground.extras.getInt(Notification.EXTRA_PROGRESS));
        // transferCount takes the "count" argument of 2.
        assertEquals(2, service.transferCount);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Both the foreground channel and the reminder channel must exist.
        assertNotNull(notifications.getNotificationChannel(foreground.getChannelId()));
        assertNotNull(notifications.getNotificationChannel("deferred_transfer_reminders"));

        // A network comes back: 5 s later the reminder, and the networkChanged event to the UI.
        Network network = ShadowNetwork.newInstance(100);
        // A returning network schedules the reminder.
        eachNetworkCallback(callback -> callback.onAvailable(network));
        // Six seconds passes the five-second delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The reminder is the notification with id 2402, on the reminders channel, naming the
        // target.
        Notification reminder = Shadows.shadowOf(notifications).getNotification(2402);
        assertEquals("deferred_transfer_reminders", reminder.getChannelId());
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Pixel 7"));
        // The expected message text is read from the service's own string resource, so it matches
        // the app's wording.
        assertTrue(events.toString(), events.contains("zalmenex/hotspot hotspotEvent {type=networkChanged, message="
                + service.getString(2131689541) + "}"));
        // No network left: the reminder goes.
        eachNetworkCallback(callback -> callback.onLost(network));
        // Losing the only network removes the reminder.
        assertNull(Shadows.shadowOf(notifications).getNotification(2402));

        // Disabling stops the service and clears its preferences.
        assertNull(call("zalmenex/deferred_tasks", "setMonitoring", args("enabled", false)));
        assertEquals(DeferredTransferForegroundService.class.getName(), Shadows.shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("zalmenex_deferred_transfer", 0).getAll().isEmpty());
    }

    @Test
    public void keepAwakeIsOneFlagThatTheWindowFollows() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(call("zalmenex/deferred_tasks", "setKeepAwake", args("enabled", true)));
        // The flag set through the call is applied to the live activity's window.
        assertTrue((first.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Set through the app-level handler while no activity lives, the next activity takes it up on resume.
        first.pause().stop().destroy();
        // With no activity, the app-level handler stores the flag, and the next activity applies
        // it when it resumes.
        assertNull(call("zalmenex/deferred_tasks", "setKeepAwake", args("enabled", true)));
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((second.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        send("zalmenex/deferred_tasks", "setKeepAwake", args("enabled", false));
        // Turning the flag off clears it from the window within one looper pass.
        assertEquals(0, second.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void channelsPassToTheApplicationWhenTheActivityGoes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        File file = File.createTempFile("document", ".txt");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // Opening a temporary file by file URI gives handle 1.
        String opened = String.valueOf(call("zalmenex/source_documents", "openDocument", args("uri", Uri.fromFile(file).toString())));
        assertTrue(opened, opened.startsWith("{handle=1"));
        // This setMonitoring stays pending on the notification permission.
        List<Object> monitoring = send("zalmenex/deferred_tasks", "setMonitoring", args("enabled", true));
        // A planted published entry, so forgetting it can be checked after the activity is gone.
        app.getSharedPreferences("zalmenex_receive_storage", 0).edit().putString("key", "content://media/1").commit();

        controller.pause().stop().destroy();
        // Destroying the activity answers the pending call with activity_destroyed.
        assertEquals(singletonList("error:activity_destroyed"), monitoring);
        assertNull(call("zalmenex/source_documents", "closeDocument", args("handle", 1)));
        // Closing through the application handler empties documentHandles, showing the open handle
        // passed to the application.
        assertTrue(app.documentHandles.isEmpty());
        assertNull(call("zalmenex/receive_storage", "forgetPublishedFile", args("publicationKey", "key")));
        assertFalse(app.getSharedPreferences("zalmenex_receive_storage", 0).contains("key"));
        // Calls that need an activity to show UI are refused once none exists.
        assertEquals("error:activity_required", call("zalmenex/source_documents", "pickDocuments", args("category", "documents")));
        assertEquals("error:activity_required", call("zalmenex/receive_storage", "openReceiveLocation", args()));
        // Monitoring starts at once, with no permission step.
        assertNull(call("zalmenex/deferred_tasks", "setMonitoring", args("enabled", true, "statusLabel", "Receiving")));
        // With no activity there is no permission step, and the status label travels as an extra
        // of the service intent.
        assertEquals("Receiving", Shadows.shadowOf(app).getNextStartedService().getStringExtra("statusLabel"));
    }
}
