/*
 * Keeps a TextView's input filters and transformation method in step with a single enabled flag.
 * When enabled, it appends its own EmojiInputFilter to the filters and wraps the transformation in
 * an EmojiTransformationMethod. When disabled, it removes every EmojiInputFilter and unwraps the
 * transformation. setEnabled changes the flag and then reapplies both, so the view always matches
 * the flag.
 */
package app.emoji.input;

import app.support.TextViewHelper;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelperImpl extends TextViewHelper {
    public final TextView textView;
    public boolean enabled;
    /**
     * One filter instance is created per helper. The enabled path looks for it by identity, so it
     * must not be replaced.
     */
    public final EmojiInputFilter inputFilter;

    public EmojiTextViewHelperImpl(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.inputFilter = new EmojiInputFilter(textView);
    }

    @Override // app.support.TextViewHelper
    public final InputFilter[] processFilters(InputFilter[] filters) {
        if (!this.enabled) {
            // Records the index of every EmojiInputFilter, including ones this helper did not
            // create.
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With nothing to remove, the caller gets the same array back, not a copy.
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
            int count = 0;
            // Copies the filters that are kept, in their original order. For example, [A, Emoji,
            // B] becomes a two-slot array [A, B].
            for (int i = 0; i < length; i++) {
                if (sparseArray.indexOfKey(i) < 0) {
                    remaining[count] = filters[i];
                    count++;
                }
            }
            return remaining;
        }
        int length = filters.length;
        // Uses identity, so a different EmojiInputFilter instance already in the array does not
        // count, and this helper's own filter is still appended.
        for (int i = 0; i < length; i++) {
            if (filters[i] == this.inputFilter) {
                return filters;
            }
        }
        // The helper's filter always goes last, after the existing filters.
        InputFilter[] extended = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extended, 0, length);
        extended[length] = this.inputFilter;
        return extended;
    }

    @Override // app.support.TextViewHelper
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.support.TextViewHelper
    public final void updateTransformationIfEnabled(boolean enabled) {
        if (enabled) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override // app.support.TextViewHelper
    public final void setEnabled(boolean enabled) {
        // The flag must be set first, because both wrapTransformationMethod and processFilters
        // branch on it.
        this.enabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(processFilters(textView.getFilters()));
    }

    @Override // app.support.TextViewHelper
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!this.enabled) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                // Disabling restores the transformation that the emoji wrapper held. A method that
                // is not wrapped is returned unchanged.
                return ((EmojiTransformationMethod) transformationMethod).wrapped;
            }
            return transformationMethod;
        }
        if (transformationMethod instanceof EmojiTransformationMethod) {
            return transformationMethod;
        }
        // Password transformations are never wrapped, and an existing emoji wrapper is not wrapped
        // a second time.
        if (transformationMethod instanceof PasswordTransformationMethod) {
            return transformationMethod;
        }
        return new EmojiTransformationMethod(transformationMethod);
    }
}
