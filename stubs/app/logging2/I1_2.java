// Stand-in for the purchases SDK's sync result "nothing to sync".
package app.logging2;

public final class I1_2 extends M1_2 {
    public static final I1_2 a = new I1_2();

    private I1_2() {
    }
}
