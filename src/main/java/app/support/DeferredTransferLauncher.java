/*
 * Starts or stops DeferredTransferForegroundService. The start path packs all arguments into the
 * intent as extras, so the service reads them by these keys. The argument names differ from the
 * keys: notificationId goes out as count, channelId as targetName, and title, bounded, as
 * progressPermille. The stop path first clears the zalmenex_deferred_transfer preferences and then
 * stops the service.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.compat.ServiceStarter;

import com.zalmenex.app.DeferredTransferForegroundService;
import kotlin.ranges.RangesKt;

public abstract class DeferredTransferLauncher {
   public static void startDeferredMonitoring(Context context, int notificationId, String channelId, boolean notificationEnabled, boolean highImportance, boolean backgroundWork, String text, int title) {
      Intent intent = new Intent(context, DeferredTransferForegroundService.class);
      intent.setAction("com.zalmenex.app.action.START_DEFERRED_MONITORING");
      intent.putExtra("count", notificationId);
      intent.putExtra("targetName", channelId);
      intent.putExtra("active", notificationEnabled);
      intent.putExtra("receiveStandby", highImportance);
      intent.putExtra("recoverableWork", backgroundWork);
      intent.putExtra("statusLabel", text);
      // RangesKt.coerceIn is given the bounds 0 and 1000 for the permille value.
      intent.putExtra("progressPermille", RangesKt.coerceIn(title, 0, 1000));
      // From API 26, a service started while the app is in the background must be started as a
      // foreground service; older versions use a plain startService.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         ServiceStarter.startForegroundService(context, intent);
      } else {
         context.startService(intent);
      }
   }

   public static void resetAndStop(Context context) {
      // Mode 0 is the private mode. apply writes the cleared preferences asynchronously, so the
      // stop request below does not wait for the write to reach disk.
      context.getSharedPreferences("zalmenex_deferred_transfer", 0).edit().clear().apply();
      context.stopService(new Intent(context, DeferredTransferForegroundService.class));
   }
}
