/*
 * Clears selection in an ExcelFragment when a FileTypeChangeEvent names the "Excel" type, matched
 * ignoring case. Each item loses its selected and selectionMode flags, the adapter redraws if it
 * exists, and the bottom option bar is hidden. The fragment's selectedCount goes to zero for every
 * event, matching or not.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import callback.ResultCallback;
import events.FileTypeChangeEvent;

public class ExcelDeselectHandler implements ResultCallback {
    public final ExcelFragment fragment;

    public ExcelDeselectHandler(ExcelFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        ExcelFragment fragment = this.fragment;
        FileTypeChangeEvent changeEvent = (FileTypeChangeEvent) obj;
        if (changeEvent.type.equalsIgnoreCase("Excel")) {
            if (fragment.items != null && fragment.items.size() != 0) {
                for (int i = 0; i < fragment.items.size(); i++) {
                    fragment.items.get(i).selected = false;
                    fragment.items.get(i).selectionMode = false;
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // 8 is View.GONE.
            fragment.llBottomOption.setVisibility(8);
        }
        fragment.selectedCount = 0;
    }
}
