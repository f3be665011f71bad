package com.mirorel.myfileassistant.edit.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

import app.imagezoom.ZoomImageBase;

/**
 * The editor's image view: shows the picture fitted to the view. It does not zoom, so the strokes
 * and stickers laid over it stay where they were drawn.
 */
public class ImageViewTouch extends ZoomImageBase {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        // Used when a layout inflates the view, as activity_beauty and activity_paint do.
        super(context, attrs);
    }
}
