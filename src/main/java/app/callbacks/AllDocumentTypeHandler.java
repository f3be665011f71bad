/*
 * Removes the paths carried by a TagListEvent from an AllDocumentFragment. Events are skipped when
 * the tag is null, empty or "ALLDoc" (matched ignoring case), or when the path list is null or
 * empty.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.TagListEvent;

public class AllDocumentTypeHandler implements ResultCallback {
    public final AllDocumentFragment fragment;

    public AllDocumentTypeHandler(AllDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onResult(Object obj) {
        AllDocumentFragment fragment = this.fragment;
        TagListEvent tagListEvent = (TagListEvent) obj;
        String str = tagListEvent.tag;
        // The null test comes first, so equalsIgnoreCase is never called on a null tag.
        if (str == null || str.equalsIgnoreCase("") || tagListEvent.tag.equalsIgnoreCase("ALLDoc")) {
            return;
        }
        ArrayList<String> arrayList = tagListEvent.paths;
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        new ArrayList();
        ArrayList<String> arrayList2 = tagListEvent.paths;
        fragment.removeItems(arrayList2);
    }
}
