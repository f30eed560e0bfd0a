// Stand-in for AndroidX lifecycle's Observer under its shrunk name: told each new value.
package androidx.lifecycle;

public interface B_2 {
    void onChanged(Object value);
}
