// Stand-in for mobile_scanner's scanner under its shrunk name: its session (k).
package S3;

public final class p_2 {
    public final k_2 k;

    public p_2(k_2 session) {
        this.k = session;
    }
}
