/*
 * Callable that applies the filter numbered filterType to the activity's loaded image. It returns
 * the bitmap that PhotoProcessing.filterPhoto produces.
 */
package app.editor;

import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.FilterActivity;

import iamutkarshtiwari.github.io.ananas.editimage.fliter.PhotoProcessing;

import java.util.concurrent.Callable;

public class FilterProcessTask implements Callable {
    public final FilterActivity activity;
    public final int filterType;

    public FilterProcessTask(FilterActivity filterActivity, int filter) {
        this.activity = filterActivity;
        this.filterType = filter;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FilterActivity filterActivity = this.activity;
        int i = this.filterType;
        // The filter works on a mutable RGB_565 copy, so loadedBitmap itself is never handed to
        // filterPhoto. If loadedBitmap is still unset, this throws NullPointerException.
        return PhotoProcessing.filterPhoto(Bitmap.createBitmap(filterActivity.loadedBitmap.copy(Bitmap.Config.RGB_565, true)), i);
    }
}
