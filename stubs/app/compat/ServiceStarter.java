// Stand-in for AndroidX ContextCompat.startForegroundService: starts a service that must go to the foreground.
package app.compat;

import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
