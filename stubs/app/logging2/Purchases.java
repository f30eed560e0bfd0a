// Stand-in for the purchases SDK's front object: its container holds the backend; holder hands out the shared one.
package app.logging2;

public final class Purchases {
    public static final PurchasesHolder holder = new PurchasesHolder();
    public final PurchasesOrchestrator container;

    public Purchases(PurchasesOrchestrator container) {
        this.container = container;
    }
}
