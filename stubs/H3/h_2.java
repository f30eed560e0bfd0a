// Stand-in for a purchases SDK backend callback: kind 0 passes the answer, kind 1 the error, to the completion.
package H3;

public final class h_2 implements E4.l_2 {
    public final E4.l_2 completion;

    public h_2(E4.l_2 completion, int kind) {
        this.completion = completion;
    }

    @Override
    public Object h(Object value) {
        return completion.h(value);
    }
}
