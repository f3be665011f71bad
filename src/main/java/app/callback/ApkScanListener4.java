/*
 * A single shared media scanner completion listener that receives the scanned path and the
 * resulting URI and takes no action on either.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

public final class ApkScanListener4 implements MediaScannerConnection.OnScanCompletedListener {
	public static final ApkScanListener4 INSTANCE = new ApkScanListener4();

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		// The scan result is not used.
		int i = ApkActivity.DEFAULT_SORT;
	}
}
