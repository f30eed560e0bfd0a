// Stand-in for the billing client's event logger: keeps each logged event with its logging flag and prints it.
package app.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventLogger {
    /** Each logged event as a pair of the event and its flag. */
    public final List events = new ArrayList();

    public void log(Object event, int flag) {
        synchronized (events) {
            events.add(new q4.i_2(event, flag));
        }
        Log.w("BillingClient", String.valueOf(event));
    }
}
