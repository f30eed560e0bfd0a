// Stand-in for the kind of a second encoder field property (only passed on here).
package app.purchase;

public interface PurchaseType {
}
