/*
 * Keeps deferred transfers alive in the foreground while the UI asks for monitoring. Each start
 * command carries the extras DeferredTransferLauncher packs; they are kept in the
 * zalmenex_deferred_transfer preferences (which the launcher clears on stop), so a restart by the
 * system with no intent shows the same state. The foreground notification shows the status label
 * as its title and the progress (thousandths) as a bar and as a percentage. A NetworkWatcher of
 * kind 0 feeds availableNetworks through NetworkUpdate, which re-arms stopTask (the reminder,
 * ForegroundTask kind 0) and refreshTask (the networkChanged event, ForegroundTask kind 1);
 * cancelNotification takes the reminder away when no network is left.
 */
package com.zalmenex.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.transfer.ForegroundTask;
import app.transfer.NetworkWatcher;

import java.text.NumberFormat;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DeferredTransferForegroundService extends Service {
    public static final int NOTIFICATION_ID = 2401;

    public int transferCount;
    public boolean active;
    public String targetName;
    public final Set<Network> availableNetworks = new LinkedHashSet<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable stopTask = new ForegroundTask(this, 0);
    public final Runnable refreshTask = new ForegroundTask(this, 1);
    private final NetworkWatcher watcher = new NetworkWatcher(this, 0);

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel("deferred_transfer_monitoring", "Transfers", NotificationManager.IMPORTANCE_LOW));
            manager.createNotificationChannel(new NotificationChannel("deferred_transfer_reminders", "Transfer reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        getSystemService(ConnectivityManager.class).registerNetworkCallback(new NetworkRequest.Builder().build(), watcher);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = getSharedPreferences("zalmenex_deferred_transfer", 0);
        if (intent != null) {
            preferences.edit()
                    .putInt("count", intent.getIntExtra("count", 1))
                    .putString("targetName", intent.getStringExtra("targetName"))
                    .putBoolean("active", intent.getBooleanExtra("active", false))
                    .putBoolean("receiveStandby", intent.getBooleanExtra("receiveStandby", false))
                    .putBoolean("recoverableWork", intent.getBooleanExtra("recoverableWork", false))
                    .putString("statusLabel", intent.getStringExtra("statusLabel"))
                    .putInt("progressPermille", intent.getIntExtra("progressPermille", 0))
                    .apply();
        }
        transferCount = preferences.getInt("count", 1);
        targetName = preferences.getString("targetName", null);
        active = preferences.getBoolean("active", false);
        Intent open = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, "deferred_transfer_monitoring") : new Notification.Builder(this);
        int progress = preferences.getInt("progressPermille", 0);
        builder.setSmallIcon(2131492864)
                .setContentTitle(preferences.getString("statusLabel", null))
                .setContentText(NumberFormat.getPercentInstance().format(progress / 1000.0))
                .setProgress(1000, progress, false)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        startForeground(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }

    /** Takes the reminder away. */
    public void cancelNotification() {
        getSystemService(NotificationManager.class).cancel(2402);
    }

    @Override
    public void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(watcher);
        handler.removeCallbacks(stopTask);
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
