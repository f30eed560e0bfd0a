// Stand-in for emoji2's EmojiTransformationMethod: applies the wrapped transformation, then marks the emoji once
// EmojiCompat has loaded.
package app.emoji.input;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import app.billing.tasks.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // emoji2 first returns the source untouched when the view is in edit mode, but this stub
        // lacks that check.
        CharSequence text = wrapped != null ? wrapped.getTransformation(source, view) : source;
        EmojiCompat compat = EmojiCompat.instance;
        if (text == null || compat == null || compat.getLoadState() != EmojiCompat.LOAD_STATE_LOADED) {
            return text;
        }
        return compat.process(text);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (wrapped != null) {
            wrapped.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
