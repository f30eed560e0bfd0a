/*
 * Waits for one requested temporary network and binds the whole process to it when it appears. The
 * activity's tempNetworkCallback field marks which callback is current, and every handler first
 * checks that it is still this instance, so a callback left from an earlier request does nothing.
 * The shared CompletionFlag makes the request get one answer: onAvailable or onUnavailable set it,
 * and onLost acts only after it is set. Answers reach the UI thread as ResultReply tasks with
 * codes 3, 4 and 5, and a later loss is posted as a "joinedNetworkLost" event.
 */
package app.transfer;

import android.net.ConnectivityManager;
import android.net.Network;

import app.billing.tasks.BillingTask;
import kotlin.jvm.internal.Intrinsics;
import app.lang.CompletionFlag;

import com.zalmenex.app.MainActivity;
import io.flutter.plugin.common.MethodChannel;

public final class NetworkBindCallback extends ConnectivityManager.NetworkCallback {
    public final CompletionFlag completed;
    public final MainActivity activity;
    public final ConnectivityManager manager;
    public final MethodChannel.Result result;

    public NetworkBindCallback(CompletionFlag completionFlag, MainActivity mainActivity, ConnectivityManager connectivityManager, MethodChannel.Result result) {
        this.completed = completionFlag;
        this.activity = mainActivity;
        this.manager = connectivityManager;
        this.result = result;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // A further onAvailable for this request is ignored once the request has been answered.
        if (this.completed.value) {
            return;
        }
        MainActivity mainActivity = this.activity;
        if (mainActivity.tempNetworkCallback != this) {
            return;
        }
        // The flag is set before binding, so even a failed bind counts as the answer to this
        // request.
        this.completed.value = true;
        ConnectivityManager connectivityManager = this.manager;
        boolean bound = connectivityManager.bindProcessToNetwork(network);
        MethodChannel.Result resultCallback = this.result;
        // On a successful bind the callback stays registered and current, so onLost can later undo
        // the binding.
        if (bound) {
            mainActivity.runOnUiThread(new ResultReply(resultCallback, 3));
            return;
        }
        // Failed bind: this callback stops being current, is unregistered and the process binding
        // is reset to the default network before code 4 is sent; an exception from unregister is
        // ignored so the reset and the reply still happen.
        mainActivity.tempNetworkCallback = null;
        try {
            connectivityManager.unregisterNetworkCallback(this);
        } catch (Exception ignored) {
        }
        connectivityManager.bindProcessToNetwork(null);
        mainActivity.runOnUiThread(new ResultReply(resultCallback, 4));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // A loss before the request was answered, or for a request that is no longer current, is
        // ignored.
        if (!this.completed.value || this.activity.tempNetworkCallback != this) {
            return;
        }
        MainActivity mainActivity = this.activity;
        mainActivity.tempNetworkCallback = null;
        ConnectivityManager connectivityManager = this.manager;
        try {
            connectivityManager.unregisterNetworkCallback(this);
        } catch (Exception ignored) {
        }
        connectivityManager.bindProcessToNetwork(null);
        // The request was already answered, so the loss is reported as a separate event rather
        // than through the result callback.
        mainActivity.runOnUiThread(new BillingTask(mainActivity, "joinedNetworkLost", "Temporary network disconnected", 7));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onUnavailable() {
        // Code 5 is sent only if neither onAvailable nor an earlier onUnavailable has answered and
        // this callback is still current.
        if (this.completed.value || this.activity.tempNetworkCallback != this) {
            return;
        }
        this.completed.value = true;
        MainActivity mainActivity = this.activity;
        mainActivity.tempNetworkCallback = null;
        this.manager.bindProcessToNetwork(null);
        MethodChannel.Result resultCallback = this.result;
        mainActivity.runOnUiThread(new ResultReply(resultCallback, 5));
    }
}
