// Stand-in for the Play billing client's Purchase under its shrunk name: the store's JSON and signature.
package a1;

import org.json.JSONException;
import org.json.JSONObject;

public final class n_2 {
    public final JSONObject a;
    public final String b;

    public n_2(String originalJson, String signature) throws JSONException {
        this.a = new JSONObject(originalJson);
        this.b = signature;
    }
}
