// Stand-in for the purchases SDK's product type.
package app.logging2;

public enum y0 {
    INAPP,
    SUBS
}
