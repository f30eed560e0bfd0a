// Stand-in for the purchases SDK's sync result "purchases still pending at the store".
package app.logging2;

public final class K1_2 extends M1_2 {
    public static final K1_2 a = new K1_2();

    private K1_2() {
    }
}
