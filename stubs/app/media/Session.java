// Stand-in for a library's media session: close() ends it.
package app.media;

public interface Session {
    void close();
}
