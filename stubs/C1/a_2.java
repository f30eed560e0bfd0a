// Stand-in for an R8 outline of an API-29 call: a() is ContentResolver.loadThumbnail.
package C1;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

public final class a_2 {
    public static Bitmap a(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}
