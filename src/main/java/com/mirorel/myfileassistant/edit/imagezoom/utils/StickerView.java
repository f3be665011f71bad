/*
 * Draws each StickerItem's bitmap through its matrix, in the map's insertion order, with a border
 * around the selected one. addBitmap builds both the matrix and the on-screen rectangle dstRect,
 * which the hit tests and the border use. A drag moves the matrix and dstRect by the same amount,
 * so the two stay in step. At most one sticker is selected at a time, and it is tracked in
 * current.
 */
package com.mirorel.myfileassistant.edit.imagezoom.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.StickerItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds the stickers laid over the picture, keyed by the order they were added. Each sticker's
 * matrix maps its bitmap into this view; a touch selects the topmost sticker under the finger and
 * drags it.
 */
public class StickerView extends View {
    /**
     * Insertion order is also drawing order, so later stickers lie on top.
     */
    public LinkedHashMap<Integer, StickerItem> stickerItems = new LinkedHashMap<>();
    /**
     * Counts up with each add, so this class never reuses a key.
     */
    public int nextKey;
    public StickerItem current;
    public float lastX, lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the live map itself, so callers see the stickers and can change them in place.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickerItems;
    }

    /** Adds a sticker centred in the view, at most half the view's width, and selects it. */
    public void addBitmap(Bitmap bitmap) {
        StickerItem item = new StickerItem(getContext());
        item.bitmap = bitmap;
        item.srcRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Example: on a view 1080 wide, a 1500-wide bitmap gets 1080/2/1500 = 0.36, and a 400-wide
        // one gets 1.35, capped to 1. Before layout, when the width is 0, the scale stays 1.
        item.scale = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / bitmap.getWidth()) : 1f;
        item.matrix = new Matrix();
        item.matrix.postScale(item.scale, item.scale);
        item.matrix.postTranslate((getWidth() - bitmap.getWidth() * item.scale) / 2f,
                (getHeight() - bitmap.getHeight() * item.scale) / 2f);
        item.dstRect = new RectF();
        item.matrix.mapRect(item.dstRect, item.srcRect);
        // The item is selected before it is put in the map, so the loop in select clears only the
        // others.
        select(item);
        stickerItems.put(nextKey++, item);
        invalidate();
    }

    public void select(StickerItem item) {
        for (StickerItem other : stickerItems.values()) {
            other.selected = false;
        }
        if (item != null) {
            item.selected = true;
        }
        current = item;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : stickerItems.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (item.selected) {
                canvas.drawRect(item.dstRect, item.borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The last added sticker is drawn on top, so it is hit first.
                List<StickerItem> items = new ArrayList<>(stickerItems.values());
                StickerItem hit = null;
                for (int i = items.size() - 1; i >= 0 && hit == null; i--) {
                    if (items.get(i).dstRect.contains(x, y)) {
                        hit = items.get(i);
                    }
                }
                // A tap on empty space passes null, which clears the selection.
                select(hit);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Translation is the only change here, so offsetting dstRect by the same delta
                    // keeps it equal to the mapped source rectangle.
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    current.dstRect.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        // Returning false on a down event with no hit leaves the gesture to the views beneath; a
        // drag is consumed only while a sticker is selected.
        return current != null;
    }
}
