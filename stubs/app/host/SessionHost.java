// Stand-in for a library's media session host: the entries it holds (a MediaEntryMap), or null.
package app.host;

public final class SessionHost {
    public Object entries;
}
