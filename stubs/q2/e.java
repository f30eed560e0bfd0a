// Stand-in for Firebase encoders' JSON encoder context under its shrunk name: e() turns a value into JSON
// through the encoder registered for its class, g() writes it to the writer (b).
package q2;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.json.JSONObject;

public final class e {
    public final Writer b;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final kotlin.jvm.functions.Function1 fallback;
    private Object json;

    public e(Writer writer, Map objectEncoders, Map valueEncoders, kotlin.jvm.functions.Function1 fallback, boolean ignoreNullValues) {
        this.b = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }

    public e e(Object value) throws o2.b_2 {
        kotlin.jvm.functions.Function1 encoder = (kotlin.jvm.functions.Function1) objectEncoders.get(value.getClass());
        if (encoder == null) {
            encoder = (kotlin.jvm.functions.Function1) valueEncoders.get(value.getClass());
        }
        if (encoder == null) {
            encoder = fallback;
        }
        if (encoder == null) {
            throw new o2.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
        json = JSONObject.wrap(encoder.invoke(value));
        return this;
    }

    public void g() throws IOException {
        b.write(String.valueOf(json));
    }
}
