/*
 * Completes a delete in the hidden collection. It closes the progress dialog if it is showing and
 * resets the selection state. It leaves the screen when no display entries remain, then refreshes
 * the list and shows a success toast.
 */
package app.gallery.action;

import android.widget.Toast;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;
import com.mirorel.myfileassistant.R;

public class HiddenDeleteDoneTask implements Runnable {
    public final HiddenCollection collection;

    public HiddenDeleteDoneTask(HiddenCollection hiddenCollection) {
        this.collection = hiddenCollection;
    }

    @Override
    public final void run() {
        HiddenCollection hiddenCollection = this.collection;
        // The progress dialog may be null or already closed, so it is checked before it is
        // dismissed.
        if (hiddenCollection.progressDialog != null && hiddenCollection.progressDialog.isShowing()) {
            this.collection.progressDialog.dismiss();
        }
        HiddenCollection hiddenCollection2 = this.collection;
        hiddenCollection2.setSelectionMode(true, false, 0);
        // displayItems also holds date headers, so the screen stays open while any entry, header
        // or item, is left.
        if (this.collection.displayItems.size() == 0) {
            this.collection.onBackPressed();
        }
        this.collection.listAdapter.notifyDataSetChanged();
        HiddenCollection hiddenCollection3 = this.collection;
        Toast.makeText(hiddenCollection3, hiddenCollection3.getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
