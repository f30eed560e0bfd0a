// Stand-in for kotlinx.coroutines' HandlerContext under its shrunk name: c = the Android handler it posts to.
package S4;

import android.os.Handler;

public final class d_2 {
    public Handler c;
}
