// Stand-in for the purchases SDK's purchases-updated listener: c() is told of a failure.
package app.logging2;

public interface e1_2 {
    void c(G0_2 error);
}
