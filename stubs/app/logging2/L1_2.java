// Stand-in for the purchases SDK's sync result "synced", with the customer info the backend answered.
package app.logging2;

public final class L1_2 extends M1_2 {
    public final Object a;

    public L1_2(Object customerInfo) {
        this.a = customerInfo;
    }
}
