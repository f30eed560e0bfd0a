// Stand-in for the purchases SDK's object behind Purchases: core is the backend it posts through.
package app.logging2;

public final class PurchasesOrchestrator {
    public final app.network.PurchasesCore core;

    public PurchasesOrchestrator(app.network.PurchasesCore core) {
        this.core = core;
    }
}
