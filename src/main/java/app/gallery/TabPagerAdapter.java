/*
 * Supplies a single tab page: position 0 creates a new PhotoSelectionFragment and every other
 * position returns null, so pageCount should be 1 for every page to have a fragment.
 */
package app.gallery;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;

    public TabPagerAdapter(FragmentManager fm, Context context, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;  //pageCount decides how many tabs we will be having
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                app.gallery2.PhotoSelectionFragment pageFragment = new app.gallery2.PhotoSelectionFragment();
                return pageFragment;

            default:
                return null;
        }
    }

}
