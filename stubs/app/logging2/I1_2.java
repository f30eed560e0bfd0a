// Stand-in for the purchases SDK's sync result "nothing to sync" (only checked for here).
package app.logging2;

public final class I1_2 extends M1_2 {
}
