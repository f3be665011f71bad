/*
 * Handles the confirm click in the search screen's zip-name sheet. The typed name must contain
 * something besides dots and must not begin or end with a space. Its first dot-split piece must
 * not already exist as a zip in the fragment's dirPath. Valid input is saved to zipName and closes
 * the sheet. Compression then starts directly when permissionNeeded is false, or when
 * checkWriteAccess on storagePath does not return 2.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.EditTextSuffixMatcher;
import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class SearchZipClickListener implements View.OnClickListener {
    public final SearchFragment searchFragment;
    public final AppCompatEditText nameEditText;
    public final Dialog dialog;

    public SearchZipClickListener(SearchFragment searchFragment,  BottomSheetDialog bSheetDialog) {
        this.searchFragment = searchFragment;
        // The field is resolved from the sheet when the listener is created, not on each click.
        nameEditText=(AppCompatEditText)bSheetDialog.findViewById(R.id.edt_file_name);
        dialog = bSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        Toast makeText;
        SearchFragment searchFragment = this.searchFragment;
        AppCompatEditText nameEditText = this.nameEditText;
        Dialog dialog = this.dialog;

        // Removing dots first makes ".." fail the same way as an empty field, with the
        // zip_validation toast.
        if (!nameEditText.getText().toString().replace(".", "").isEmpty()) {
            // A leading or trailing space closes the sheet after the zip_validation1 toast, so the
            // user must reopen it to retry.
            if (TimeHelpers.startsWith2(nameEditText, " ") || EditTextSuffixMatcher.matchesSuffix(nameEditText,  " "))
            {
                Toast.makeText(searchFragment.getActivity() , searchFragment.getResources().
                        getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            else {
                // StringUtils.splitText receives the regex \\., which matches a literal dot; only
                // element 0 becomes the archive base name.
                String[] arrays = StringUtils.splitText(nameEditText, "\\.");
                String str3 = arrays[0];
                // The target path joins dirPath, File.separator, the base name and the tag_zip
                // string.
                String str2 = searchFragment.dirPath + File.separator + str3 + searchFragment.getString(R.string.tag_zip);
                // If a file already exists at that path, the sheet stays open and
                // file_name_used_msg is shown.
                if(!new File(str2).exists())
                {
                    searchFragment.zipName = str3;
                    dialog.dismiss();
                    // When permissionNeeded is false, startCompress runs right away with no access
                    // check.
                    if(!searchFragment.permissionNeeded) {
                        searchFragment.startCompress();
                        return;
                    }
                    // pendingAction is set to 3 before checking write access, so it is already set
                    // whichever way the check goes.
                    searchFragment.pendingAction = 3;
                    // A result of 2 stops compression here and shows tag_permission_warn; any
                    // other result starts it.
                    if (FileUtils.checkWriteAccess(new File(searchFragment.storagePath), searchFragment.getActivity()) !=2) {
                        searchFragment.startCompress();
                        return;
                    }
                    makeText= Toast.makeText(searchFragment.getActivity(),
                            searchFragment.getResources().getString(R.string.tag_permission_warn),
                            Toast.LENGTH_SHORT);
                }
                else  makeText= Toast.makeText(searchFragment.getActivity(),
                        searchFragment.getResources().getString(R.string.file_name_used_msg),
                        Toast.LENGTH_SHORT);

            }
        }
        else {
            makeText= Toast.makeText(searchFragment.getActivity(),
                    searchFragment.getResources().getString(R.string.zip_validation),
                    Toast.LENGTH_SHORT);
        }
        // Only the failure branches arrive here, each having assigned makeText; successful starts
        // and the space error return before this line.
        makeText.show();
    }
}
