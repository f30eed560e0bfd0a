// Stand-in for the purchases SDK's purchase type.
package r3;

public enum D_2 {
    GOOGLE_PURCHASE
}
