/*
 * Click listener that passes every click, with the clicked view, to onBackClicked on the
 * FilterActivity given at construction. It keeps no other state.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterClick0 implements View.OnClickListener {
    public final FilterActivity activity;

    public FilterClick0(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.onBackClicked(view);
    }
}
