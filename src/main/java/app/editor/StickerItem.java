/*
 * Holds the state of one sticker placed on an image: its bitmap, its transform matrix, a selection
 * flag, several rectangles and a white outline paint. StickerRenderTask reads matrix and bitmap to
 * draw the sticker onto the saved image.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.mirorel.myfileassistant.R;

public class StickerItem {
    public Matrix matrix;
    public RectF srcRect, dstRect;
    public Bitmap bitmap;
    /**
     * Shared by every item. Each icon is decoded from resources only by the first constructor call
     * that finds it null, and later items reuse it.
     */
    public static Bitmap closeIcon, resizeIcon;
    public boolean selected = false;
    public Rect clipRect;
    public Paint borderPaint;
    public RectF paddedRect;
    public RectF drawRect, touchRect, bounds;
    public float scale, rotation = 0;

    public StickerItem(Context context) {
        new Paint();
        rotation = 0;
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(8f);
        Paint iconPaint = new Paint();
        iconPaint.setColor(Color.RED);
        iconPaint.setAlpha(120);
        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.GREEN);
        bgPaint.setAlpha(120);
        if (closeIcon == null) {
            closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_close_edit);
        }
        if (resizeIcon == null) {
            resizeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_resize);
        }
    }

    /**
     * Grows paddedRect by 25 on every side. For example, left 100 and right 200 become 75 and 225.
     * paddedRect must be assigned before this is called.
     */
    public void expandBounds() {
        paddedRect.left -= 25f;
        paddedRect.right += 25f;
        paddedRect.top -= 25f;
        paddedRect.bottom += 25f;
    }
}
