/*
 * Checks the name typed for a zip archive of the selected Word files, then starts compression
 * through WordFragment. Empty names, names starting or ending with a space, and names whose
 * archive already exists under compressDir are rejected with a toast. A valid name is stored in
 * the fragment's zipName before compressSelected runs. When rootSelected is set, the fragment's
 * storage folder must first pass a write-access check.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.EditTextSuffixMatcher;
import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;
import app.util.MiscHelpers;

import java.io.File;

/**
 * click listener for zipping a selected word file
 */
public class WordZipClickListener implements View.OnClickListener {
    public final AppCompatEditText nameInput;
    public final BottomSheetDialog dialog;
    public final WordFragment fragment;

    public WordZipClickListener(WordFragment fragment, AppCompatEditText nameInput, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    // method triggered when an item is clicked
    @Override
    public void onClick(View view) {
        // check if input is empty
        if (MiscHelpers.isTextEmpty(nameInput)) {

            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();

        } else if (TimeHelpers.startsWith2(nameInput, " ") || EditTextSuffixMatcher.matchesSuffix(nameInput, " ")) {

            // This rejection also closes the sheet, unlike the empty-name and name-in-use cases,
            // which leave it open.
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();

            // dismiss dialog
            dialog.dismiss();

        } else {
            String[] split = StringUtils.splitText(nameInput, "\\.");

            // Guards the indexing below when splitting leaves no parts.
            if (split.length == 0) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
                return;
            }

            // Only the first dot-separated part names the archive, so "report.v2" yields "report".
            String fileName = split[0];
            String destDir = fragment.compressDir + File.separator + fileName + fragment.getString(R.string.tag_zip);

            File desFile = new File(destDir);

            // check if zip file already exists
            if (desFile.exists()) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
            } else {
                // set text to variable
                fragment.zipName = fileName;
                // dismiss a dialog box
                dialog.dismiss();
                // Check if the operation requires root permission
                if (!fragment.rootSelected) {
                    fragment.compressSelected();
                } else {
                    // Set before the access check, so it stays 3 even when the warning stops
                    // compression.
                    fragment.pendingAction = 3;

                    File folder = new File(fragment.storagePath);

                    // Check if the folder requires root permission
                    if (FileUtils.checkWriteAccess(folder, fragment.getActivity()) == 2) {
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                    } else {
                        fragment.compressSelected();
                    }
                }
            }
        }
    }
}
