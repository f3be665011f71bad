/*
 * Finishes a bulk delete in the all-documents list. The removed paths go out on the event bus, the
 * host activity leaves selection mode, and the bottom action bar is hidden. It then refreshes the
 * adapter, closes any open progress dialog, switches between the list and the empty view, and
 * shows a success toast. It touches views, so it must run on the main thread.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.core.BusManager;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import events.PathListEvent;
import events.TagListEvent;
import listeners.DocumentHost;

import java.util.ArrayList;
import java.util.Objects;

public class AllDocumentDeleteTask implements Runnable {
    public final AllDocumentFragment fragment;
    public final ArrayList files;

    @Override
    public final void run() {

        AllDocumentFragment fragment = this.fragment;
        ArrayList ext = this.files;
        Objects.requireNonNull(fragment);

        // The same list goes into both events: PathListEvent carries it alone, and TagListEvent
        // pairs it with the "ALLDoc" tag.
        BusManager.getInstance().post(new PathListEvent(ext));

        BusManager.getInstance().post(new TagListEvent("ALLDoc", ext));

        // getActivity() returns null once the fragment is detached, so the selection reset is
        // skipped then. When an activity is present, it is still cast to DocumentActivity.
        DocumentHost listener = (DocumentHost) fragment.getActivity();
        if (listener != null) {
            ((DocumentActivity) listener).updateSelectionMode(true, false, 0);
        }

        fragment.llBottomOption.setVisibility(View.GONE);


        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        ProgressDialog progressDialog = fragment.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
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

    public AllDocumentDeleteTask(AllDocumentFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }
}
