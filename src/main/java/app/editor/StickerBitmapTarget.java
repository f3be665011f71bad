package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.mirorel.myfileassistant.edit.StickerActivity;

public class StickerBitmapTarget extends v5.c_2 {
    public final StickerActivity activity;

    public StickerBitmapTarget(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override
    public void e(Object resource, w5.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        StickerActivity stickerActivity = activity;
        stickerActivity.bitmap = bitmap;
        stickerActivity.stickerImageView.setImageBitmap(bitmap);
    }

    @Override
    public void h(Drawable drawable) {

    }
}
