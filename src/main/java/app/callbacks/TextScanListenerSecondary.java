/*
 * Another stateless scan-completion listener for the text tab, used through its INSTANCE field;
 * the callback only reads TextFragment.ZERO, ignoring the path and Uri.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

public final class TextScanListenerSecondary implements MediaScannerConnection.OnScanCompletedListener {
    public static final TextScanListenerSecondary INSTANCE = new TextScanListenerSecondary();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int i = TextFragment.ZERO;
    }
}
