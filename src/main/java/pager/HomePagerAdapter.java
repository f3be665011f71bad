/*
 * Supplies the home screen's two pages, each built with the hosting activity. Any position other
 * than 0 gives the storage home, so getCount's fixed 2 bounds the pages.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirorel.myfileassistant.Ui.activity.HomeActivity;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment2;

/**
 * The two home pages: the clock and promoted apps (page 0) and the storage home (page 1).
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public final HomeActivity activity;

    public HomePagerAdapter(FragmentManager fm, HomeActivity activity) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made on each call, but the fragment manager calls getItem only when it
        // holds no page for that position yet.
        return position == 0 ? new HomeFragment2(activity) : new HomeFragment1(activity);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
