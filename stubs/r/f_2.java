// Stand-in for a camera listener under its shrunk name.
package r;

public class f_2 {
}
