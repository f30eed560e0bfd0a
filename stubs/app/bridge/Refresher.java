// Stand-in for a library's refreshable part: refresh() reloads it.
package app.bridge;

public interface Refresher {
    void refresh();
}
