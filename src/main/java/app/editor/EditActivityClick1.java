/*
 * Click listener that passes every click, with the clicked view, to saveClick on the EditActivity
 * given at construction. It keeps no other state.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.EditActivity;

public class EditActivityClick1 implements View.OnClickListener {
    public final EditActivity activity;

    public EditActivityClick1(EditActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.saveClick(view);
    }
}
