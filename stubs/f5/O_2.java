// Stand-in for kotlinx.serialization's internal helpers under their shrunk name: e = createSimpleEnumSerializer,
// d = createMarkedEnumSerializer, g = throwMissingFieldException (each handing on to the real one), b = the empty
// serializer array.
package f5;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class O_2 {
    public static final b5.a_2[] b = new b5.a_2[0];

    public static b5.a_2 e(String serialName, Enum[] values) {
        return new b5.a_2.Of(EnumsKt.createSimpleEnumSerializer(serialName, values));
    }

    public static b5.a_2 d(String serialName, Enum[] values, String[] names, Annotation[][] entryAnnotations) {
        return new b5.a_2.Of(EnumsKt.createMarkedEnumSerializer(serialName, values, names, entryAnnotations));
    }

    public static void g(int seen, int goldenMask, d5.e descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
