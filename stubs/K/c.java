// Stand-in for mobile_scanner's merged small consumers under their shrunk name: kind 1 releases the
// surface it holds once the camera is done with it.
package K;

import android.view.Surface;

import java.util.function.Consumer;

public final class c implements Consumer {
    public final Object target;

    public c(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object result) {
        ((Surface) target).release();
    }
}
