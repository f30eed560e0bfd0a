// Stand-in for a job owner under its shrunk name: f = the running job (or null), guarded by e_3.
package d3;

public final class l_2 {
    public final Object e_3 = new Object();
    public Object f;
}
