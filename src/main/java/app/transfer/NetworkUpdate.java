/*
 * Applies a network gain or loss to DeferredTransferForegroundService on its handler, keeping
 * availableNetworks current and re-arming its delayed tasks.
 */
package app.transfer;

import android.net.Network;

import com.zalmenex.app.DeferredTransferForegroundService;

public final class NetworkUpdate implements Runnable {
    public final int kind;
    public final DeferredTransferForegroundService service;
    public final Network network;

    public NetworkUpdate(DeferredTransferForegroundService service, Network network, int kind) {
        this.kind = kind;
        this.service = service;
        this.network = network;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                DeferredTransferForegroundService service = this.service;
                // Only a network that add reports as new goes further, so a repeated onAvailable
                // leaves the timers alone. The stop task is re-posted 5 seconds out only while
                // transfers wait and the service is inactive.
                if (service.availableNetworks.add(this.network)) {
                    service.handler.removeCallbacks(service.stopTask);
                    if (service.transferCount > 0 && !service.active) {
                        service.handler.postDelayed(service.stopTask, 5000L);
                    }
                    service.handler.removeCallbacks(service.refreshTask);
                    // Removing before posting collapses a burst of changes into a single refresh
                    // 500 ms after the last one.
                    service.handler.postDelayed(service.refreshTask, 500L);
                    return;
                }
                return;
            }
            default: {
                DeferredTransferForegroundService service = this.service;
                service.availableNetworks.remove(this.network);
                if (service.availableNetworks.isEmpty()) {
                    service.cancelNotification();
                }
                service.handler.removeCallbacks(service.refreshTask);
                service.handler.postDelayed(service.refreshTask, 500L);
                return;
            }
        }
    }
}
