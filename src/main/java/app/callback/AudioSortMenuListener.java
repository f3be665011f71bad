/*
 * Popup menu listener for the audio screen. Choosing the sort item shows the activity's prepared
 * sortDialog, and any other item does nothing here.
 */
package app.callback;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class AudioSortMenuListener implements PopupMenu.OnMenuItemClickListener {

   public final AudioActivity activity;

   public AudioSortMenuListener(AudioActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {

      AudioActivity activity2;
      activity2 = this.activity;
      if (item.getItemId() == R.id.menu_sort) {
         activity2.sortDialog.show();
      }
      // Returning false reports every click as not consumed, including the sort item.
      return false;
   }
}
