// Stand-in for kotlinx.serialization's SealedClassSerializer under its shrunk name: hands on to the real one.
package b5;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public class d_2 extends a_2.Of {
    public d_2(String serialName, KClass baseClass, KClass[] subclasses, a_2[] subclassSerializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers, classAnnotations));
    }
}
