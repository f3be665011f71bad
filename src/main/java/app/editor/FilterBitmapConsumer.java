package app.editor;

import android.graphics.Bitmap;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterBitmapConsumer implements ya.c_2 {
    public final FilterActivity activity;

    public FilterBitmapConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void b(Object result) {
        FilterActivity filterActivity = activity;
        Bitmap bitmap = (Bitmap) result;

        if (bitmap != null) {
            Bitmap previous = filterActivity.previewBitmap;
            if (previous != null && !previous.isRecycled()) {
                filterActivity.previewBitmap.recycle();
            }
            filterActivity.previewBitmap = bitmap;
            filterActivity.filterImage.setImageBitmap(bitmap);
            filterActivity.filteredBitmap = filterActivity.previewBitmap;
        }
    }
}
