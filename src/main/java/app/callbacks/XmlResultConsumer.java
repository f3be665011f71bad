/*
 * Removes from the XML list the paths that another tab reports through a TagListEvent. Events are
 * skipped when the tag is null or empty, when the tag equals "Xml" ignoring case, or when there
 * are no paths. Otherwise event.paths goes to the fragment's removeItems.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import events.TagListEvent;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Objects;

public class XmlResultConsumer implements ResultCallback {

    public final XmlFragment fragment;

    public XmlResultConsumer(XmlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {

        XmlFragment frag = this.fragment;
        TagListEvent event = (TagListEvent) obj;

        Objects.requireNonNull(frag);

        String tag = event.tag;

        if (tag != null && !tag.equalsIgnoreCase("")) {

            if (!event.tag.equalsIgnoreCase("Xml")) {
                ArrayList<String> tags = event.paths;

                if (tags != null && tags.size() != 0) {

                    new ArrayList();

                    frag.removeItems(event.paths);
                }
            }
        }
    }
}
