// Stand-in for AndroidX lifecycle's ProcessLifecycleOwner under its shrunk name: the started (a) and resumed (b)
// activity counts, whether ON_PAUSE (c) and ON_STOP (d) were sent, and its lifecycle (f).
package androidx.lifecycle;

public final class F_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final v_2 f = new v_2();
}
