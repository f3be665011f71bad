/*
 * Ad-close callback that clears the album sheet and starts SelectImagesActivity with the chosen
 * folder name as the "folder" extra.
 */
package app.album.dialog;

import android.content.Intent;

import app.ads.AdManager;
import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;

public class SelectImagesOpener implements AdManager.AdCallback {
    public final CreateAlbumHelper helper;
    public final String folderName;

    public SelectImagesOpener(CreateAlbumHelper createAlbumHelper, String folderName) {
        this.helper = createAlbumHelper;
        this.folderName = folderName;
    }

    @Override
    public void onAdClosed() {
        // Hides and resets the sheet before leaving the activity, whether the ad showed or not.
        this.helper.reset();
        Intent intent = new Intent(this.helper.activity, SelectImagesActivity.class);
        intent.putExtra("folder", this.folderName);
        this.helper.activity.startActivity(intent);
    }
}
