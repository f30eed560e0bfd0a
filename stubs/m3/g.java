// Stand-in for the purchases SDK's consume continuation under a shrunk name: kind 1 gives the consumed
// purchase token to the use case's receiver.
package m3;

public final class g implements E4.l_2 {
    public final c useCase;

    public g(c useCase, int kind) {
        this.useCase = useCase;
    }

    @Override
    public Object h(Object token) {
        return useCase.g.h(token);
    }
}
