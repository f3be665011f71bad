/*
 * Keeps a FilterActivity reference behind the editor.FilterHolder interface and adds no behavior
 * of its own.
 */
package app.editor;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterActivityHolder implements editor.FilterHolder {
    public final FilterActivity activity;

    public FilterActivityHolder(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }
}
