// Stand-in for the purchases SDK's diagnostics tracker: records each event with its properties while enabled.
package diagnostics;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

import purchaseslog.AppConfig;

public final class DiagnosticsTracker {
    public final AtomicReference<TrackerState> state = new AtomicReference<>(TrackerState.ENABLED);
    public final AppConfig appConfig;
    /** The tracked events in order, each a pair of its category and its properties. */
    public final ArrayList<Pair<ErrorCategory, Map>> events = new ArrayList<>();

    public DiagnosticsTracker(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void trackEvent(ErrorCategory category, Map properties) {
        if (state.get() == TrackerState.DISABLED) {
            return;
        }
        synchronized (events) {
            events.add(new Pair<>(category, properties));
        }
    }
}
