// Stand-in for a font found by a font provider (FontsContract's FontInfo): its file's uri and its result code
// (0 when the font can be used).
package app.fonts;

import android.net.Uri;

public final class FontEntry {
    public final Uri uri;
    public final int resultCode;

    public FontEntry(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
