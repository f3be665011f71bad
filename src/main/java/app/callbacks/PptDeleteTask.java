/*
 * Finishes a bulk delete in the PPT list. It posts the removed paths on the bus, ends selection
 * mode in DocumentActivity, and hides the bottom bar. It then refreshes the adapter, closes any
 * open progress dialog, switches between the list and the empty view, and toasts. The host
 * activity is cast without a null check, so the fragment must still be attached when this runs.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import events.PathListEvent;
import events.TagListEvent;

import java.util.ArrayList;
import java.util.Objects;

public class PptDeleteTask implements Runnable {
    public final PptFragment fragment;
    public final ArrayList files;

    @Override
    public final void run() {
        PptFragment fragment = this.fragment;
        ArrayList ext = this.files;
        Objects.requireNonNull(fragment);

        // The same list goes into both events; PathListEvent carries it on its own.
        BusManager.getInstance().post(new PathListEvent(ext));

        // The tag sent with the path list from this fragment is "Pdf".
        BusManager.getInstance().post(new TagListEvent("Pdf", ext));


        ((DocumentActivity) fragment.getActivity()).updateSelectionMode(true, false, 0);

        fragment.llBottomOption.setVisibility(View.GONE);


        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();

        }
        ProgressDialog progressDialog2 = fragment.progressDialog;
        if (progressDialog2 != null && progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        // A null or empty fileList shows the empty placeholder and hides the RecyclerView. Any
        // entries reverse that.
        if (fragment.fileList == null || fragment.fileList.size() == 0) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.llEmpty.setVisibility(View.VISIBLE);
        } else {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.llEmpty.setVisibility(View.GONE);
        }
        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();

    }

    public PptDeleteTask(PptFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }
}
