/*
 * Glide target that, once the image is decoded, shows it in the filter view and stores it as
 * loadedBitmap. onLoadCleared does nothing, so the activity keeps its reference after Glide clears
 * the load.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterBitmapTarget extends CustomTarget<Bitmap> {
    public final FilterActivity activity;

    public FilterBitmapTarget(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        FilterActivity filterActivity = activity;
        filterActivity.filterImage.setImageBitmap(bitmap);
        // FilterProcessTask copies from loadedBitmap on every filter run, so this must be set
        // before any filter is applied.
        filterActivity.loadedBitmap = bitmap;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
