// Stand-in for kotlinx.serialization's SealedClassSerializer under another name: hands on to b5.d_2.
package app.serial;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;

public final class SealedClassSerializer extends b5.d_2 implements Serializer {
    public SealedClassSerializer(String serialName, KClass baseClass, KClass[] subclasses, Serializer[] subclassSerializers, Annotation[] classAnnotations) {
        super(serialName, baseClass, subclasses, subclassSerializers, classAnnotations);
    }
}
