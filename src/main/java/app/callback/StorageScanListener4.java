/*
 * A single shared media scanner completion listener that receives the scanned path and the
 * resulting URI and does nothing with either.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.StorageActivity;

public final class StorageScanListener4 implements MediaScannerConnection.OnScanCompletedListener {
	public static final StorageScanListener4 INSTANCE = new StorageScanListener4();

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		// The scan result is not used.
		int i = StorageActivity.classInitTrigger;
	}
}
