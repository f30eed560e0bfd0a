// Stand-in for data transport's default scheduler: the registered backends by name, the guard that runs
// store changes, and the event store (the events kept per transport context, in order).
package transportscheduling;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import backends.TransportBackend;
import taskqueue.TaskQueue;
import transport.ConnectionCallback;
import transport.ConnectionRequest;

public final class TransportHolder {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime.DefaultScheduler");
    public final Map<String, TransportBackend> backendRegistry;
    public final TaskQueue scheduler;
    public final LinkedHashMap<ConnectionRequest, ArrayList<ConnectionCallback>> events = new LinkedHashMap<>();

    public TransportHolder(Map<String, TransportBackend> backendRegistry, TaskQueue scheduler) {
        this.backendRegistry = backendRegistry;
        this.scheduler = scheduler;
    }
}
