/*
 * Draws all placed stickers onto a copy of the base bitmap and returns that copy. The image view's
 * matrix values are passed through AffineMatrix.inverse, and the result is appended to each
 * sticker's own matrix before the sticker is drawn. Stickers are drawn in the order the panel's
 * bank holds them.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;


import com.mirorel.myfileassistant.edit.StickerActivity;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

public class StickerRenderTask implements Callable {
    public final StickerActivity activity;
    public final Bitmap bitmap;

    public StickerRenderTask(StickerActivity stickerActivity, Bitmap bitmap) {
        this.activity = stickerActivity;
        this.bitmap = bitmap;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StickerActivity stickerActivity = this.activity;
        Bitmap bitmap = this.bitmap;
        Matrix imageViewMatrix = stickerActivity.stickerImageView.getImageViewMatrix();
        // A Canvas needs a mutable bitmap, so drawing goes onto a mutable ARGB_8888 copy and the
        // passed bitmap is left unchanged.
        Bitmap copy = Bitmap.createBitmap(bitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        AffineMatrix inverse = new AffineMatrix(values).inverse();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.copyValues());
        LinkedHashMap<Integer, StickerItem> bank = stickerActivity.stickerPanel.getBank();
        // LinkedHashMap iterates in insertion order, so stickers added later are drawn on top.
        for (Integer num : bank.keySet()) {
            StickerItem stickerItem = bank.get(num);
            // postConcat changes each sticker's matrix in place, so the items keep the combined
            // transform after this runs.
            stickerItem.matrix.postConcat(matrix);
            canvas.drawBitmap(stickerItem.bitmap, stickerItem.matrix, null);
        }
        return copy;
    }
}
