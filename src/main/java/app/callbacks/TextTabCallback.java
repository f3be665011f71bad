/*
 * Removes the listed paths from a TextFragment when a TagListEvent names a tag other than the
 * fragment's Text tab title.
 */
package app.callbacks;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.TagListEvent;

public class TextTabCallback implements ResultCallback {

    public final TextFragment fragment;

    public TextTabCallback(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object o) {
        TextFragment textFragment = fragment;
        TagListEvent event = (TagListEvent) o;

        String tagName = event.tag;
        // A null or empty tag, the Text title in any letter case, or a null or empty path list
        // leaves the fragment unchanged; e.g. tag "Work" with three paths passes all three to
        // removeItems.
        if (tagName != null && !tagName.equalsIgnoreCase("")) {
            if (!event.tag.equalsIgnoreCase(textFragment.getString(R.string.tab_title_tag_Text))) {
                ArrayList<String> tags = event.paths;
                if (tags != null && tags.size() != 0) {
                    ArrayList<String> binArray = new ArrayList<>();
                    textFragment.removeItems(event.paths);
                }
            }
        }
    }
}
