// Stand-in for a purchases SDK completion closure: the request owner, its handler and the closure kind.
package app.logging2;

public final class P0_2 {
    public final q1_2 owner;
    public final q3.b_2 handler;
    public final int kind;

    public P0_2(q1_2 owner, q3.b_2 handler, int kind) {
        this.owner = owner;
        this.handler = handler;
        this.kind = kind;
    }
}
