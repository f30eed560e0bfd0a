// Stand-in for emoji2's EmojiCompat: the process-wide instance, its metadata load state and process(), which marks
// each emoji of a text (a grapheme cluster starting with a pictographic or flag code point) with an EmojiSpan.
package app.billing.tasks;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.icu.text.BreakIterator;
import android.text.SpannableString;
import android.text.Spanned;

import app.text.EmojiSpan;

public final class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_LOADED = 1;
    public static final int LOAD_STATE_FAILED = 2;

    public static volatile EmojiCompat instance;

    /** The loader helper: hand it to the metadata load as its callback. */
    public final EmojiCompatConfig config = new EmojiCompatConfig(this);
    public volatile int loadState = LOAD_STATE_LOADING;

    public static EmojiCompat get() {
        EmojiCompat compat = instance;
        if (compat == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return compat;
    }

    public int getLoadState() {
        return loadState;
    }

    public CharSequence process(CharSequence text) {
        if (loadState != LOAD_STATE_LOADED) {
            throw new IllegalStateException("Not initialized yet");
        }
        SpannableString result = new SpannableString(text);
        BreakIterator clusters = BreakIterator.getCharacterInstance();
        clusters.setText(text.toString());
        int start = clusters.first();
        for (int end = clusters.next(); end != BreakIterator.DONE; start = end, end = clusters.next()) {
            int codePoint = Character.codePointAt(text, start);
            if (UCharacter.hasBinaryProperty(codePoint, UProperty.EXTENDED_PICTOGRAPHIC)
                    || UCharacter.hasBinaryProperty(codePoint, UProperty.REGIONAL_INDICATOR)) {
                result.setSpan(new EmojiSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
