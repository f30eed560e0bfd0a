// Stand-in for a library's media entry: release() frees it.
package app.media;

public interface MediaEntry {
    void release();
}
