package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterBitmapTarget extends v5.c_2 {
    public final FilterActivity activity;

    public FilterBitmapTarget(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public void e(Object resource, w5.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        FilterActivity filterActivity = activity;
        filterActivity.filterImage.setImageBitmap(bitmap);
        filterActivity.loadedBitmap = bitmap;
    }

    @Override
    public void h(Drawable drawable) {

    }
}
