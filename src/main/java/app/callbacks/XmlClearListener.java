/*
 * On a FileTypeChangeEvent whose type is "Xml" in any letter case, clears the selected flag and
 * selection mode on every item of the XML fragment, redraws the list and hides the bottom option
 * bar. selectedCount is reset to 0 for every event, including events of other types.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import events.FileTypeChangeEvent;
import callback.ResultCallback;
import model.FileItem;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.util.ArrayList;
import java.util.Objects;

public class XmlClearListener implements ResultCallback {
    public final XmlFragment fragment;

    public XmlClearListener(XmlFragment xmlFragment) {
        this.fragment = xmlFragment;
    }

    @Override
    public final void onResult(Object obj) {
        XmlFragment xmlFragment = this.fragment;
        FileTypeChangeEvent fileTypeChangeEvent = (FileTypeChangeEvent) obj;
        Objects.requireNonNull(xmlFragment);
        if (fileTypeChangeEvent.type.equalsIgnoreCase("Xml")) {
            ArrayList<FileItem> arrayList = xmlFragment.fileList;
            if (arrayList != null && arrayList.size() != 0) {
                for (int i = 0; i < xmlFragment.fileList.size(); i++) {
                    xmlFragment.fileList.get(i).selected = false;
                    xmlFragment.fileList.get(i).selectionMode = false;
                }
            }
            // The adapter refresh and the hiding of the bar also run when the list is null or
            // empty.
            RecyclerView.Adapter adapter = xmlFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            xmlFragment.llBottomOption.setVisibility(View.GONE);
        }
        // Runs outside the type check, so events of any type reset the count.
        xmlFragment.selectedCount = 0;
    }
}
