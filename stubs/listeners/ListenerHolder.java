// Stand-in for a library listener registry: tells a listener about one entry.
package listeners;

import java.util.Map;

import service.ListenerTarget;

public final class ListenerHolder {
    public void notifyListener(ListenerTarget target, Map.Entry entry) {
        target.onEntry(entry.getKey(), entry.getValue());
    }
}
