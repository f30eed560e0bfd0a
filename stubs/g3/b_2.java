// Stand-in for the purchases SDK's customer-center display mode under its shrunk name (serial name "full_screen").
package g3;

public enum b_2 {
    FULL_SCREEN
}
