// Stand-in for the purchases SDK's count of device-identifier collections still running (a, the state):
// setting it notifies the observers; finishers are the steps queued until it reaches 0.
package purchases.callbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class ObtainDeviceIdentifiersObservable extends Observable {
    public int a;
    public final List<kotlin.jvm.functions.Function0> finishers = new ArrayList<>();

    public ObtainDeviceIdentifiersObservable(int running) {
        this.a = running;
    }

    public void a(int running) {
        synchronized (this) {
            this.a = running;
        }
        setChanged();
        notifyObservers();
    }
}
