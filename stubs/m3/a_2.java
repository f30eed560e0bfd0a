// Stand-in for the purchases SDK's acknowledge continuation under a shrunk name: kind 1 gives the
// acknowledged purchase token to the use case's receiver.
package m3;

public final class a_2 implements E4.l_2 {
    public final c useCase;

    public a_2(c useCase, int kind) {
        this.useCase = useCase;
    }

    @Override
    public Object h(Object token) {
        return useCase.g.h(token);
    }
}
