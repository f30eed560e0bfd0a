// Stand-in for AndroidX core's typeface builder: a Typeface made from the file of the first font given.
package app.support;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.fonts.FontEntry;

public class TypefaceBuilder {
    public Typeface create(Context context, FontEntry[] fonts, int style) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r", null)) {
            return file == null ? null : new Typeface.Builder(file.getFileDescriptor()).build();
        } catch (IOException e) {
            return null;
        }
    }
}
