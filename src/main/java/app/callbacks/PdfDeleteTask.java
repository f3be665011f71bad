/*
 * Finishes a PDF delete in a PdfFragment. It broadcasts the deleted paths on BusManager twice:
 * once as a PathListEvent and once as a TagListEvent tagged "Pdf". It then leaves selection mode
 * in the hosting DocumentActivity, hides the bottom bar, redraws the list and closes any showing
 * progress dialog. Finally it shows either the empty view or the list, then a success toast.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;

import app.core.BusManager;
import events.PathListEvent;
import events.TagListEvent;
import model.FileItem;

public class PdfDeleteTask implements Runnable {
    public final PdfFragment fragment;
    /**
     * Raw list of paths; the same list object is handed to both posted events.
     */
    public final ArrayList files;

    public PdfDeleteTask(PdfFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override public final void run() {
        PdfFragment fragment = this.fragment;
        ArrayList paths = this.files;
        BusManager busManager = BusManager.getInstance();
        PathListEvent pathListEvent = new PathListEvent(paths);
        busManager.post(pathListEvent);
        BusManager busManager2 = BusManager.getInstance();
        TagListEvent tagListEvent = new TagListEvent("Pdf", paths);
        busManager2.post(tagListEvent);
        ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);
        fragment.llBottomOption.setVisibility(8);
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        ArrayList<FileItem> items = fragment.items;
        if (items == null || items.size() == 0) {
            fragment.recyclerView.setVisibility(8);
            fragment.llEmpty.setVisibility(0);
        } else {
            fragment.recyclerView.setVisibility(0);
            fragment.llEmpty.setVisibility(8);
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.delete_sucess_msg), 0).show();
    }
}
