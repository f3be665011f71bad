/*
 * Handles Save on the naming sheet. Once validateName passes, it creates the collection folder
 * and, inside HiddenCollection, hands that folder to the activity's FileTransferPanel so the
 * selected files can be moved or copied into it.
 */
package app.album.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;

import java.io.File;
import java.util.ArrayList;

import app.gallery2.AlbumsFragment;
import app.gallery2.SortSheetController;

public class CreateCollectionClick implements View.OnClickListener {
    public final CollectionNameSheet owner;

    public CreateCollectionClick(CollectionNameSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.validateName()) {
            if (!owner.nameInput.getText().toString().trim().isEmpty()) {
                String albumName = owner.nameInput.getText().toString().trim();
                // The target is storagePath, then the app_name string, then the trimmed name; a
                // typed " Trip " ends in .../Trip.
                File auxFile = new File(owner.storagePath + File.separator + owner.activity.getString(R.string.app_name) + File.separator + albumName);
                boolean isAlbumExists = auxFile.exists();
                owner.reset();
                // If the folder already exists, the user only gets a toast; nothing is created and
                // the panel is not opened.
                if (!isAlbumExists) {
                    if (!auxFile.exists()) {
                        auxFile.mkdirs();
                    }
                    ArrayList<String> keys = new ArrayList<>();
                    keys.addAll(AlbumsFragment.albumMap.keySet());
                    if (owner.activity instanceof HiddenCollection) {
                        HiddenCollection activity = (HiddenCollection) owner.activity;
                        FileTransferPanel helper = activity.storageHelper;
                        // The new folder becomes the panel's sourcePath, which startTransfer uses
                        // as the target for both copy and move.
                        helper.init(activity, auxFile.getPath(), SortSheetController.sheetShown, owner.activity);
                        // CollectionLoadTask shows and expands the panel one second later, on a
                        // Handler bound to the current thread's looper.
                        new Handler().postDelayed(new CollectionLoadTask(owner, helper), 1000);
                    }
                } else {
                    Toast.makeText(owner.activity, owner.activity.getString(R.string.already_exist_file), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(owner.activity, owner.activity.getString(R.string.enter_name_title), Toast.LENGTH_SHORT).show();
            }
            owner.reset();
        }
    }
}
