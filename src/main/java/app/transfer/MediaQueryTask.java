/*
 * Background job that reads one page of the external media store and sends one map per matching
 * file to the result on the UI thread. run() first turns the category, the optional bucket and the
 * name filter into parallel lists of SQL clauses and bound arguments. It then checks the sort
 * column and queries either through a query-argument Bundle or through plain query parameters,
 * depending on API level. Any exception, including one from a null mediaType or nameFilter, is
 * reported through ErrorReply kind 6 as "library_query_failed".
 */
package app.transfer;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalmenex.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Locale;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MediaQueryTask implements Runnable {
    public final String mediaType;
    public final Long bucketId;
    public final String nameFilter;
    public final boolean descending;
    public final MainActivity activity;
    public final String sortField;
    public final int limit;
    public final int offset;
    public final MethodChannel.Result result;

    public MediaQueryTask(String mediaType, Long bucketId, String nameFilter, boolean descending, MainActivity activity, String sortField, int limit, int offset, MethodChannel.Result result) {
        this.mediaType = mediaType;
        this.bucketId = bucketId;
        this.nameFilter = nameFilter;
        this.descending = descending;
        this.activity = activity;
        this.sortField = sortField;
        this.limit = limit;
        this.offset = offset;
        this.result = result;
    }

    @Override
    public final void run() {
        String mediaType = this.mediaType;
        String nameFilter = this.nameFilter;
        MainActivity activity = this.activity;
        String sortField = this.sortField;
        int limit = this.limit;
        int offset = this.offset;
        MethodChannel.Result result = this.result;

        try {
            Uri contentUri = MediaStore.Files.getContentUri("external");
            // selections and args grow in step: every "?" added to a clause gets its argument
            // appended in the same order, because placeholders are bound by position.
            ArrayList selections = new ArrayList();
            ArrayList args = new ArrayList();
            if (mediaType.equals("images")) {
                selections.add("media_type = ?");
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
            } else if (mediaType.equals("videos")) {
                selections.add("media_type = ?");
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            } else if (mediaType.equals("audio")) {
                selections.add("media_type = ?");
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO));
            } else if (mediaType.equals("documents")) {
                // The document, application and archive clauses are fixed literals with no
                // placeholders, so they add nothing to args.
                selections.add("(mime_type IN ('application/pdf','text/plain','text/csv','application/msword','application/vnd.openxmlformats-officedocument.wordprocessingml.document','application/vnd.ms-excel','application/vnd.openxmlformats-officedocument.spreadsheetml.sheet','application/vnd.ms-powerpoint','application/vnd.openxmlformats-officedocument.presentationml.presentation') OR LOWER(_display_name) LIKE '%.md')");
            } else if (mediaType.equals("applications")) {
                selections.add("LOWER(_display_name) LIKE '%.apk'");
            } else if (mediaType.equals("archives")) {
                selections.add("(LOWER(_display_name) LIKE '%.zip' OR LOWER(_display_name) LIKE '%.rar' OR LOWER(_display_name) LIKE '%.7z' OR LOWER(_display_name) LIKE '%.tar' OR LOWER(_display_name) LIKE '%.gz')");
            } else {
                // Any other category lists images and videos together.
                selections.add("media_type IN (?, ?)");
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            }

            Long bucketId = this.bucketId;
            // A null bucketId leaves the bucket unrestricted; any other value is compared as its
            // decimal string.
            if (bucketId != null) {
                selections.add("bucket_id = ?");
                args.add(bucketId.toString());
            }

            // An empty filter adds no clause. Otherwise the match is a case-insensitive substring
            // test: "Pic" becomes the argument "%pic%", compared against the lowercased display
            // name. Locale.ROOT keeps the lowercasing the same on every device locale.
            if (nameFilter.length() > 0) {
                selections.add("LOWER(_display_name) LIKE ?");
                String lowerFilter = nameFilter.toLowerCase(Locale.ROOT);
                args.add("%" + lowerFilter + "%");
            }

            String[] projection = new String[] {"_id", "media_type", "_display_name", "_size", "date_modified", "mime_type", "duration"};
            ArrayList rows = new ArrayList();
            String order = this.descending ? "DESC" : "ASC";
            // The sort column is spliced into the order clause as raw text rather than bound, so
            // only identifier-shaped names pass. "date_modified" is accepted, while "date_modified
            // DESC" or null throws and ends as the error reply.
            if (sortField == null || !sortField.matches("[A-Za-z_][A-Za-z0-9_]*")) {
                throw new IllegalArgumentException("Unsupported sort field: " + sortField);
            }

            Bundle bundle = new Bundle();
            // CollectionsKt.joinToString gets the clause list with " AND " as its separator argument; the pre-26
            // path below builds its selection through the same call.
            bundle.putString("android:query-arg-sql-selection", CollectionsKt.joinToString(selections, " AND ", "", "", -1, "...", null));
            bundle.putStringArray("android:query-arg-sql-selection-args", (String[]) args.toArray(new String[0]));
            // _id follows the chosen field in the same direction, so rows with equal sort values
            // keep a fixed order and consecutive limit/offset pages neither overlap nor skip rows.
            bundle.putString("android:query-arg-sql-sort-order", sortField + " " + order + ", _id " + order);
            bundle.putInt("android:query-arg-limit", limit);
            bundle.putInt("android:query-arg-offset", offset);

            Cursor cursor;
            // Query arguments in a Bundle need API 26; older versions page through the sort order clause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cursor = E1.a_2.d(activity.getContentResolver(), contentUri, projection, bundle);
            } else {
                cursor = activity.getContentResolver().query(contentUri, projection,
                        CollectionsKt.joinToString(selections, " AND ", "", "", -1, "...", null),
                        (String[]) args.toArray(new String[0]),
                        sortField + " " + order + ", _id " + order + " LIMIT " + limit + " OFFSET " + offset);
            }

            // A null cursor is not an error: rows stays empty, and an empty list is sent as
            // success.
            if (cursor != null) {
                try {
                    int idColumn = cursor.getColumnIndexOrThrow(android.provider.BaseColumns._ID);
                    int typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
                    int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                    int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                    int modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED);
                    int mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE);
                    // Unlike the OrThrow calls above, getColumnIndex returns -1 when the column is
                    // absent, and the loop treats that as no duration.
                    int durationColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);

                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        int type = cursor.getInt(typeColumn);
                        String uriString = MainActivity.contentUriFor(type, id).toString();
                        String name = cursor.getString(nameColumn);
                        // A null size is reported as -1, so the map always carries a number.
                        Long size = cursor.isNull(sizeColumn) ? -1L : cursor.getLong(sizeColumn);
                        // date_modified is stored in seconds, so multiplying by 1000 gives
                        // milliseconds; for example, 1234 becomes 1234000.
                        Long modifiedAt = cursor.getLong(modifiedColumn) * 1000L;
                        String mimeType = cursor.isNull(mimeColumn) ? null : cursor.getString(mimeColumn);
                        Long durationMs;
                        if (durationColumn >= 0 && !cursor.isNull(durationColumn)) {
                            durationMs = cursor.getLong(durationColumn);
                        } else {
                            durationMs = null;
                        }

                        rows.add(MapsKt.mapOf(new Pair[] {
                                new Pair("uri", uriString),
                                new Pair("name", name),
                                new Pair("size", size),
                                new Pair("modifiedAt", modifiedAt),
                                new Pair("mimeType", mimeType),
                                new Pair("durationMs", durationMs)}));
                    }
                } catch (Throwable failure) {
                    // On a read failure, CloseableKt.closeFinally receives the cursor and the failure, and the
                    // failure is rethrown to the outer catch; the close below runs only after a
                    // clean loop.
                    CloseableKt.closeFinally(cursor, failure);
                    throw failure;
                }
                cursor.close();
            }

            // Kind 1 makes SuccessReply pass the row list to success.
            activity.runOnUiThread(new app.transfer.SuccessReply(result, rows, 1));
        } catch (Exception error) {
            activity.runOnUiThread(new app.transfer.ErrorReply(result, error, 6));
        }
    }
}
