// Stand-in for AndroidX LiveData under its shrunk name: holds a value; i() observes forever, telling a new
// observer the value at once.
package androidx.lifecycle;

import java.util.ArrayList;

public class A_2 {
    public final ArrayList<B_2> observers = new ArrayList<>();
    public volatile Object value;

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
