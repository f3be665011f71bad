/*
 * Removes the paths listed in a TagListEvent from a PptFragment. It skips events whose tag is
 * null, empty or equal, ignoring case, to the fragment's tab_type_selected_Ppt string, and events
 * whose path list is null or empty.
 */
package app.callbacks;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.TagListEvent;

public class PptTypeHandler implements ResultCallback {
    public final PptFragment fragment;

    public PptTypeHandler(PptFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        PptFragment fragment = this.fragment;
        TagListEvent tagListEvent = (TagListEvent) obj;
        String str = tagListEvent.tag;
        // The tag is compared with a resource string, so the fragment must be attached when this
        // runs, or getString throws IllegalStateException.
        if (str == null || str.equalsIgnoreCase("") || tagListEvent.tag.equalsIgnoreCase(fragment.getString(R.string.tab_type_selected_Ppt))) {
            return;
        }
        ArrayList<String> arrayList = tagListEvent.paths;
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        new ArrayList();
        ArrayList<String> arrayList2 = tagListEvent.paths;
        fragment.removeFiles(arrayList2);
    }
}
