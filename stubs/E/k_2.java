// Stand-in for the purchases SDK's holder of the optional customer-info listener (d, may be null).
package E;

public final class k_2 {
    public volatile P2.i_2 d;
}
