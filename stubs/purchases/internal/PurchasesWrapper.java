// Stand-in for the purchases SDK's storage helper: reads the app user id the SDK stored in its preferences (null if none).
package purchases.internal;

import android.app.Application;
import android.content.Context;

public final class PurchasesWrapper {
    public static String readStoredAppUserId(Application app) {
        return app.getSharedPreferences("purchases", Context.MODE_PRIVATE).getString("appUserId", null);
    }
}
