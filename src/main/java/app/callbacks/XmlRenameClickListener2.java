/*
 * Validates the name typed into the rename sheet's edt_file_name field and starts zip creation in
 * XmlFragment. A name that is only dots shows zip_validation. A space flagged by the two checks
 * shows zip_validation1 and closes the sheet. A name already used by a zip in zipFolderPath shows
 * file_name_used_msg. Otherwise the name is stored and createZip runs, unless external storage
 * needs write access that checkWriteAccess reports with 2, which shows a permission warning
 * instead.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.EditTextSuffixMatcher;
import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.gallery.action.TimeHelpers;
import app.util.StringUtils;

import java.io.File;
import java.util.Objects;

public class XmlRenameClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final AppCompatEditText editText;
    public final XmlFragment xmlFragment;

    public XmlRenameClickListener2(XmlFragment xmlFragment, BottomSheetDialog bottomSheetDialog) {
        this.xmlFragment = xmlFragment;
        // The edit text is looked up once when the listener is built, so it must already exist in
        // the sheet.
        this.editText = (AppCompatEditText) bottomSheetDialog.findViewById(R.id.edt_file_name);
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        XmlFragment xmlFragment = this.xmlFragment;
        AppCompatEditText appCompatEditText = this.editText;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(xmlFragment);
        // The single space is first the text tested by the two space checks below. The variable is
        // later replaced with the toast message.
        String str = " ";
        // Removing the dots first means input such as "..." is rejected as empty.
        if (!appCompatEditText.getText().toString().replace(".", "").isEmpty()) {
            if (TimeHelpers.startsWith2(appCompatEditText, str) || EditTextSuffixMatcher.matchesSuffix(appCompatEditText, str)) {
                Toast.makeText(xmlFragment.getActivity(), xmlFragment.getResources().getString(R.string.zip_validation1), 0).show();
                // Closes the sheet without creating anything.
                dialog.dismiss();
                return;
            }
            // splitText is given the regex for a literal dot, and only parts[0] becomes the zip
            // name. For example, "notes.v2" yields "notes".
            String[] parts = StringUtils.splitText(appCompatEditText, "\\.");
            String str2 = xmlFragment.zipFolderPath;
            String str3 = File.separator;
            String zipSuffix = xmlFragment.getString(R.string.tag_zip);
            // The name is free when zipFolderPath + separator + parts[0] + the tag_zip string does
            // not exist as a file.
            if (!new File(str2 + str3 + parts[0] + zipSuffix).exists()) {
                xmlFragment.zipFileName = parts[0];
                dialog.dismiss();
                // For internal storage createZip runs at once, with no access check.
                if (!xmlFragment.externalStorage) {
                    xmlFragment.createZip();
                    return;
                }
                // pendingAction is set before the access check, so it stays 3 whether createZip
                // runs now or the permission warning is shown.
                xmlFragment.pendingAction = 3;
                // A result of 2 from checkWriteAccess shows the permission warning. Any other
                // result proceeds to createZip.
                if (FileUtils.checkWriteAccess(new File(xmlFragment.sourcePath), xmlFragment.getActivity()) == 2) {
                    str = xmlFragment.getResources().getString(R.string.tag_permission_warn);
                } else {
                    xmlFragment.createZip();
                    return;
                }
            } else {
                str = xmlFragment.getResources().getString(R.string.file_name_used_msg);
            }
        } else {
            str = xmlFragment.getResources().getString(R.string.zip_validation);
        }
        // Shows whichever message was chosen above: empty name, name in use or permission warning.
        Toast.makeText(xmlFragment.getActivity(), str, 0).show();
    }
}
