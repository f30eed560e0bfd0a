// Stand-in for data transport's scheduling step (kind 0): stores the event under its transport context.
package transportscheduling;

import java.util.ArrayList;

import transport.ConnectionCallback;
import transport.ConnectionRequest;

public final class ScheduleTask implements Runnable {
    public final TransportHolder holder;
    public final ConnectionRequest request;
    public final ConnectionCallback event;

    public ScheduleTask(TransportHolder holder, ConnectionRequest request, ConnectionCallback event, int kind) {
        this.holder = holder;
        this.request = request;
        this.event = event;
    }

    @Override
    public void run() {
        // Unlike data transport, the backend is never looked up and no schedule callback is told.
        synchronized (holder.events) {
            ArrayList<ConnectionCallback> stored = holder.events.get(request);
            if (stored == null) {
                stored = new ArrayList<>();
                holder.events.put(request, stored);
            }
            stored.add(event);
        }
    }
}
