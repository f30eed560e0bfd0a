/*
 * Wraps an editor's input connection so that soft-keyboard requests to delete text around the
 * cursor go first to an EmojiDeleteHelper, and fall back to the wrapped connection only when the
 * helper does not handle them. When the connection is built, it also writes emoji metadata details
 * into the EditorInfo extras that the keyboard receives. Both delete methods read the live
 * Editable from the EditText on every call.
 */
package app.emoji.input;

import app.billing.tasks.EmojiCompat;
import app.billing.tasks.EmojiCompatConfig;
import app.billing.tasks.EmojiMetadata;
import app.metadata.MetadataList;
import app.text.EmojiDeleteHelper;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EmojiDeleteHelper helper;

    /**
     * The extras are written only when EmojiCompat has an instance, its load state is 1 and
     * editorInfo is not null; in every other case the EditorInfo is left as it is.
     */
    public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapper non-mutable, so setTarget cannot later swap in another
        // connection.
        super(inputConnection, false);
        EmojiDeleteHelper emojiDeleteHelper = new EmojiDeleteHelper(8);
        this.editText = editText;
        this.helper = emojiDeleteHelper;
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                if (editorInfo != null) {
                    // Extras may be null on a fresh EditorInfo, so a Bundle is created first;
                    // otherwise the puts below would fail.
                    if (editorInfo.extras == null) {
                        editorInfo.extras = new Bundle();
                    }
                    EmojiCompatConfig emojiCompatConfig = emojiCompat.config;
                    emojiCompatConfig.getClass();
                    // Metadata version read from the metadata table; 0 when the field is absent
                    MetadataList metadataList = ((EmojiMetadata) emojiCompatConfig.metadata).list;
                    int versionOffset = metadataList.offset(4);
                    // The version is read as an int at the absolute buffer index versionOffset
                    // plus the list's position, not relative to the buffer's current position.
                    editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                            versionOffset != 0 ? metadataList.buffer.getInt(versionOffset + metadataList.position) : 0);
                    ((EmojiCompat) emojiCompatConfig.compat).getClass();
                    // Here replaceAll is always published as false.
                    editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
                }
            }
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int i, int i2) {
        EmojiDeleteHelper emojiDeleteHelper = this.helper;
        EditText editText = this.editText;
        Editable editableText = editText.getEditableText();
        emojiDeleteHelper.getClass();
        // The helper gets the first attempt, with lengths counted in chars (flag false). Only when
        // it returns false does the platform delete run, so an emoji deletion is never done twice.
        return EmojiDeleteHelper.deleteSurrounding(this, editableText, i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        EmojiDeleteHelper emojiDeleteHelper = this.helper;
        EditText editText = this.editText;
        Editable editableText = editText.getEditableText();
        emojiDeleteHelper.getClass();
        // Same order as deleteSurroundingText, but the flag true makes the helper count the before
        // and after lengths in code points.
        return EmojiDeleteHelper.deleteSurrounding(this, editableText, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }
}
