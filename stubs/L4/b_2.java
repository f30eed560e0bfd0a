// Stand-in for Kotlin's KClass under its shrunk name: a = the Java class behind it.
package L4;

public interface b_2 {
    Class a();
}
