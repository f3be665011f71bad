/*
 * Ad callback for the search screen. When the ad closes, it opens DisplayImageActivity with the
 * extra "pos" set to 0. Only that extra is sent, so which image appears depends on how the
 * receiving activity reads it.
 */
package app.callback;

import android.content.Intent;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import app.ads.AdManager;

public class OpenImageCallback implements AdManager.AdCallback {

   public final SearchActivity activity;

   public OpenImageCallback(SearchActivity activity, String path) {

      this.activity = activity;
   }

   @Override
   public void onAdClosed() {
      Intent intent;
      intent = new Intent(activity, DisplayImageActivity.class);
      intent.putExtra("pos", 0);
      activity.startActivity(intent);
   }
}
