/*
 * Serves the document tabs from two parallel arrays set once: getItem and getPageTitle read the
 * same index, so titles must match pages in order and length, and getCount counts pages alone.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The document screen's tabs: the pages and their titles, in tab order.
 */
public class DocumentPagerAdapter extends FragmentPagerAdapter {
    public final Fragment[] pages;
    public final String[] titles;

    public DocumentPagerAdapter(FragmentManager fm, Fragment[] pages, String[] titles) {
        // Only the page on screen reaches the resumed state; the other tabs stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
