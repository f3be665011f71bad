/*
 * Applies a SelectAllEvent to the XML fragment when the event's tag is "Xml" in any letter case:
 * every item's selected flag is set to the event's value, the adapter redraws the list and
 * updateBottomOptions refreshes the bottom bar. Events with any other tag change nothing.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import events.SelectAllEvent;
import callback.ResultCallback;
import model.FileItem;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import java.util.ArrayList;
import java.util.Objects;

public class XmlFilterListener implements ResultCallback {
    public final XmlFragment fragment;

    public XmlFilterListener(XmlFragment xmlFragment) {
        this.fragment = xmlFragment;
    }

    @Override
    public final void onResult(Object obj) {
        XmlFragment xmlFragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        Objects.requireNonNull(xmlFragment);
        if (selectAllEvent.tag.equalsIgnoreCase("Xml")) {
            // A true selectAll marks every non-null item as selected, while false clears the flag
            // on each item.
            if (selectAllEvent.selectAll) {
                ArrayList<FileItem> arrayList = xmlFragment.fileList;
                if (arrayList != null && arrayList.size() != 0) {
                    int i = 0;
                    while (i < xmlFragment.fileList.size()) {
                        if (xmlFragment.fileList.get(i) != null) {
                            xmlFragment.fileList.get(i).selected = true;
                        }
                        i++;
                    }
                }
            } else {
                ArrayList<FileItem> arrayList2 = xmlFragment.fileList;
                if (arrayList2 != null && arrayList2.size() != 0) {
                    for (int i2 = 0; i2 < xmlFragment.fileList.size(); i2++) {
                        xmlFragment.fileList.get(i2).selected = false;
                    }
                }
            }
            // A null adapter skips the redraw, and the update below still runs when the list is
            // null or empty.
            RecyclerView.Adapter adapter = xmlFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Runs after the flags change, so the bottom bar reflects the new selection.
            xmlFragment.updateBottomOptions();
        }
    }
}
