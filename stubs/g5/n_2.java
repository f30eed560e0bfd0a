// Stand-in for kotlinx.serialization.json's JsonElementSerializer under its shrunk name: hands on to the real one.
// The SDK's serializers of models whose fields are not known stand in as this under their own serial name: the model
// is read and written as the JsonElement it is.
package g5;

import kotlinx.serialization.json.JsonElement;

public class n_2 extends b5.a_2.Of {
    public static final n_2 a = new n_2();

    private n_2() {
        super(JsonElement.Companion.serializer());
    }

    public n_2(String serialName) {
        super(JsonElement.Companion.serializer(), serialName);
    }
}
