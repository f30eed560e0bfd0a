// Stand-in for the purchases SDK's acknowledge/consume parameters under a shrunk name: b = the purchase token.
package m3;

public final class d_2 {
    public final String b;

    public d_2(String purchaseToken) {
        this.b = purchaseToken;
    }
}
