/*
 * Singleton scan-completion callback. It only reads VideoActivity.currentMode, which initialises
 * that class if needed, and it discards the value.
 */
package app.callback;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.mirorel.myfileassistant.Ui.activity.VideoActivity;

public final class VideoScanListener3 implements MediaScannerConnection.OnScanCompletedListener {

   public static final VideoScanListener3 INSTANCE = new VideoScanListener3();

   public final void onScanCompleted(String str, Uri uri) {
      int tmp = VideoActivity.currentMode;
   }
}
