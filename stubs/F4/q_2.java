// Stand-in for Kotlin's Reflection under its shrunk name: a = getOrCreateKotlinClass.
package F4;

public final class q_2 {
    public static e a(Class jClass) {
        return new e(jClass);
    }
}
