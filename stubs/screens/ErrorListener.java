// Stand-in for a library listener holder: its callback receives either an error or the resulting list.
package screens;

import java.util.List;

public final class ErrorListener {
    public interface Callback {
        void onError(Throwable error);

        void onSuccess(List result);
    }

    public Callback callback;
}
