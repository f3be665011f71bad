/*
 * Starts a file search when the keyboard's search action is pressed in the search field. Blank
 * input shows a toast; otherwise the keyboard is hidden and the trimmed text goes to searchFiles.
 * The method returns true for the search action so it counts as handled, and false for any other
 * action so default handling continues.
 */
package app.callback;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchActivity searchActivity = this.activity;
        // 3 is the IME search action
        if (i == 3) {
            // Text of only spaces counts as blank because the trimmed length is checked as well.
            if (searchActivity.edtSearch.getText().toString().isEmpty() || searchActivity.edtSearch.getText().toString().trim().length() == 0) {
                Toast.makeText(searchActivity, searchActivity.getString(R.string.enter_file_name), 0).show();
            } else {
                String trim = searchActivity.edtSearch.getText().toString().trim();
                EditText editText = searchActivity.edtSearch;
                try {
                    ((InputMethodManager) searchActivity.getSystemService("input_method")).hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } catch (Exception e) {
                    // A failure to hide the keyboard is only printed and does not stop the search.
                    e.printStackTrace();
                }
                searchActivity.searchFiles(trim);
            }
            return true;
        }
        return false;
    }
}
