// Stand-in for a second encoder field property: a field's tag and its kind.
package app.purchase;

public final class PurchaseEntry {
    public final int tag;
    public final PurchaseType type;

    public PurchaseEntry(int tag, PurchaseType type) {
        this.tag = tag;
        this.type = type;
    }
}
