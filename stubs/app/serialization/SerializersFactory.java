// Stand-in for kotlinx.serialization's enum serializer factories under another name: hand on to f5.O_2.
package app.serialization;

import java.lang.annotation.Annotation;

public final class SerializersFactory {
    /** createMarkedEnumSerializer. */
    public static b5.a_2 createEnumSerializer(String serialName, Enum[] values, String[] names, Annotation[][] entryAnnotations) {
        return f5.O_2.d(serialName, values, names, entryAnnotations);
    }

    public static b5.a_2 createSimpleEnumSerializer(String serialName, Enum[] values) {
        return f5.O_2.e(serialName, values);
    }
}
