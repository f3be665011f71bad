/*
 * Clears all selection in a TextFragment when a FileTypeChangeEvent's type matches the fragment's
 * tab_title_tag_Text string, ignoring case. Each item's selected and selectionMode flags go false,
 * the adapter redraws, and the bottom option bar is set to GONE.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import callback.ResultCallback;
import events.FileTypeChangeEvent;

public class TextDeselectHandler implements ResultCallback {
    public final TextFragment fragment;
    public TextDeselectHandler(TextFragment fragment) { this.fragment = fragment; }

    @Override public final void onResult(Object obj) {
        TextFragment fragment = this.fragment;
        FileTypeChangeEvent changeEvent = (FileTypeChangeEvent) obj;
        // getString needs the fragment attached to its host, otherwise it throws
        // IllegalStateException.
        if (changeEvent.type.equalsIgnoreCase(fragment.getString(R.string.tab_title_tag_Text))) {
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
            fragment.llBottomOption.setVisibility(8);
        }
        // This reset runs for every event, including ones whose type does not match.
        fragment.selectedCount = 0;
    }
}
