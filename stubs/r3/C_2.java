// Stand-in for the purchases SDK's purchase state.
package r3;

public enum C_2 {
    PURCHASED,
    PENDING
}
