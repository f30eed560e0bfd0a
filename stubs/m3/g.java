// Stand-in for the purchases SDK's consume continuation under a shrunk name: kind 1 gives the consumed
// purchase token to the use case's receiver.
package m3;

public final class g implements kotlin.jvm.functions.Function1 {
    public final c useCase;

    public g(c useCase, int kind) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object token) {
        return useCase.g.invoke(token);
    }
}
