/*
 * Sends a map result on whichever thread runs it. Every kind sends the map unchanged except kind
 * 1, which passes the map's values collection to CollectionsKt.toList and sends what that returns.
 */
package app.transfer;

import io.flutter.plugin.common.MethodChannel;
import java.util.Collection;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class MapResultRunnable implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;
    public final Map value;

    public MapResultRunnable(MethodChannel.Result result, Map value, int kind) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 2:
                result.success(value);
                break;
            case 1:
                // LinkedHashMap yields its values in insertion order.
                Collection values = value.values();
                result.success(CollectionsKt.toList(values));
                break;
            case 3:
                result.success(value);
                break;
            default:
                result.success(value);
        }
    }
}
