// Stand-in for kotlinx.serialization's SealedClassSerializer under its shrunk name: hands on to the real one.
package b5;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.SealedClassSerializer;

public class d_2 extends a_2.Of {
    public d_2(String serialName, F4.e baseClass, L4.b_2[] subclasses, a_2[] subclassSerializers, Annotation[] classAnnotations) {
        super(new SealedClassSerializer(serialName, JvmClassMappingKt.getKotlinClass(baseClass.a()), kotlinClasses(subclasses), subclassSerializers, classAnnotations));
    }

    private static KClass[] kotlinClasses(L4.b_2[] classes) {
        KClass[] result = new KClass[classes.length];
        for (int i = 0; i < classes.length; i++) {
            result[i] = JvmClassMappingKt.getKotlinClass(classes[i].a());
        }
        return result;
    }
}
