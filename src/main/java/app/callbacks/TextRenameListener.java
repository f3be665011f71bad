/*
 * Click handler for a name dialog that turns valid input into an archive name and compresses the
 * selected files. Input fails when it is only dots or when either space check matches. It also
 * fails when an archive with that name already exists in compressDir. Valid input sets zipName and
 * calls compressSelected. When rootSelected is set, a write-access check runs first.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

public class TextRenameListener implements View.OnClickListener {
    public final TextFragment fragment;
    public final AppCompatEditText fileNameInput;
    public final Dialog dialog;

    public TextRenameListener(TextFragment fragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = fragment;
        // The field is fetched once at construction, so the sheet must already hold its content
        // view at that point.
        this.fileNameInput = bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        TextFragment fragment = this.fragment;
        AppCompatEditText editText = this.fileNameInput;
        Dialog dialog = this.dialog;
        
        String obj = editText.getText().toString();
        // After removing every dot, empty text means the name is unusable and control falls to the
        // zip_validation message.
        if (!obj.replace(".", "").isEmpty()) {
            // If either space check matches, zip_validation1 is shown and the dialog is closed
            // without compressing.
            if (TimeHelpers.startsWith2(editText, " ") || app.callback.EditTextSuffixMatcher.matchesSuffix(editText, " ")) {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.zip_validation1), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                return;
            }
            // The regex is a literal dot; the first piece returned is the base name, and the
            // tag_zip suffix is added to it below.
            String str = StringUtils.splitText(editText, "\\.")[0];
            String file = fragment.compressDir + File.separator + str + fragment.getString(R.string.tag_zip);
            // A name that matches an existing archive keeps the dialog open and shows
            // file_name_used_msg.
            if (!new File(file).exists()) {
                fragment.zipName = str;
                dialog.dismiss();
                if (!fragment.rootSelected) {
                    fragment.compressSelected();
                    return;
                }

                // The value 3 is stored before the access check, so it stays set when the check
                // returns 2 and compression is skipped here.
                fragment.pendingAction = 3;
                // 2 means the target location cannot be written without further permission.
                if (app.core.FileUtils.checkWriteAccess(new File(fragment.storagePath), fragment.getActivity()) == 2) {
                    Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.compressSelected();
                return;
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.file_name_used_msg), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // This line is reached only when the input held nothing but dots.
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.zip_validation), Toast.LENGTH_SHORT).show();
    }
}
