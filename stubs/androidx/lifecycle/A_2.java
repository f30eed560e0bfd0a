// Stand-in for AndroidX LiveData under its shrunk name: holds a value; i() observes forever, telling the
// observer the value at once and each later one.
package androidx.lifecycle;

import java.util.ArrayList;

public class A_2 {
    public final ArrayList<B_2> observers = new ArrayList<>();
    private Object value;

    public A_2(Object value) {
        this.value = value;
    }

    /** observeForever: an observer already added is not added again. */
    public void i(B_2 observer) {
        Object current;
        synchronized (observers) {
            if (observers.contains(observer)) {
                return;
            }
            observers.add(observer);
            current = value;
        }
        observer.onChanged(current);
    }
}
