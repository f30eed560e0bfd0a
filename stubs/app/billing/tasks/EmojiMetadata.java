// Stand-in for emoji2's MetadataRepo: the emoji typeface and the metadata table read from its font file.
package app.billing.tasks;

import android.graphics.Typeface;

import app.metadata.MetadataList;

public final class EmojiMetadata {
    public final Typeface typeface;
    public final MetadataList list;

    public EmojiMetadata(Typeface typeface, MetadataList list) {
        this.typeface = typeface;
        this.list = list;
    }
}
