// Stand-in for the purchases SDK's endpoint-path helper under another name: hands on to S2.v_2.d.
package app.backend;

public final class RequestKeys {
    public static String hashKey(Object endpoint, int mask) {
        return S2.v_2.d(endpoint, mask);
    }
}
