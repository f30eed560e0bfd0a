// Stand-in for Kotlin's KClass under another name: the same type as L4.b_2.
package app.reflect;

public interface KClassRef extends L4.b_2 {
}
