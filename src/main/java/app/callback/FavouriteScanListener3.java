package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

/**
 * Scan-completion listener whose only effect is touching FavouriteActivity's static field.
 */
public final class FavouriteScanListener3 implements MediaScannerConnection.OnScanCompletedListener {
    public static final FavouriteScanListener3 INSTANCE = new FavouriteScanListener3();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Reading the static field makes sure the activity class is initialised.
        int unused = FavouriteActivity.classInitTrigger;
    }
}
