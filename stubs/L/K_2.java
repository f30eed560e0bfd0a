// Stand-in for datatransport's CCT HttpResponse under its shrunk name: status code (a), redirect (b) and
// the wait before the next request (c).
package L;

import java.net.URL;

public final class K_2 {
    public final int a;
    public final URL b;
    public final long c;

    public K_2(int code, URL redirect, long nextRequestMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestMillis;
    }
}
