/*
 * A KeyListener decorator that passes every call to the wrapped listener, except that onKeyDown
 * first lets a static delete helper handle two specific key codes on the Editable. When the helper
 * handles the key, the wrapped listener never sees it.
 */
package app.emoji.input;

import app.core.KeyDeleteHelper;
import app.text.EmojiDeleteHelper;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener keyListener;
    public final EmojiDeleteHelper helper;

    public EmojiKeyListener(KeyListener keyListener) {
        EmojiDeleteHelper emojiDeleteHelper = new EmojiDeleteHelper(9);
        this.keyListener = keyListener;
        this.helper = emojiDeleteHelper;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.keyListener.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.keyListener.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        EmojiDeleteHelper emojiDeleteHelper = this.helper;
        boolean handleDeleteKey;
        emojiDeleteHelper.getClass();
        // Key code 67 calls the helper with flag false and 112 with flag true. Any other code
        // counts as unhandled and goes to the wrapped listener.
        if (i != 67) {
            handleDeleteKey = i == 112 ? KeyDeleteHelper.handleDeleteKey(editable, keyEvent, true) : false;
        } else {
            handleDeleteKey = KeyDeleteHelper.handleDeleteKey(editable, keyEvent, false);
        }
        if (handleDeleteKey) {
            // Because the wrapped listener is skipped, the meta state stored in the Editable is
            // adjusted here, as it would be after any ordinary key press, and then true reports
            // the key as consumed.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        return this.keyListener.onKeyDown(view, editable, i, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.keyListener.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.keyListener.onKeyUp(view, editable, i, keyEvent);
    }
}
