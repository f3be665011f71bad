package app.music.listeners;

import androidx.viewpager.widget.ViewPager;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

/**
 * All three page callbacks are empty, so paging events cause no action here.
 */
public class MusicPageChangeListener implements ViewPager.i_2 {
    public MusicPageChangeListener(MusicHomeActivity activity) {
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int position) {
    }

    @Override
    public void c(int i) {
    }
}
