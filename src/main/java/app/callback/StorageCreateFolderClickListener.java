/*
 * Click handler for the OK button of the create-folder sheet in StorageActivity: it validates the
 * typed name, makes a folder under the activity's current path and reloads the listing. The name
 * field is looked up once, in the constructor, so the dialog must already have its content view
 * set when the listener is built.
 */
package app.callback;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.Objects;

public class StorageCreateFolderClickListener implements View.OnClickListener {
    public final AppCompatEditText editText;
    public final Dialog dialog;
    public final StorageActivity activity;

    public StorageCreateFolderClickListener(StorageActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.editText = (AppCompatEditText) dialog.findViewById(R.id.edt_file_name);
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        StorageActivity activity = this.activity;
        AppCompatEditText editText = this.editText;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        boolean exists;
        int msg;
        Toast toast;
        // Empty text gives one error toast and text starting with a space gives another; in both
        // cases the sheet stays open.
        if (editText.getText().toString().equals("")) {
            msg = R.string.new_name_error_msg;
            toast = Toast.makeText(activity, activity.getString(msg), Toast.LENGTH_SHORT);
        } else if (!editText.getText().toString().substring(0, 1).equals(" ")) {
            // Typing "Music" checks currentPath + separator + "Music"; if anything of that name
            // exists the sheet closes and a long toast is shown instead.
            File folder = new File(activity.currentPath + File.separator + editText.getText().toString());
            if (!folder.exists()) {
                exists = false;
            } else {
                exists = true;
            }
            dialog.dismiss();
            if (!exists) {
                if (!folder.exists()) {
                    folder.mkdir();
                }
                // The list is cleared and reloaded from currentPath before the adapter is
                // notified, so the new folder appears.
                activity.fileList.clear();
                activity.loadFiles(activity.currentPath);
                RecyclerView.Adapter<?> adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            toast = Toast.makeText(activity, activity.getString(R.string.already_exist_file), Toast.LENGTH_LONG);
        } else {
            msg = R.string.folder_name_validation_msg;
            toast = Toast.makeText(activity, activity.getString(msg), Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
