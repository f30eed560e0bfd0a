// Stand-in for the purchases SDK's sync result "failed", with the error.
package app.logging2;

public final class J1_2 extends M1_2 {
    public final G0_2 a;

    public J1_2(G0_2 error) {
        this.a = error;
    }
}
