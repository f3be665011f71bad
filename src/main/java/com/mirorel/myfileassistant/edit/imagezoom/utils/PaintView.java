/*
 * Keeps one ARGB_8888 bitmap sized to the view in onSizeChanged, with a Canvas on it. Touches draw
 * into that canvas with the one Paint, and onDraw copies the bitmap to the screen. Eraser mode
 * swaps the Paint's transfer mode to CLEAR.
 */
package com.mirorel.myfileassistant.edit.imagezoom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws finger strokes into a transparent bitmap the size of the view; in eraser mode a stroke
 * clears what was drawn. getPaintBit returns that bitmap, to be laid over the picture on save.
 */
public class PaintView extends View {
    public Bitmap paintBit;
    public Canvas paintCanvas;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The last touch point, where the next line segment starts.
     */
    public float lastX, lastY;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are red, 10 px wide and round caps, so a single tap's point shows as a
        // round dot.
        paint.setColor(Color.RED);
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setEraser(boolean eraser) {
        // CLEAR makes every pixel the stroke covers transparent; null goes back to normal drawing
        // over what is already there.
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, and so is an unchanged size. For example, growing from 1000×800
        // to 1000×1200 copies the old strokes down by (0, 200); when shrinking, the offset is
        // negative and strokes that fall outside are lost.
        if (w > 0 && h > 0 && (paintBit == null || paintBit.getWidth() != w || paintBit.getHeight() != h)) {
            Bitmap drawn = paintBit;
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
            // The strokes so far stay, moved with the centre of the view, where the fitted picture stays.
            if (drawn != null) {
                paintCanvas.drawBitmap(drawn, (w - oldw) / 2f, (h - oldh) / 2f, null);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first size there is nothing to draw into, and returning false leaves the
        // gesture to other views.
        if (paintCanvas == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                paintCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                paintCanvas.drawLine(lastX, lastY, x, y, paint);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        // Consuming the down event is what gives this view the rest of the gesture.
        return true;
    }
}
