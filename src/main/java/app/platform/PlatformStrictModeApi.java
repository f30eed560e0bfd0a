/*
 * Returns the given builder after permitting unsafe intent launches on the VM policy.
 */
package app.platform;

import android.os.StrictMode;

public abstract class PlatformStrictModeApi {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
