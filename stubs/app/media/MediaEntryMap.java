// Stand-in for a library's map of media entries by key.
package app.media;

import java.util.HashMap;

public final class MediaEntryMap extends HashMap<Object, MediaEntry> {
}
