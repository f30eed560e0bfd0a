// Stand-in for datatransport's CCT HttpRequest under its shrunk name: the URL (c_3), the API key or null
// (b) and the batched log request to send (d).
package d;

import java.net.URL;

public final class e {
    public final Object c_3;
    public final Object b;
    public final Object d;

    public e(URL url, e1.i_2 request, String apiKey) {
        this.c_3 = url;
        this.d = request;
        this.b = apiKey;
    }
}
