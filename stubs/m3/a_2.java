// Stand-in for the purchases SDK's acknowledge continuation under a shrunk name: kind 1 gives the
// acknowledged purchase token to the use case's receiver.
package m3;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    public final c useCase;

    public a_2(c useCase, int kind) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object token) {
        return useCase.g.invoke(token);
    }
}
