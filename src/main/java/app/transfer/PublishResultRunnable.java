/*
 * Sends one value to result.success, adjusted by kind. Kind 2 sends MapsKt.plus applied to the reply
 * map and an "offset" 0L pair, kind 1 substitutes a default map when the reply is null, and other
 * kinds send the value unchanged.
 */
package app.transfer;

import io.flutter.plugin.common.MethodChannel;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PublishResultRunnable implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;
    public final Object value;

    public PublishResultRunnable(MethodChannel.Result result, Object value, int kind) {
        this.kind = kind;
        this.result = result;
        this.value = value;
    }

    @Override
    public final void run() {
        Object reply = value;
        switch(kind) {
           case 0: result.success(reply); return;
           // Kind 2 casts the reply to Map, so a value of any other type throws here on the
           // running thread.
           case 2: result.success(MapsKt.plus((Map) reply, new Pair("offset", 0L))); return;
           case 1:
               // Nothing known about the file yet: report it as missing.
               if(reply == null) {
                   reply = MapsKt.mapOf(new Pair[]{new Pair("exists", Boolean.FALSE), new Pair("size", -1L)});
               }

               result.success(reply); return;
           default: result.success(reply); return;
        }
    }
}
