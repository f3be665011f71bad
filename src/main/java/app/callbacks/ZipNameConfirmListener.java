/*
 * Validates the archive name typed in a bottom sheet and, when it is usable, starts compressing
 * the PPT list's selection. The name is rejected when it is empty after removing dots, when
 * TimeHelpers.startsWith2 or EditTextSuffixMatcher.matchesSuffix match it against a space, or when
 * the archive already exists in compressPath; each case shows a toast. A valid name is stored in
 * zipFolderName, the sheet closes, and then compressSelected runs.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.core.FileUtils;
import app.gallery.action.TimeHelpers;
import app.callback.EditTextSuffixMatcher;
import app.util.StringUtils;

import java.io.File;
import java.util.Objects;

public class ZipNameConfirmListener implements View.OnClickListener {
    public final PptFragment fragment;
    public final AppCompatEditText nameInput;
    public final Dialog dialog;

    public ZipNameConfirmListener(PptFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        // The name field is looked up once, so the sheet's layout must already contain
        // edt_file_name when this listener is created.
        this.nameInput = dialog.findViewById(R.id.edt_file_name);
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PptFragment f = this.fragment;
        AppCompatEditText input = this.nameInput;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(f);
        Context msgCtx;
        String msg;
        // Example: the input "..." becomes empty after the dots are removed, which gives the
        // zip_validation message while the sheet stays open.
        if (!(((AppCompatEditText) input).getText().toString()).replace(".", "").isEmpty()) {
            if (!TimeHelpers.startsWith2(input, " ") && !EditTextSuffixMatcher.matchesSuffix(input, " ")) {
                // The base name is the first piece splitText returns for the dot pattern, and the
                // archive name appends the tag_zip string to it.
                String fileName = StringUtils.splitText(input, "\\.")[0];
                String zipName = fileName + f.getString(R.string.tag_zip);
                String destPath = f.compressPath + File.separator + zipName;

                if (!new File(destPath).exists()) {
                    f.zipFolderName = fileName;
                    dialog.dismiss();

                    if (!f.inStoragePath) {
                        f.compressSelected();
                    } else {
                        // Inside storagePath, pendingAction 3 is recorded and write access is
                        // checked first; a result of 2 shows the permission warning and does not
                        // compress.
                        f.pendingAction = 3;
                        int perm = FileUtils.checkWriteAccess(new File(f.storagePath), f.getActivity());

                        if (perm != 2) {
                            f.compressSelected();
                        } else {
                            msgCtx = f.getActivity();
                            msg = f.getResources().getString(R.string.tag_permission_warn);
                            Toast.makeText(msgCtx, msg, 0).show();
                        }
                    }
                    return;
                }
                msgCtx = f.getActivity();
                msg = f.getResources().getString(R.string.file_name_used_msg);
            } else {
                Toast.makeText(f.getActivity(), f.getResources().getString(R.string.zip_validation1), 0).show();
                dialog.dismiss();
                return;
            }
        } else {
            msgCtx = f.getActivity();
            msg = f.getResources().getString(R.string.zip_validation);
        }
        Toast.makeText(msgCtx, msg, 0).show();
    }
}
