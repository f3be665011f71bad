package com.mirorel.myfileassistant.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the image viewer and the video player: the app's swipe-lockable pager
 * (setPagingEnabled), under the name these screens import it by.
 */
public class CustomViewPager extends com.mirorel.myfileassistant.privateshare11.view.CustomViewPager {

    /** The page listener the screens implement. */
    public interface PageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
