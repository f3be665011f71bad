/*
 * Starts a search in StorageActivity when the editor action with id 3 fires on the search field.
 * Blank input shows the enter_file_name toast. Otherwise the keyboard is hidden and the trimmed
 * text is passed to performSearch.
 */
package app.callback;

import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public class StorageSearchActionListener
    implements TextView.OnEditorActionListener {
    public final StorageActivity activity;

    public StorageSearchActionListener(StorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        StorageActivity storageActivity = this.activity;
        boolean z = false;
        // Action 3 returns true even when the input is rejected, so the event counts as handled.
        // Every other action returns false.
        if (i == 3) {
            z = true;
            // The trim test also rejects whitespace-only text such as "   ".
            if (storageActivity.edtSearch.getText().toString().isEmpty() || storageActivity.edtSearch.getText().toString().trim().length() == 0) {
                Toast.makeText(storageActivity, storageActivity.getString(R.string.enter_file_name), Toast.LENGTH_SHORT).show();
            } else {
                String trim = storageActivity.edtSearch.getText().toString().trim();
                storageActivity.hideKeyboard(storageActivity.edtSearch);
                storageActivity.performSearch(trim);
            }
        }
        return z;
    }
}
