/*
 * Removes files from a PdfFragment when a tag list event arrives for another file type. The tag
 * must be non-null, non-empty and not "Pdf" ignoring case, and the path list must be non-null and
 * non-empty.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

import java.util.ArrayList;
import java.util.Objects;

import callback.ResultCallback;
import events.TagListEvent;

/** Passes the event's paths to {@link PdfFragment#removeFiles} when the event carries a
 * non-empty file type other than "Pdf".
 */
public class PdfPathsConsumer implements ResultCallback {
    public final PdfFragment fragment;

    public PdfPathsConsumer(PdfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment fragment = this.fragment;
        TagListEvent tagListEvent = (TagListEvent) obj;
        Objects.requireNonNull(fragment);
        // For example, a tag of "Word" passes, while "PDF", "" or null leaves the fragment
        // untouched.
        if (tagListEvent.tag != null && !tagListEvent.tag.equalsIgnoreCase("") && !tagListEvent.tag.equalsIgnoreCase("Pdf")) {
            ArrayList<String> arrayList = tagListEvent.paths;
            if (arrayList != null && arrayList.size() != 0) {
                new ArrayList();
                // The event's own list instance is handed to removeItems.
                fragment.removeItems(tagListEvent.paths);
            }
        }
    }
}
