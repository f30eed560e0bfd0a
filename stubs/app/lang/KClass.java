// Stand-in for Kotlin's ClassReference under another name: the KClass of one Java class (as F4.e).
package app.lang;

public final class KClass extends F4.e implements app.reflect.KClassRef {
    public KClass(Class jClass) {
        super(jClass);
    }
}
