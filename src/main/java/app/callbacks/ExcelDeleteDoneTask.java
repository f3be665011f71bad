/*
 * Finishes a delete in the Excel list. The removed items are broadcast through BusManager as a
 * PathListEvent and as a TagListEvent tagged "Excel", the hosting DocumentActivity leaves
 * selection mode, and the bottom options bar is hidden. It then refreshes the list, closes the
 * progress dialog, switches between the list and the empty view, and shows a delete success toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import app.core.BusManager;
import events.PathListEvent;
import events.TagListEvent;

import java.util.ArrayList;
import java.util.Objects;

public class ExcelDeleteDoneTask implements Runnable {
    public final ExcelFragment fragment;
    /**
     * Items removed by the delete; the same list is posted in both events.
     */
    public final ArrayList selectedItems;

    public ExcelDeleteDoneTask(ExcelFragment frag, ArrayList pendingTags) {
        this.fragment = frag;
        this.selectedItems = pendingTags;
    }

    public final void run() {
        ExcelFragment ef = this.fragment;
        ArrayList deletedItems = this.selectedItems;

        Objects.requireNonNull(ef);

        // Both events carry the same list so other tabs can drop these items. The host activity
        // must be a DocumentActivity, or the cast that follows throws ClassCastException.
        BusManager.getInstance().post(new PathListEvent(deletedItems));
        BusManager.getInstance().post(new TagListEvent("Excel", deletedItems));

        ((DocumentActivity) ef.getActivity()).updateSelectionMode(true, false, 0);

        ef.llBottomOption.setVisibility(View.GONE);

        if (ef.adapter != null) {
            ef.adapter.notifyDataSetChanged();
        }

        if (ef.progressDialog != null && ef.progressDialog.isShowing()) {
            ef.progressDialog.dismiss();
        }

        if (ef.items == null || ef.items.size() == 0) {
            ef.recyclerView.setVisibility(View.GONE);
            ef.llEmpty.setVisibility(View.VISIBLE);
        } else {
            ef.recyclerView.setVisibility(View.VISIBLE);
            ef.llEmpty.setVisibility(View.GONE);
        }

        Toast.makeText(ef.getActivity(), ef.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
