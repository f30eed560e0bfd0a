// Stand-in for a library's view part: invalidate() has it drawn again.
package app.ui;

public interface Invalidator {
    void invalidate();
}
