/*
 * Collections that hold received files which are neither images nor videos: they go to the
 * Downloads collection of the primary volume, under Download/ZalmeNex.
 */
package app.media;

import android.net.Uri;
import android.provider.MediaStore;

public final class FileUris {
    private FileUris() {
    }

    public static Uri files() {
        return MediaStore.Downloads.getContentUri("external_primary");
    }
}
