// Stand-in for a purchases SDK backend callback: kind 0 passes the answer, kind 1 the error, to the completion.
package H3;

public final class h_2 implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1 completion;

    public h_2(kotlin.jvm.functions.Function1 completion, int kind) {
        this.completion = completion;
    }

    @Override
    public Object invoke(Object value) {
        return completion.invoke(value);
    }
}
