// Stand-in for a purchases SDK value handed with a function to a task queue (only passed on here).
package app.logging2;

public final class Y_2 {
}
