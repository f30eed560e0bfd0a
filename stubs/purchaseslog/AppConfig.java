// Stand-in for the purchases SDK's app configuration: the installed Play Store and Play services versions (null when absent).
package purchaseslog;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppConfig {
    public final String playStoreVersion;
    public final String playServicesVersion;

    public AppConfig(Context context) {
        this.playStoreVersion = versionOf(context, "com.android.vending");
        this.playServicesVersion = versionOf(context, "com.google.android.gms");
    }

    private static String versionOf(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
