/*
 * Handles the confirm button of a bottom sheet that asks for an archive name. It validates the
 * typed text, rejects a name whose archive file already exists in the fragment's compress folder,
 * stores the name on the fragment and starts compressSelected. When the selection lies under the
 * fragment's root path, a write-access check runs first, and a result of 2 shows a permission
 * warning instead of compressing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.callback.EditTextSuffixMatcher;
import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

import java.io.File;
import java.util.Objects;

public class PdfRenameClickListener2 implements View.OnClickListener {
    public final PdfFragment fragment;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public PdfRenameClickListener2(PdfFragment pdfFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = pdfFragment;
        // Looked up once at construction, so the sheet's content containing edt_file_name must be
        // set before this listener is built.
        this.nameInput = bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        PdfFragment pdfFragment = this.fragment;
        AppCompatEditText appCompatEditText = this.nameInput;
        Dialog dialog2 = this.dialog;
        Objects.requireNonNull(pdfFragment);
        // Empty text, or text made only of dots, is rejected with a toast and the sheet stays
        // open; for example, "..." becomes "" once the dots are removed.
        if (appCompatEditText.getText().toString().replace(".", "").isEmpty()) {
            Toast.makeText(pdfFragment.getActivity(), pdfFragment.getResources().getString(R.string.zip_validation), 0).show();
            return;
        }
        // When either helper matches the text against a single space, the else branch shows
        // zip_validation1 and closes the sheet without compressing.
        if (!TimeHelpers.startsWith2(appCompatEditText, " ") && !EditTextSuffixMatcher.matchesSuffix(appCompatEditText, " ")) {
            // Element 0 of the text split on the pattern \\. (a literal dot) becomes the archive
            // base name.
            String str = StringUtils.splitText(appCompatEditText, "\\.")[0];
            // The candidate path is compressPath, then a separator, the base name and the tag_zip
            // string; if a file already exists there, a toast is shown and the sheet stays open.
            if (new File(pdfFragment.compressPath + File.separator + str + pdfFragment.getString(R.string.tag_zip)).exists()) {
                Toast.makeText(pdfFragment.getActivity(), pdfFragment.getResources().getString(R.string.file_name_used_msg), 0).show();
                return;
            }
            pdfFragment.zipFolderName = str;
            // The sheet closes before compression starts, so the permission toast below appears
            // with the sheet already gone.
            dialog2.dismiss();
            if (!pdfFragment.selectedInRoot) {
                pdfFragment.compressSelected();
                return;
            }
            // Set before the access check, so the value stays recorded even when the check blocks
            // compression.
            pdfFragment.pendingAction = 3;
            if (FileUtils.checkWriteAccess(new File(pdfFragment.rootPath), pdfFragment.getActivity()) != 2) {
                pdfFragment.compressSelected();
            } else {
                Toast.makeText(pdfFragment.getActivity(), pdfFragment.getResources().getString(R.string.tag_permission_warn), 0).show();
            }
        } else {
            Toast.makeText(pdfFragment.getActivity(), pdfFragment.getResources().getString(R.string.zip_validation1), 0).show();
            dialog2.dismiss();
        }
    }
}
