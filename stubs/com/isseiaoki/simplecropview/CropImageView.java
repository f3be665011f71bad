// Stand-in for SimpleCropView's CropImageView (not served): a crop frame of the chosen ratio over the image, dragged by the user, with rotation.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap (never scaled up, centred) with a crop frame over it. The frame starts as the
 * largest centred rectangle of the chosen width:height ratio inside the image (FREE and FIT_IMAGE:
 * the whole image); a drag inside it moves it, a drag at a corner resizes it, keeping the ratio,
 * always within the image. getCroppedBitmap returns the pixels inside the frame.
 */
public class CropImageView extends ImageView {

    /** The frame ratios; 0:0 means the whole image. */
    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9), FIT_IMAGE(0, 0);

        public final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    /** Quarter turns: clockwise and anticlockwise. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        public final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    public Bitmap bitmap;
    public int ratioX, ratioY;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint shadePaint = new Paint();
    /** The frame in bitmap pixels once the user has dragged it; null for the centred frame. */
    public Rect frame;
    /** While dragging: the corner held (0 top left, 1 top right, 2 bottom left, 3 bottom right), 4 for the whole frame. */
    public int dragged = -1;
    /** The frame and the finger (bitmap pixels) when the drag began. */
    public Rect start;
    public float downX, downY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        shadePaint.setColor(0x88000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        frame = null;
        super.setImageBitmap(bm);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.ratioX, mode.ratioY);
    }

    /** Sets the frame to ratioX:ratioY (width:height). */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        frame = null;
        invalidate();
    }

    /** Turns the image itself; the frame keeps its ratio on the turned image. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame in bitmap pixels. */
    public Rect getCropRect() {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (frame != null) {
            return new Rect(frame);
        }
        if (ratioX <= 0 || ratioY <= 0) {
            return new Rect(0, 0, w, h);
        }
        int cw = w, ch = h;
        if ((long) w * ratioY > (long) h * ratioX) {
            cw = Math.max(1, (int) ((long) h * ratioX / ratioY));
        } else {
            ch = Math.max(1, (int) ((long) w * ratioY / ratioX));
        }
        int left = (w - cw) / 2, top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The part of the (turned) image inside the frame, or null when no image is set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = getCropRect();
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The finger in bitmap pixels.
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix toBitmap = new Matrix();
        getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(p);
        float x = Math.max(0, Math.min(bitmap.getWidth(), p[0])), y = Math.max(0, Math.min(bitmap.getHeight(), p[1]));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start = getCropRect();
            downX = x;
            downY = y;
            float reach = toBitmap.mapRadius(24 * getResources().getDisplayMetrics().density);
            dragged = start.contains((int) x, (int) y) ? 4 : -1;
            for (int i = 0; i < 4; i++) {
                if (Math.abs(x - (i % 2 == 0 ? start.left : start.right)) < reach && Math.abs(y - (i < 2 ? start.top : start.bottom)) < reach) {
                    dragged = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged == 4) {
            frame = new Rect(start);
            frame.offset((int) Math.max(-start.left, Math.min(bitmap.getWidth() - start.right, x - downX)),
                    (int) Math.max(-start.top, Math.min(bitmap.getHeight() - start.bottom, y - downY)));
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragged >= 0) {
            // The opposite corner stays; the held one follows the finger, the ratio cutting it down.
            int fixedX = dragged % 2 == 0 ? start.right : start.left, fixedY = dragged < 2 ? start.bottom : start.top;
            float w = Math.max(1, dragged % 2 == 0 ? fixedX - x : x - fixedX), h = Math.max(1, dragged < 2 ? fixedY - y : y - fixedY);
            if (ratioX > 0 && ratioY > 0) {
                // The frame may shrink to one pixel here; SimpleCropView keeps a minimum frame
                // size.
                w = Math.max(1, Math.min(w, h * ratioX / ratioY));
                h = Math.max(1, w * ratioY / ratioX);
            }
            int left = dragged % 2 == 0 ? fixedX - (int) w : fixedX, top = dragged < 2 ? fixedY - (int) h : fixedY;
            frame = new Rect(left, top, left + (int) w, top + (int) h);
        }
        invalidate();
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF(getCropRect());
        getImageMatrix().mapRect(image);
        getImageMatrix().mapRect(frame);
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // Shade the image outside the frame, then outline the frame.
        canvas.drawRect(image.left, image.top, image.right, frame.top, shadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        canvas.restore();
    }
}
