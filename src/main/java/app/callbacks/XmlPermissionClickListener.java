/*
 * Click handler that closes a bottom sheet and then continues the XML fragment's pending action.
 * When the fragment works on external storage, it first sets pendingAction to 1 and checks write
 * access to sourcePath; a result of 2 shows a permission warning and stops. Otherwise
 * continueAction runs.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.core.FileUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class XmlPermissionClickListener implements View.OnClickListener {
    public final XmlFragment fragment;
    public final BottomSheetDialog dialog;


    public XmlPermissionClickListener(XmlFragment xmlFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = xmlFragment;
        this.dialog = bottomSheetDialog;
    }


    @Override
    public void onClick(View view) {
        // The sheet closes before any check, so it is gone even when the warning stops the action.
        this.dialog.dismiss();
        XmlFragment xmlFragment = this.fragment;
        if (xmlFragment.externalStorage) {
            // pendingAction is set before the access check, so it stays 1 even when the warning
            // returns early.
            xmlFragment.pendingAction = 1;
            if (FileUtils.checkWriteAccess(new File(this.fragment.sourcePath), this.fragment.getActivity()) == 2) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.tag_permission_warn), Toast.LENGTH_SHORT).show();
                return;
            }
            xmlFragment = this.fragment;
        }
        // Reached when storage is not external or the check does not return 2.
        xmlFragment.continueAction();
    }
}
