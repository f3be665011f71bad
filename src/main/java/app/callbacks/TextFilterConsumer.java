/*
 * Mirrors favourite changes made in other tabs onto the Text list. For a FavoriteUpdateEvent whose
 * tag is not the Text tab tag, each path in the event sets or clears the favourite flag on every
 * item with that path, ignoring case. The adapter is then refreshed and the list or empty view is
 * shown by item count. Nothing happens when the event has no paths or the fragment has no items.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import events.FavoriteUpdateEvent;

import callback.ResultCallback;

import java.util.ArrayList;

public class TextFilterConsumer implements ResultCallback {
    
    public final TextFragment fragment;

    public TextFilterConsumer(TextFragment textFragment) {
        this.fragment = textFragment;
    }

    @Override
    public final void onResult(Object obj) {
        
        TextFragment textFragment = this.fragment;
        FavoriteUpdateEvent it = (FavoriteUpdateEvent) obj;
        
        // The Text tab's own events are skipped; TextFavoriteConsumer has already set those flags
        // on these same items.
        if (!it.tag.equalsIgnoreCase(textFragment.getString(R.string.tab_title_tag_Text))) {
            ArrayList<String> emptyList = new ArrayList<>();
            // A null or empty path list, or a null or empty item list, ends the handler with no UI
            // change.
            if (it.paths != null) {
                if (it.paths.size() != 0) {
                    if (textFragment.items != null) {
                        if (textFragment.items.size() != 0) {
                            int size = it.paths.size();

                            // Each event path is checked against every item, so the work is paths
                            // times items: two paths over fifty items make one hundred
                            // comparisons. Duplicate item paths are all updated.
                            for (int i = 0; i < size; i++) {
                                int size2 = textFragment.items.size();
                                int i2 = 0;
                                while (i2 < size2) {
                                    if (!textFragment.items.get(i2).path.equalsIgnoreCase(it.paths.get(i))) {
                                        i2++;
                                    } else if (it.favorite) {
                                        // The event's favorite flag decides whether the matched
                                        // item is marked or unmarked.
                                        textFragment.items.get(i2).favourite = true;
                                        i2++;
                                    } else {
                                        textFragment.items.get(i2).favourite = false;
                                        i2++;
                                    }
                                }
                            }
                            RecyclerView.Adapter adapter = textFragment.adapter;
                            // A null adapter skips the refresh; the flags are still set.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The placeholder and the list are shown by the current item count.
                            if (textFragment.items == null || textFragment.items.size() == 0) {
                                textFragment.llEmpty.setVisibility(View.VISIBLE);
                                textFragment.recyclerView.setVisibility(View.GONE);
                            } else {
                                textFragment.llEmpty.setVisibility(View.GONE);
                                textFragment.recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }
}
