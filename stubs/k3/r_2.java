// Stand-in for the purchases SDK's exception of a failed Play billing query under its shrunk name.
package k3;

public final class r_2 extends Exception {
    public r_2(String message, Throwable cause) {
        super(message, cause);
    }
}
