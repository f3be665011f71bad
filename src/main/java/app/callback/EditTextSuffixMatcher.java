/*
 * Tells whether an edit text's current content ends with the given string, case-sensitively.
 */
package app.callback;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextSuffixMatcher {
    public static boolean matchesSuffix(AppCompatEditText editText, String str) {
        return editText.getText().toString().endsWith(str);
    }
}
