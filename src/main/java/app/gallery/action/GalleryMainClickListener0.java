/*
 * Forwards each click, with the clicked view, to GalleryMainActivity2's
 * _lambda$setClickListeners$0$GalleryMainActivity2 method, using the activity stored at
 * construction.
 */
package app.gallery.action;

import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;

public class GalleryMainClickListener0 implements View.OnClickListener {
    public final GalleryMainActivity2 activity;

    public GalleryMainClickListener0(GalleryMainActivity2 view) {
        this.activity = view;
    }

    @Override
    public final void onClick(View view) {
        activity._lambda$setClickListeners$0$GalleryMainActivity2(view);
    }
}
