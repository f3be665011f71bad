/*
 * Keeps the pager in step with the tab bar: selecting a tab moves the pager to the page at the
 * same index, while unselect and reselect do nothing.
 */
package app.music.listeners;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final MusicHomeActivity activity;

    public TabSelectedListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewpager.setCurrentItem(tab.getPosition());
    }
}
