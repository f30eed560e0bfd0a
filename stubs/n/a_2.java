// Stand-in for AndroidX arch core's Function under its shrunk name.
package n;

public interface a_2 {
    Object apply(Object input);
}
