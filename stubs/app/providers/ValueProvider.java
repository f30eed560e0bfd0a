// Stand-in for the Firebase components Provider type (only passed around here).
package app.providers;

public interface ValueProvider {
}
