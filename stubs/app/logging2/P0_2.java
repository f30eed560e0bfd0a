// Stand-in for a purchases SDK completion closure (made with the request owner, its handler and the closure kind;
// nothing here runs it, so it keeps none of them).
package app.logging2;

public final class P0_2 {
    public P0_2(q1_2 owner, q3.b_2 handler, int kind) {
    }
}
