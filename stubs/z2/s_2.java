// Stand-in for a purchases SDK info value (only passed on here).
package z2;

public final class s_2 {
}
