/*
 * Singleton scan-completion callback. It only reads SearchActivity.currentMode, which initialises
 * that class if needed, and it discards the value.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

public final class SearchScanListener implements MediaScannerConnection.OnScanCompletedListener {

   public static final SearchScanListener INSTANCE = new SearchScanListener();

   public final void onScanCompleted(String path, Uri uri) {
      int i = SearchActivity.currentMode;
   }
}
