/*
 * Runnable that finishes a delete on the Word tab. It posts the deleted items on the bus, leaves
 * selection mode, refreshes the list and its empty state, closes the progress dialog and shows a
 * success toast.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BusManager;
import events.PathListEvent;
import events.TagListEvent;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import java.util.ArrayList;

public class WordDeleteDoneTask implements Runnable {
    public final WordFragment wordFragment;
    public final ArrayList deletedItems;

    public WordDeleteDoneTask(WordFragment wordFragment, ArrayList arrayList) {
        this.wordFragment= wordFragment;
        this.deletedItems= arrayList;
    }

    @Override
    public final void run() {
        WordFragment wordFragment = this.wordFragment;
        ArrayList arrayList = this.deletedItems;
        // The same deletedItems list is posted twice: as a PathListEvent and as a TagListEvent
        // tagged "Word".
        BusManager.getInstance().post(new PathListEvent(arrayList));
        BusManager.getInstance().post(new TagListEvent("Word", arrayList));
        ((DocumentActivity)wordFragment.getActivity()).updateSelectionMode(true, false, 0);
        // The bottom action bar is hidden together with the exit from selection mode.
        wordFragment.llBottomOption.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = wordFragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The dialog may never have been created, hence the null check before isShowing.
        ProgressDialog progressDialog = wordFragment.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            wordFragment.progressDialog.dismiss();
        }
        // The empty check reads items after the events are posted and the adapter refreshed; a
        // null or empty list shows llEmpty instead of the RecyclerView.
        if (wordFragment.items == null || wordFragment.items.size() == 0) {
            wordFragment.recyclerView.setVisibility(View.GONE);
            wordFragment.llEmpty.setVisibility(View.VISIBLE);
        } else {
            wordFragment.recyclerView.setVisibility(View.VISIBLE);
            wordFragment.llEmpty.setVisibility(View.GONE);
        }
        // The success toast is shown last, whatever the state of the list.
        Toast.makeText(wordFragment.getActivity(), wordFragment.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
