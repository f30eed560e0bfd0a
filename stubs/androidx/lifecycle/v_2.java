// Stand-in for AndroidX lifecycle's LifecycleRegistry under its shrunk name: e() takes an event, keeps it as
// the last one and tells each observer.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public m_2 lastEvent;
    public final List<kotlin.jvm.functions.Function1> observers = new ArrayList<>();

    public void e(m_2 event) {
        lastEvent = event;
        for (kotlin.jvm.functions.Function1 observer : observers) {
            observer.invoke(event);
        }
    }
}
