// Stand-in for emoji2's EmojiTextViewHelper internals: the calls a TextView's emoji helper answers.
package app.support;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class TextViewHelper {
    public abstract InputFilter[] processFilters(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void updateTransformationIfEnabled(boolean enabled);

    public abstract void setEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);
}
