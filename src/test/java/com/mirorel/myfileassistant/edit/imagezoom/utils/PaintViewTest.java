/*
 * Builds a PaintView without an activity and sizes it by layout alone. A blue swipe along y 40
 * from x 10 to 90 must colour (50,40) and leave (50,10) transparent. The same swipe with the
 * eraser on must clear (50,40).
 */
package com.mirorel.myfileassistant.edit.imagezoom.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A finger stroke lands in the paint bitmap where it was drawn, and the eraser takes it out again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintViewTest {

    @Test
    public void strokeIsDrawnIntoThePaintBitmapAndErased() {
        PaintView view = new PaintView(RuntimeEnvironment.getApplication());
        // The paint bitmap takes its size from this layout, as the width check of 100 shows.
        view.layout(0, 0, 100, 80);
        view.setColor(Color.BLUE);
        swipe(view);
        assertEquals(100, view.getPaintBit().getWidth());
        assertEquals(Color.BLUE, view.getPaintBit().getPixel(50, 40));
        // 30 px above the line stays clear, so the stroke is narrower than 60 px.
        assertEquals(Color.TRANSPARENT, view.getPaintBit().getPixel(50, 10));
        view.setEraser(true);
        swipe(view);
        assertEquals(Color.TRANSPARENT, view.getPaintBit().getPixel(50, 40));
    }

    private static void swipe(PaintView view) {
        // Calls onTouchEvent directly, bypassing touch dispatch; coordinates are in view pixels.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 40, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 40, 0));
    }
}
