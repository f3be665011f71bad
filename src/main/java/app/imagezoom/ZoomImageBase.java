package app.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that places its bitmap through its own display matrix (fitted and centred in the
 * view), so the editor can map between view and bitmap coordinates.
 */
public class ZoomImageBase extends ImageView {

    public enum DisplayMode {
        FIT_TO_SCREEN
    }

    public DisplayMode displayMode = DisplayMode.FIT_TO_SCREEN;
    public Matrix displayMatrix = new Matrix();

    public ZoomImageBase(Context context) {
        this(context, null);
    }

    public ZoomImageBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws through the image matrix that fitImage sets;
        // other scale types would replace it.
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayMode mode) {
        displayMode = mode;
        fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Refitted for each new bitmap, because its size may differ.
        fitImage();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refitted after layout, because the view's size is 0 until it is first laid out.
        fitImage();
    }

    /** FIT_TO_SCREEN: the whole bitmap scaled (up or down) to fit the view, centred. */
    public void fitImage() {
        // Without a drawable or a size there is nothing to fit yet; a later layout or bitmap call
        // fits it.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 200x100 bitmap in a 400x400 view is scaled by 2 to 400x200 and moved down
        // 100.
        displayMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(displayMatrix);
    }

    /** The matrix that maps bitmap pixels to view coordinates (a copy). */
    public Matrix getImageViewMatrix() {
        // Returns a copy, so callers can invert or change it without moving the picture.
        return new Matrix(displayMatrix);
    }
}
