/*
 * A ViewPager whose swiping can be switched off at run time: while pagingEnabled is false, both
 * touch handlers return false, so drags are neither intercepted from children nor consumed, and
 * pages stay put under touch.
 */
package com.mirorel.myfileassistant.privateshare11.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pagingEnabled = true;
    }

    @Override
    public PagerAdapter getAdapter() {
        return super.getAdapter();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because || short-circuits, ViewPager's own handling runs only while paging is on, so a
        // disabled pager never feeds drag state to the superclass.
        if (!this.pagingEnabled || !super.onInterceptTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!this.pagingEnabled || !super.onTouchEvent(ev)) {
            return false;
        }
        return true;
    }

    /**
     * Takes effect from the next touch event; it is also a public field, so it can be set
     * directly.
     */
    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }
}
