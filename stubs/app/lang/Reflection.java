// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass under another name.
package app.lang;

public final class Reflection {
    public static KClass kClassOf(Class jClass) {
        return new KClass(jClass);
    }
}
