/*
 * Ad callback that, once the ad is closed, opens OpenZipFileActivity for the zipList entry at the
 * stored position, passing that entry's name and path as extras.
 */
package app.callback;

import android.content.Intent;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import app.ads.AdManager;

public class ZipOpenCallback implements AdManager.AdCallback {
    public final ZipActivity activity;
    public final int position;

    public ZipOpenCallback(ZipActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.activity, OpenZipFileActivity.class);
        // Extra keys come from string resources, and position must still be valid in zipList when
        // the ad closes.
        intent.putExtra(this.activity.getString(R.string.zip_name_tag), this.activity.zipList.get(this.position).name);
        intent.putExtra(this.activity.getString(R.string.zip_path_tag), this.activity.zipList.get(this.position).path);
        this.activity.startActivity(intent);
    }
}
