/*
 * Gates every call on EmojiTextViewHelperImpl behind a check that EmojiCompat has an instance.
 * Until it does, filters and transformation methods pass through unchanged, and setEnabled only
 * records the flag, so a later call that reaches the delegate will act on it. isEnabled reads the
 * delegate's flag whether or not that instance exists.
 */
package app.emoji.input;

import app.billing.tasks.EmojiCompat;
import app.support.TextViewHelper;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends TextViewHelper {
    public final EmojiTextViewHelperImpl delegate;

    public EmojiTextViewHelper(TextView textView) {
        this.delegate = new EmojiTextViewHelperImpl(textView);
    }

    @Override // app.support.TextViewHelper
    public final InputFilter[] processFilters(InputFilter[] filters) {
        boolean initialized = EmojiCompat.instance != null;
        EmojiTextViewHelperImpl emojiTextViewHelperImpl = this.delegate;
        if (!initialized) {
            return filters;
        }
        return emojiTextViewHelperImpl.processFilters(filters);
    }

    @Override // app.support.TextViewHelper
    public final boolean isEnabled() {
        return this.delegate.enabled;
    }

    @Override // app.support.TextViewHelper
    public final void updateTransformationIfEnabled(boolean enabled) {
        boolean initialized = EmojiCompat.instance != null;
        EmojiTextViewHelperImpl emojiTextViewHelperImpl = this.delegate;
        if (!initialized) {
            return;
        }
        emojiTextViewHelperImpl.updateTransformationIfEnabled(enabled);
    }

    @Override // app.support.TextViewHelper
    public final void setEnabled(boolean enabled) {
        boolean initialized = EmojiCompat.instance != null;
        EmojiTextViewHelperImpl emojiTextViewHelperImpl = this.delegate;
        if (!initialized) {
            // Only the flag is stored here. Neither the filters nor the transformation of the view
            // are touched, since the delegate's setEnabled would reapply both.
            emojiTextViewHelperImpl.enabled = enabled;
        } else {
            emojiTextViewHelperImpl.setEnabled(enabled);
        }
    }

    @Override // app.support.TextViewHelper
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (EmojiCompat.instance != null) {
            return this.delegate.wrapTransformationMethod(transformationMethod);
        }
        return transformationMethod;
    }
}
