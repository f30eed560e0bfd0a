// Stand-in for the purchases SDK's Play product query parameters under a shrunk name: d = the product type.
package m3;

public final class o {
    public final app.logging2.y0 d;

    public o(app.logging2.y0 type) {
        this.d = type;
    }
}
