// Stand-in for emoji2's EmojiInputFilter: once EmojiCompat has loaded, typed or pasted text gets its emoji marked.
package app.emoji.input;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import app.billing.tasks.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {
    public EmojiInputFilter(TextView textView) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        EmojiCompat compat = EmojiCompat.instance;
        if (source == null || compat == null || compat.getLoadState() != EmojiCompat.LOAD_STATE_LOADED) {
            return null;
        }
        return compat.process(source.subSequence(start, end));
    }
}
