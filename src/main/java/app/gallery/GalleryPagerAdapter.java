/*
 * Supplies the gallery's tab pages: position 0 is a new AlbumsFragment bound to the activity and
 * position 1 is a new PhotosFragment given the host listener. Any other position yields null, so
 * pageCount should be at most 2.
 */
package app.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;

import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery2.AlbumsFragment;
import app.gallery2.PhotosFragment;

public class GalleryPagerAdapter extends FragmentPagerAdapter {

    public int pageCount;
    public PhotosFragment mediaFragment;

    public GalleryMainActivity2 activity;
    public PhotosFragment.Host listener;

    public GalleryPagerAdapter(FragmentManager fm, GalleryMainActivity2 activity, int pageCount, PhotosFragment.Host listener) {
        super(fm);
        this.activity = activity;

        this.pageCount = pageCount;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                AlbumsFragment albumsFragment = new AlbumsFragment(activity);
                return albumsFragment;
            case 1:
                // The latest photos page is kept in mediaFragment so the owner can reach it; it is
                // replaced whenever the pager creates page 1 again.
                mediaFragment = new PhotosFragment(listener);
                return mediaFragment;
            default:
                return null;
        }
    }
}
