// Stand-in for emoji2's default config lookup: finds an installed system emoji font provider, or null when there is none.
package fontrequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.provider.FontRequest;

import app.billing.tasks.FontLoaderResult;
import app.billing.tasks.FontRequestLoader;

public final class FontRequests {
    public static FontLoaderResult findProvider(Object request) {
        Context context = (Context) request;
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Unlike emoji2, which builds the font request with the provider package's signing
                // certificates, this stub passes no certificates.
                return new FontLoaderResult(new FontRequestLoader(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font")));
            }
        }
        return null;
    }
}
