/*
 * Applies a select-all or deselect-all request to an ExcelFragment when the SelectAllEvent tag is
 * "Excel", matched ignoring case; other tags are ignored. After each item's selected flag is set,
 * the adapter redraws and updateBottomBar refreshes the bottom options. selectionMode is left
 * unchanged.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import callback.ResultCallback;
import events.SelectAllEvent;

public class ExcelTypeSelectedHandler implements ResultCallback {
    public final ExcelFragment fragment;

    public ExcelTypeSelectedHandler(ExcelFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        ExcelFragment fragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        if (selectAllEvent.tag.equalsIgnoreCase("Excel")) {
            if (selectAllEvent.selectAll) {
                if (fragment.items != null && fragment.items.size() != 0) {
                    for (int zero = 0; zero < fragment.items.size(); zero++) {
                        // Null entries are skipped when selecting. The deselect loop below has no
                        // such check and expects every entry to be non-null.
                        if (fragment.items.get(zero) != null) {
                            fragment.items.get(zero).selected = true;
                        }
                    }
                }
            } else if (fragment.items != null && fragment.items.size() != 0) {
                for (int i = 0; i < fragment.items.size(); i++) {
                    fragment.items.get(i).selected = false;
                }
            }
            RecyclerView.Adapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            fragment.updateBottomBar();
        }
    }
}
