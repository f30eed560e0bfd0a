// Stand-in for datatransport's merged database queries under their shrunk name: kind 22 lists the transport
// contexts that have a backend.
package c2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public a_2(int kind) {
    }

    @Override
    public Object invoke(Object database) {
        List contexts = new ArrayList();
        try (Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT backend_name FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new f1.i_2(cursor.getString(0)));
            }
        }
        return contexts;
    }
}
