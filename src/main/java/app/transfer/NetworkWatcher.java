/*
 * Relays ConnectivityManager network callbacks to DeferredTransferForegroundService for kind 0 or
 * to MainActivity for any other kind. It casts wrapper to match, so kind must agree with the
 * wrapper passed in.
 */
package app.transfer;

import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.Network;

import com.zalmenex.app.DeferredTransferForegroundService;
import com.zalmenex.app.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final ContextWrapper wrapper;

    public NetworkWatcher(ContextWrapper wrapper, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
    }

    @Override
    public final void onAvailable(Network network) {
        switch (this.kind) {
            case 0:
                DeferredTransferForegroundService service = (DeferredTransferForegroundService) this.wrapper;
                // The service state is not touched here; the update is posted so it runs on the
                // service handler rather than on the callback thread.
                service.handler.post(new NetworkUpdate(service, network, 0));
                return;
            default: {
                MainActivity activity = (MainActivity) this.wrapper;
                // boundNetwork is replaced every time, but the change task is rescheduled only
                // when Intrinsics.areEqual reports the two as not matching. The remove-then-post pair delays
                // that task to 500 ms after the last change.
                boolean changed = !Intrinsics.areEqual(activity.boundNetwork, network);
                activity.boundNetwork = network;
                if (changed) {
                    activity.mainHandler.removeCallbacks(activity.delayedTask);
                    activity.mainHandler.postDelayed(activity.delayedTask, 500L);
                }
                return;
            }
        }
    }

    @Override
    public final void onLost(Network network) {
        switch (this.kind) {
            case 0:
                DeferredTransferForegroundService service = (DeferredTransferForegroundService) this.wrapper;
                service.handler.post(new NetworkUpdate(service, network, 1));
                return;
            default: {
                MainActivity activity = (MainActivity) this.wrapper;
                // The loss of any network other than the current one is ignored.
                if (Intrinsics.areEqual(activity.boundNetwork, network)) {
                    activity.boundNetwork = null;
                    activity.mainHandler.removeCallbacks(activity.delayedTask);
                    activity.mainHandler.postDelayed(activity.delayedTask, 500L);
                    return;
                }
                return;
            }
        }
    }
}
