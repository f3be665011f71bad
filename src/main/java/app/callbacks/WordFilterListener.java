/*
 * Removes the files listed in a TagListEvent from the Word fragment, but only for events that have
 * a non-empty tag other than "Word" and a non-empty path list.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.WordFragment;

import events.TagListEvent;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

public class WordFilterListener implements ResultCallback {
    public final WordFragment fragment;

    public WordFilterListener(WordFragment wordFragment) {
        this.fragment = wordFragment;
    }

    @Override
    public final void onResult(Object obj) {
        WordFragment wordFragment = this.fragment;
        TagListEvent tagListEvent = (TagListEvent) obj;
        Objects.requireNonNull(wordFragment);
        String str = tagListEvent.tag;
        // A null or empty tag skips removal, as does the tag "Word" in any letter case; for
        // example, "WORD" is skipped.
        if (str != null && !str.equalsIgnoreCase("") && !tagListEvent.tag.equalsIgnoreCase("Word")) {
            ArrayList<String> arrayList = tagListEvent.paths;
            // A null or empty path list leaves the fragment unchanged.
            if (arrayList != null && arrayList.size() != 0) {
                new ArrayList<>();
                wordFragment.removeFiles(tagListEvent.paths);
            }
        }
    }
}
