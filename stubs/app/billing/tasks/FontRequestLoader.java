// Stand-in for emoji2's font-request metadata loader: load() keeps the callback and runs the font load
// (DispatchRunnable code 4) on the executor set under the lock; retrieveFontInfo() asks the provider for the
// font and cleanUp() lets the callback go.
package app.billing.tasks;

import android.content.Context;
import android.provider.FontRequest;

import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks.LoadCallback;
import app.core.DispatchRunnable;

public final class FontRequestLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontRequest request;
    public ThreadPoolExecutor executor;
    public LoadCallback callback;
    public final app.fontrequest.FontRequestHelper fontProvider = new app.fontrequest.FontRequestHelper();

    public FontRequestLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public void load(LoadCallback loadCallback) {
        synchronized (lock) {
            callback = loadCallback;
            executor.execute(new DispatchRunnable(4, this));
        }
    }

    /** The first font the provider found for the request; fails when the provider answers with an error or no font. */
    public app.fonts.FontEntry retrieveFontInfo() throws android.content.pm.PackageManager.NameNotFoundException {
        android.provider.FontsContract.FontFamilyResult result = fontProvider.fetchFonts(context, request);
        if (result.getStatusCode() != android.provider.FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("The font provider answered status " + result.getStatusCode());
        }
        android.provider.FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("The font provider found no font");
        }
        return new app.fonts.FontEntry(fonts[0].getUri(), fonts[0].getResultCode());
    }

    /** The load is over: the callback is let go. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
