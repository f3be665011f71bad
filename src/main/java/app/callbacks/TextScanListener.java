/*
 * Single shared scan-completed listener for the text tab; when the media scanner finishes, it
 * reads TextFragment.ZERO and takes no other action.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public final class TextScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final TextScanListener INSTANCE = new TextScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = TextFragment.ZERO;
    }
}
