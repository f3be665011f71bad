/*
 * Implements every ViewPager page-change callback with an empty body, so registering it reacts to
 * no page event; the constructor ignores its activity argument.
 */
package app.music.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

public class MusicPageChangeListener implements ViewPager.OnPageChangeListener {
    public MusicPageChangeListener(MusicHomeActivity activity) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
