// Stand-in for a purchases SDK request handler (only passed on here).
package q3;

public interface b_2 {
}
