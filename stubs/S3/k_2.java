// Stand-in for mobile_scanner's scanner session under its shrunk name: the bound camera (h), or null.
package S3;

public final class k_2 {
    public b0.b_2 h;
}
