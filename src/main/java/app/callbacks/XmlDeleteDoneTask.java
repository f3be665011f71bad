/*
 * UI step run after items are removed from the XML list. It posts the item list on the bus twice,
 * as a PathListEvent and as a TagListEvent tagged "Xml", then takes the activity out of selection
 * mode, hides the bottom options, refreshes the adapter and closes the progress dialog. Finally it
 * shows the list or the empty view by fileList's size and toasts a delete-success message.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.core.BusManager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DocumentActivity;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import events.PathListEvent;
import events.TagListEvent;


import java.util.ArrayList;

public class XmlDeleteDoneTask implements Runnable {
    public final XmlFragment fragment;
    public final ArrayList items;

    public XmlDeleteDoneTask(XmlFragment xmlFragment, ArrayList arrayList) {
        this.fragment = xmlFragment;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        XmlFragment xmlFragment = this.fragment;
        ArrayList items = this.items;

        
        // Both events carry the same list object, one by paths and one with the Xml tag.
        BusManager.getInstance().post(new PathListEvent(items));

        BusManager.getInstance().post(new TagListEvent("Xml", items));
        ((DocumentActivity) xmlFragment.getActivity()).updateSelectionMode(true, false, 0);
        // The bottom options are hidden once selection mode ends.
        xmlFragment.llBottomOption.setVisibility(View.GONE);
        // The adapter may be null, so the refresh is skipped then.
        if (xmlFragment.adapter != null) {
            xmlFragment.adapter.notifyDataSetChanged();
        }
        // The progress dialog is closed only when it exists and is showing.
        if (xmlFragment.progressDialog != null && xmlFragment.progressDialog.isShowing()) {
            xmlFragment.progressDialog.dismiss();
        }
        // A null or empty fileList shows the empty placeholder instead of the list.
        if (xmlFragment.fileList == null || xmlFragment.fileList.size() == 0) {
            xmlFragment.recyclerView.setVisibility(View.GONE);
            xmlFragment.llEmpty.setVisibility(View.VISIBLE);
        } else {
            xmlFragment.recyclerView.setVisibility(View.VISIBLE);
            xmlFragment.llEmpty.setVisibility(View.GONE);
        }
        Toast.makeText(xmlFragment.getActivity(), xmlFragment.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }
}
