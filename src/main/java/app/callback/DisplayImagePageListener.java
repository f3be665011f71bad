/*
 * Keeps DisplayImageActivity's header in step with the ViewPager. When a page is selected, it
 * records the position in the activity, refreshes its options, and shows that item's name and
 * formatted date. Scroll callbacks are ignored.
 */
package app.callback;

import android.view.View;

import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import androidx.viewpager.widget.ViewPager;

public class DisplayImagePageListener implements ViewPager.OnPageChangeListener {

    public final DisplayImageActivity activity;

    public DisplayImagePageListener(DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        DisplayImageActivity displayImageActivity = this.activity;
        // currentPosition is set first because the lookups below index imageList through it.
        displayImageActivity.currentPosition = position;
        displayImageActivity.txtTitle.setText(DisplayImageActivity.imageList.get(position).name);
        this.activity.refreshOptions();

        // For mediaType 3 the bottom bar is hidden; other types leave its visibility as it was.
        if (DisplayImageActivity.imageList.get(this.activity.currentPosition).mediaType == 3) {
            this.activity.llBottom.setVisibility(View.GONE);
        }
        this.activity.txtTitle.setText(DisplayImageActivity.imageList.get(this.activity.currentPosition).name);
        DisplayImageActivity displayImageActivity2 = this.activity;
        // The item's date is boxed as a Long so the activity's date format can format it as epoch
        // milliseconds.
        String formattedDate = displayImageActivity2.dateFormat.format(Long.valueOf(DisplayImageActivity.imageList.get(displayImageActivity2.currentPosition).date));
        this.activity.txt_header_subtitle.setText(formattedDate);
    }
}
