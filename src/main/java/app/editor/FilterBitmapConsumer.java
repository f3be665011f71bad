/*
 * Takes a filtered Bitmap and makes it the FilterActivity's preview, its displayed image and its
 * result to save.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterBitmapConsumer implements Consumer {
    public final FilterActivity activity;

    public FilterBitmapConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void accept(Object result) {
        FilterActivity filterActivity = activity;
        Bitmap bitmap = (Bitmap) result;

        // A null result leaves the current preview and the saved result unchanged.
        if (bitmap != null) {
            Bitmap previous = filterActivity.previewBitmap;
            // The old preview is recycled to free its pixels, unless it was already recycled.
            if (previous != null && !previous.isRecycled()) {
                filterActivity.previewBitmap.recycle();
            }
            filterActivity.previewBitmap = bitmap;
            filterActivity.filterImage.setImageBitmap(bitmap);
            // filteredBitmap and previewBitmap now refer to the same object, so recycling one also
            // frees the other.
            filterActivity.filteredBitmap = filterActivity.previewBitmap;
        }
    }
}
