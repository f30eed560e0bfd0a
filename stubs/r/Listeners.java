// Stand-in for the camera listener set a r.g holds: e() removes a listener.
package r;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Listeners {
    public final Set<f_2> listeners = new CopyOnWriteArraySet<>();

    public void e(f_2 listener) {
        listeners.remove(listener);
    }
}
