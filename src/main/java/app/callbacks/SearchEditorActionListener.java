/*
 * Handles the keyboard action on the search box and consumes only the search action. Non-blank
 * text hides the soft keyboard and runs performSearch with the trimmed query, while blank text
 * shows an enter-file-name toast.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;

import java.util.Objects;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFragment searchFragment = this.fragment;
        Objects.requireNonNull(searchFragment);
        // 3 is the IME search action
        if (i != 3) {
            // Returning false leaves any other action, such as done or next, to default handling.
            return false;
        }
        // The trim check also rejects text made only of whitespace; for example, "   " trims to
        // length 0.
        if (!searchFragment.edtSearch.getText().toString().isEmpty() && searchFragment.edtSearch.getText().toString().trim().length() != 0) {
            String trim = searchFragment.edtSearch.getText().toString().trim();
            EditText editText = searchFragment.edtSearch;
            // A failure while hiding the keyboard, including a null activity, is printed, and the
            // search still runs.
            try {
                ((InputMethodManager) searchFragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            searchFragment.performSearch(trim);
        } else {
            Toast.makeText(searchFragment.getActivity(), searchFragment.getString(R.string.enter_file_name), 0).show();
        }
        return true;
    }
}
