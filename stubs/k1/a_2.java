// Stand-in for datatransport's merged cursor readers under their shrunk name: kind 3 reads the dropped-event
// rows (log_source, reason, count) into the map by log source and builds the client metrics from the builder.
package k1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public final m1.h_2 store;
    public final HashMap bySource;
    public final B0.v_2 builder;

    public a_2(m1.h_2 store, HashMap bySource, B0.v_2 builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object invoke(Object rows) {
        Cursor cursor = (Cursor) rows;
        while (cursor.moveToNext()) {
            List drops = (List) bySource.computeIfAbsent(cursor.getString(0), source -> new ArrayList());
            drops.add(new q4.i_2(i1.c.values()[cursor.getInt(1)], cursor.getLong(2)));
        }
        for (Object entry : bySource.entrySet()) {
            ((List) builder.c).add(entry);
        }
        long windowStart;
        try (Cursor state = store.a().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", new String[0])) {
            windowStart = state.moveToFirst() ? state.getLong(0) : 0L;
        }
        builder.b = windowStart;
        return new i1.a_2(windowStart, (List) builder.c, (String) builder.e_3);
    }
}
