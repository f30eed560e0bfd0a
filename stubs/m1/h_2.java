// Stand-in for Google datatransport's SQLite event store under its shrunk name: its database (a()), with the
// events, the transport contexts, the dropped-event counts and the last metrics upload time; its clock (b) and
// its limits (d); h() runs a critical section.
package m1;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class h_2 implements d_2, n1.c {
    /** The store's clock: e() is the time in milliseconds. */
    public interface Clock {
        long e();
    }

    /** The store's limits: d is the longest time an event is kept, in milliseconds. */
    public static final class Limits {
        public final long d;

        public Limits(long maxAgeMillis) {
            this.d = maxAgeMillis;
        }
    }

    public final Clock b;
    public final Limits d;
    private final SQLiteOpenHelper helper;

    public h_2(Context context, String name, Clock clock, Limits limits) {
        this.b = clock;
        this.d = limits;
        this.helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
                db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT PRIMARY KEY)");
                db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
                db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
                ContentValues state = new ContentValues();
                state.put("last_metrics_upload_ms", clock.e());
                db.insert("global_log_event_state", null, state);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase a() {
        return helper.getWritableDatabase();
    }

    /** Runs query on the database in one transaction and returns what it gives. */
    public Object c(E4.l_2 query) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = query.h(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the events dropped for reason from the given log source. */
    public void f(int count, i1.c reason, String logSource) {
        SQLiteDatabase db = a();
        String[] key = {logSource, String.valueOf(reason.ordinal())};
        try (Cursor cursor = db.rawQuery("SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
            ContentValues values = new ContentValues();
            if (cursor.moveToFirst()) {
                values.put("events_dropped_count", cursor.getLong(0) + count);
                db.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
            } else {
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
        }
    }

    public Object h(n1.b_2 section) {
        return section.b();
    }

    /** Reads the cursor through reader and closes it. */
    public static Object j(Cursor cursor, E4.l_2 reader) {
        try {
            return reader.h(cursor);
        } finally {
            cursor.close();
        }
    }
}
