// Stand-in for the purchases SDK's endpoint-path helper (RequestKeys.hashKey): the path of an endpoint.
package S2;

public final class v_2 {
    /** The mask is the Kotlin default-argument mask; the path has no other argument. */
    public static String d(Object endpoint, int mask) {
        return endpoint.toString();
    }
}
