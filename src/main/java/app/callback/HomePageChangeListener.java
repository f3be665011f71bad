/*
 * Drives the two-dot page indicator on the home screen from the view pager's selected page; scroll
 * and scroll-state events are ignored.
 */
package app.callback;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.HomeActivity;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeActivity activity;

    public HomePageChangeListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int i) {
        HomeActivity homeActivity = this.activity;
        // Page 0 marks the first dot blue and the second gray, page 1 the reverse; any other
        // position leaves both dots as they were, so the indicator reflects just these two pages.
        if (i == 0) {
            homeActivity.dot_1.setImageResource(R.drawable.ic_bluedot);
            homeActivity.dot_2.setImageResource(R.drawable.ic_graydot);
        } else if (i == 1) {
            homeActivity.dot_2.setImageResource(R.drawable.ic_bluedot);
            homeActivity.dot_1.setImageResource(R.drawable.ic_graydot);
        }
    }
}
