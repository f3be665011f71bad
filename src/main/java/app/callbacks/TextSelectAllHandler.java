/*
 * Selects or deselects every item in a TextFragment when a SelectAllEvent's tag matches the
 * tab_title_tag_Text string, ignoring case. When selectAll is true, each non-null item's selected
 * flag is set; when it is false, the flag is cleared on every item. selectionMode is untouched.
 * The adapter then redraws, and updateBottomBar refreshes the bottom options.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;
import events.SelectAllEvent;

public class TextSelectAllHandler implements ResultCallback {
    public final TextFragment fragment;

    public TextSelectAllHandler(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        TextFragment fragment = this.fragment;
        SelectAllEvent selectAllEvent = (SelectAllEvent) obj;
        // The resource lookup needs an attached fragment; a detached one makes getString throw
        // IllegalStateException.
        if (selectAllEvent.tag.equalsIgnoreCase(fragment.getString(R.string.tab_title_tag_Text))) {
            if (selectAllEvent.selectAll) {
                if (fragment.items != null && fragment.items.size() != 0) {
                    for (int i = 0; i < fragment.items.size(); i++) {
                        if (fragment.items.get(i) != null) {
                            fragment.items.get(i).selected = true;
                        }
                    }
                }
            } else if (fragment.items != null && fragment.items.size() != 0) {
                // Unlike the select branch, this loop has no null check and expects every entry to
                // be non-null.
                for (int i2 = 0; i2 < fragment.items.size(); i2++) {
                    fragment.items.get(i2).selected = false;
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
