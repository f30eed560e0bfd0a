// Stand-in for emoji2's key-down delete: DEL or FORWARD_DEL next to or inside an emoji (EmojiSpan) deletes it whole.
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import app.text.EmojiSpan;

public final class KeyDeleteHelper {
    public static boolean handleDeleteKey(Editable editable, KeyEvent event, boolean forward) {
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        if (selStart == -1 || selStart != selEnd) {
            return false;
        }
        for (EmojiSpan span : editable.getSpans(selStart, selEnd, EmojiSpan.class)) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            if ((forward && start == selStart) || (!forward && end == selStart) || (selStart > start && selStart < end)) {
                // emoji2 follows a handled delete with MetaKeyKeyListener.adjustMetaAfterKeypress,
                // but this stub only removes the span's text.
                editable.delete(start, end);
                return true;
            }
        }
        return false;
    }
}
