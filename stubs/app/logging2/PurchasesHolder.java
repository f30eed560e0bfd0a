// Stand-in for the purchases SDK's companion that keeps the configured (shared) Purchases.
package app.logging2;

public final class PurchasesHolder {
    public static Purchases shared;

    public static Purchases get() {
        if (shared == null) {
            throw new IllegalStateException("Purchases is not configured");
        }
        return shared;
    }
}
