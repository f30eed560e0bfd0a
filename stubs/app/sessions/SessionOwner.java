// Stand-in for a library's media session owner: the entries it holds (a MediaEntryMap), or null.
package app.sessions;

public final class SessionOwner {
    public Object entries;
}
