/*
 * Keeps the presentation list's favourite flags in step with FavoriteUpdateEvents posted by other
 * tabs. For each path in the event, it looks in fileList for a file with the same path, ignoring
 * case, and sets that file's favourite flag to the event's favorite value. It then refreshes the
 * adapter and switches between the list and the empty placeholder.
 */
package app.callbacks;

import android.view.View;

import events.FavoriteUpdateEvent;
import callback.ResultCallback;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;

public class PptSelectionConsumer implements ResultCallback {
    public final PptFragment pptFragment;

    public PptSelectionConsumer(PptFragment pptFragment) {
        this.pptFragment = pptFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PptFragment pptFragment=this.pptFragment;
        FavoriteUpdateEvent favoriteUpdateEvent = (FavoriteUpdateEvent) obj;
        // Events carrying this tab's own tag are skipped; PptFavoriteConsumer sets the flags
        // directly before it posts one.
        if (!favoriteUpdateEvent.tag.equalsIgnoreCase(pptFragment.getString(R.string.tab_type_selected_Ppt))) {
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = favoriteUpdateEvent.paths;
            // A null or empty path list, or an empty fileList, leaves the screen untouched,
            // without even an adapter refresh.
            if(arrayList2!=null && arrayList2.size()!=0) {
                if (pptFragment.fileList != null && pptFragment.fileList.size() != 0) {

                    // The search costs paths times files; for 5 paths and 200 files it makes at
                    // most 1,000 comparisons.
                    for (int i2=0;i2<arrayList2.size();i2++){
                        int i3 = 0;
                            while (i3 < pptFragment.fileList.size()) {
                                // Non-matching files advance i3; on a match the flag is set and
                                // break ends the search, so only the first file with that path is
                                // updated.
                                if (!pptFragment.fileList.get(i3).path.equalsIgnoreCase(arrayList2.get(i2))) {
                                    i3++;
                                    continue;
                                }
                                if (favoriteUpdateEvent.favorite)
                                    pptFragment.fileList.get(i3).favourite = true;
                                else
                                    pptFragment.fileList.get(i3).favourite = false;
                                break;
                            }
                    }

                        // The adapter may not exist yet, so the refresh is skipped when it is
                        // null.
                        if (pptFragment.adapter != null)
                        pptFragment.adapter.notifyDataSetChanged();

                        if (pptFragment.fileList != null && pptFragment.fileList.size() != 0) {
                            pptFragment.llEmpty.setVisibility(View.GONE);
                            pptFragment.recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            pptFragment.llEmpty.setVisibility(View.VISIBLE);
                            pptFragment.recyclerView.setVisibility(View.GONE);
                        }

                }
            }

        }
    }
}
