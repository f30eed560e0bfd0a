// Stand-in for kotlinx.serialization's ObjectSerializer under its shrunk name: hands on to the real one.
package f5;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;

public final class v_2 extends b5.a_2.Of {
    public v_2(String serialName, Object instance, Annotation[] classAnnotations) {
        super(new ObjectSerializer(serialName, instance, classAnnotations));
    }
}
