/*
 * Shared singleton scan-completion listener that reads TextFragment's static mode field whenever a
 * media scan finishes.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public final class TextScanListener2 implements MediaScannerConnection.OnScanCompletedListener {

    public static final TextScanListener2 instance = new TextScanListener2();

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        int mode = TextFragment.mode;
    }
}
