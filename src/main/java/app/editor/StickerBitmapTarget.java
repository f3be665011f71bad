/*
 * Glide target that, once the image is decoded, stores it as the StickerActivity's bitmap and
 * shows it in the sticker view. onLoadCleared does nothing, so both references remain after Glide
 * clears the load.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.mirorel.myfileassistant.edit.StickerActivity;

public class StickerBitmapTarget extends CustomTarget<Bitmap> {
    public final StickerActivity activity;

    public StickerBitmapTarget(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        StickerActivity stickerActivity = activity;
        stickerActivity.bitmap = bitmap;
        stickerActivity.stickerImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
