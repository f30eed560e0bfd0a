// Stand-in for the purchases SDK's presented offering context (only passed on here).
package app.logging2;

public final class w0_2 {
}
