// Stand-in for Google datatransport's SQLite event store under its shrunk name: its database (a()), its clock (b)
// and its limits (d); c() runs a query in a transaction, f() counts dropped events, h() runs a critical section.
package m1;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class h_2 implements d_2, n1.c {
    /** The store's clock: e() is the time in milliseconds. */
    public interface Clock {
        long e();
    }

    /** The store's limits: d is the longest time an event is kept, in milliseconds. */
    public static final class Limits {
        public long d;
    }

    public Clock b;
    public Limits d;
    public SQLiteDatabase database;

    public SQLiteDatabase a() {
        return database;
    }

    /** Runs query on the database in one transaction and returns what it gives. */
    public Object c(kotlin.jvm.functions.Function1 query) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = query.invoke(db);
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
    public static Object j(Cursor cursor, kotlin.jvm.functions.Function1 reader) {
        try {
            return reader.invoke(cursor);
        } finally {
            cursor.close();
        }
    }
}
