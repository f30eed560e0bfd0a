// Stand-in for emoji2's delete helpers (kind 8: the input connection's, 9: the key listener's):
// deleteSurrounding widens an IME delete around the selection to every whole emoji (EmojiSpan) it touches.
package app.text;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class EmojiDeleteHelper {
    public EmojiDeleteHelper(int kind) {
    }

    public static boolean deleteSurrounding(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        if (editable == null || connection == null || before < 0 || after < 0) {
            return false;
        }
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
            return false;
        }
        int start;
        int end;
        if (inCodePoints) {
            // Lone surrogates count as one code point each here, while emoji2 returns false when
            // the text next to the cursor holds a broken surrogate pair.
            start = Math.max(0, Character.offsetByCodePoints(editable, selStart, -Math.min(before, Character.codePointCount(editable, 0, selStart))));
            end = Character.offsetByCodePoints(editable, selEnd, Math.min(after, Character.codePointCount(editable, selEnd, editable.length())));
        } else {
            start = Math.max(selStart - before, 0);
            end = Math.min(selEnd + after, editable.length());
        }
        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        if (spans.length == 0) {
            return false;
        }
        for (EmojiSpan span : spans) {
            start = Math.min(editable.getSpanStart(span), start);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        connection.beginBatchEdit();
        editable.delete(Math.max(start, 0), Math.min(end, editable.length()));
        connection.endBatchEdit();
        return true;
    }
}
