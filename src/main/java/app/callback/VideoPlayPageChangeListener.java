/*
 * Keeps VideoPlayActivity's title and current position matched to the pager by updating them on
 * every scroll callback. Page selection and scroll-state events do nothing.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;
import androidx.viewpager.widget.ViewPager;

public class VideoPlayPageChangeListener
    implements ViewPager.OnPageChangeListener {
    public final VideoPlayActivity activity;

    public VideoPlayPageChangeListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The toolbar is a static field, so any scroll shows it again.
        VideoPlayActivity.toolbar.setVisibility(View.VISIBLE);
        activity.position = position;
        // position indexes mediaList directly, so the list needs one entry per page.
        activity.txtTitle.setText(activity.mediaList.get(position).name);
    }
}
