/*
 * Shared singleton listener for MediaScannerConnection scan completions; onScanCompleted ignores
 * the path and Uri it gets and only reads ExcelFragment.flag.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

public final class ExcelMediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public static final ExcelMediaScanListener2 INSTANCE = new ExcelMediaScanListener2();

    @Override public final void onScanCompleted(String str, Uri uri) {
        int i = ExcelFragment.flag;
    }
}
