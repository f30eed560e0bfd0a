/*
 * Runs one of two service-side jobs chosen by kind. Kind 0 shows a reminder notification that
 * opens MainActivity when tapped. It does so only while transfers are waiting, the service is not
 * active and at least one network is available. The other kind sends a networkChanged event over
 * the zalmenex/hotspot channel of the application's engine.
 */
package app.transfer;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.zalmenex.app.DeferredTransferForegroundService;
import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ForegroundTask implements Runnable {
    public final int kind;
    public final DeferredTransferForegroundService service;

    public ForegroundTask(DeferredTransferForegroundService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DeferredTransferForegroundService service = this.service;
                // The conditions are read when the task runs, not when it was posted, so changes
                // made since posting can leave the reminder unshown.
                if (service.transferCount > 0 && !service.active) {
                    if (!service.availableNetworks.isEmpty()) {
                        Intent intent = new Intent(service, (Class<?>) MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent activity = PendingIntent.getActivity(service, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        String text = service.targetName;
                        // A null or blank targetName counts as missing and selects the generic
                        // text; otherwise the name is formatted into the other string resource.
                        if (text == null || StringsKt.isBlank(text)) {
                            text = null;
                        }
                        if (text == null) {
                            text = service.getString(2131689545);
                        } else {
                            text = service.getString(2131689544, text);
                        }
                        g0.d_2 builder = new g0.d_2(service, "deferred_transfer_reminders");
                        builder.r.icon = 2131492864;
                        builder.e = g0.d_2.b(service.getString(2131689546));
                        builder.f = g0.d_2.b(text);
                        builder.g = activity;
                        builder.c(16);
                        builder.c(8);
                        builder.n = "reminder";
                        builder.h = 0;
                        Notification notification = builder.a();
                        // Because the id is fixed, a repeat reminder replaces the earlier one
                        // instead of adding a second.
                        service.getSystemService(NotificationManager.class).notify(2402, notification);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                DeferredTransferForegroundService service = this.service;
                int i = DeferredTransferForegroundService.NOTIFICATION_ID;
                Application application = service.getApplication();
                ZalmeNexApplication zalmeNexApplication = application instanceof ZalmeNexApplication ? (ZalmeNexApplication) application : null;
                // Without a ZalmeNexApplication or an attached engine there is no channel to send
                // on, so the event is dropped rather than kept for later.
                if (zalmeNexApplication == null) {
                    return;
                }
                FlutterEngine engine = zalmeNexApplication.engine;
                if (engine == null) {
                    return;
                }
                // The event is a map with type networkChanged and a message read from the string
                // resources.
                new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), "zalmenex/hotspot").invokeMethod("hotspotEvent", MapsKt.mapOf(new Pair("type", "networkChanged"), new Pair("message", service.getString(2131689541))), null);
                return;
            }
        }
    }
}
