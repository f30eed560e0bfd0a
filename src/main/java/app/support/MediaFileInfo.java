/*
 * Reports whether a source exists, plus its byte size, its location string and its display name,
 * as a map with the keys exists, size, source and displayName. The source can be a plain file path
 * or a content URI. A result is returned only when the source is readable. Every case that cannot
 * be read returns null instead of throwing: a non-file path, a null cursor, an empty or flagged
 * row, a null descriptor, or an IOException, SecurityException or IllegalArgumentException.
 */
package app.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.collections.builders.StringList;
import app.media.ColumnFilter;

import java.io.File;
import java.io.IOException;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MediaFileInfo {
   public static final Map queryFileInfo(ContentResolver resolver, String source, boolean preferPending) {
      Intrinsics.checkNotNullParameter(source, "source");
      // Anything without the content scheme prefix is treated as a file path, so a directory or a
      // missing path falls through to the null return.
      if (!StringsKt.startsWith(source, "content://", false)) {
         File sourceFile = new File(source);
         if (sourceFile.isFile()) {
            return MapsKt.mapOf(new Pair[]{
               new Pair("exists", Boolean.TRUE),
               new Pair("size", sourceFile.length()),
               new Pair("source", sourceFile.getAbsolutePath()),
               new Pair("displayName", sourceFile.getName())
            });
         }

         return null;
      } else {
         Uri uri = Uri.parse(source);
         // Only URIs whose authority is exactly media get the pending or trashed flag columns;
         // other providers are queried with the two base columns alone.
         boolean isMediaUri = Intrinsics.areEqual(uri.getAuthority(), "media");
         StringList requestedColumns = new StringList(10);
         // Asking for is_pending makes pending items count as absent. With preferPending true the
         // column is not requested, so pending items are still reported.
         if (isMediaUri && !preferPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestedColumns.add("is_pending");
         }

         if (isMediaUri && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestedColumns.add("is_trashed");
         }

         StringList usableColumns = ColumnFilter.apply(requestedColumns);
         // The two base columns always come first. For example, a media URI on API 30 with
         // preferPending false starts from _size, _display_name, is_pending, is_trashed, before
         // ColumnFilter decides which flag columns remain.
         String[] projection = CollectionsKt.plus(ArraysKt.asList(new String[]{"_size", "_display_name"}), usableColumns)
            .toArray(new String[0]);

         try {
            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor == null) {
               return null;
            }

            // Set when the cursor is empty or one of the flag columns is non-zero.
            boolean skipped = false;
            long mediaSize = -1L;
            String displayName = null;
            try {
               if (!cursor.moveToFirst()) {
                  skipped = true;
               } else {
                  ListIterator iterator = usableColumns.listIterator(0);
                  while (iterator.hasNext()) {
                     // Any flag column holding a non-zero value marks the row as skipped. A
                     // requested column that is absent makes getColumnIndexOrThrow throw
                     // IllegalArgumentException, which the outer catch turns into null.
                     if (cursor.getInt(cursor.getColumnIndexOrThrow((String) iterator.next())) != 0) {
                        skipped = true;
                        break;
                     }
                  }
               }

               if (!skipped) {
                  int sizeIndex = cursor.getColumnIndex("_size");
                  int displayNameIndex = cursor.getColumnIndex("_display_name");
                  // The value -1 marks an unknown size, used when the column is absent or SQL
                  // NULL.
                  mediaSize = sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : -1L;
                  displayName = displayNameIndex >= 0 ? cursor.getString(displayNameIndex) : null;
               }
            } catch (Throwable throwable) {
               // Closes the cursor while keeping the original failure as the one rethrown.
               CloseableKt.closeFinally(cursor, throwable);
               throw throwable;
            }

            cursor.close();
            if (skipped) {
               return null;
            }

            // The descriptor is opened only to read its size. A missing file raises
            // FileNotFoundException, an IOException, so the result is null.
            ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
            if (descriptor == null) {
               return null;
            }

            long statSize;
            try {
               statSize = descriptor.getStatSize();
            } catch (Throwable throwable) {
               CloseableKt.closeFinally(descriptor, throwable);
               throw throwable;
            }

            descriptor.close();
            // Prefer the descriptor's size, fall back to the size column.
            long size = statSize >= 0L ? statSize : mediaSize;
            // Unlike the file branch, source here is the caller's original string, not an absolute
            // path.
            return MapsKt.mapOf(new Pair[]{
               new Pair("exists", Boolean.TRUE),
               new Pair("size", size),
               new Pair("source", source),
               new Pair("displayName", displayName)
            });
         } catch (IOException | SecurityException | IllegalArgumentException exception) {
            return null;
         }
      }
   }
}
