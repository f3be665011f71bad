/*
 * Adds a divider drawable between the tabs of a material TabLayout by reaching into its first
 * child, which the code casts to a LinearLayout holding the tabs.
 */
package com.mirorel.myfileassistant.Gallery.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.ContextCompat;

public class MyTabLayout extends TabLayout {
    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dividers are drawn only between children, not before the first or after the last tab.
     */
    public void setDividers(Context context) {
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable._tab_devider);
        linearLayout.setDividerDrawable(drawable);
    }
}
