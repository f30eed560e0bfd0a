/*
 * Adds FLAG_KEEP_SCREEN_ON to the activity's window when keepScreenOn is true and clears it
 * otherwise, then answers the result with success and no value, always after the flag change.
 */
package app.transfer;

import android.view.WindowManager;

import com.zalmenex.app.MainActivity;
import io.flutter.plugin.common.MethodChannel;

public final class KeepScreenOnTask implements Runnable {
    public final boolean keepScreenOn;
    public final MainActivity activity;
    public final MethodChannel.Result result;

    public KeepScreenOnTask(boolean keepScreenOn, MainActivity activity, MethodChannel.Result result) {
        this.keepScreenOn = keepScreenOn;
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void run() {
        if (this.keepScreenOn) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        this.result.success(null);
    }
}
