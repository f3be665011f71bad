/*
 * Clears selection in a WordFragment when a file-type change event names Word: every item leaves
 * selection mode and is unselected, the adapter redraws if it exists and the bottom option bar
 * hides.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.FileTypeChangeEvent;
import model.FileItem;

public class WordResetCallback implements ResultCallback {

    public final WordFragment fragment;

    public WordResetCallback(WordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        WordFragment wordFragment = fragment;
        FileTypeChangeEvent event = (FileTypeChangeEvent) o;

        // The event type must be non-null, as equalsIgnoreCase is called on it; any other type
        // skips the reset.
        if (event.type.equalsIgnoreCase("Word")) {
            ArrayList<FileItem> items = wordFragment.items;
            if (items != null && items.size() != 0) {
                int size = wordFragment.items.size();
                for (int i = 0; i < size; ++i) {
                    wordFragment.items.get(i).selectionMode = false;
                    wordFragment.items.get(i).selected = false;
                }
            }

            RecyclerView.Adapter adapter = wordFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            wordFragment.llBottomOption.setVisibility(View.GONE);
        }

        // selectedCount is zeroed for every event, Word or not.
        wordFragment.selectedCount = 0;
    }
}
