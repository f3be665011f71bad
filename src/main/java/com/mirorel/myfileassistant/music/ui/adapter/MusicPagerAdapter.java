/*
 * Supplies the four pages of the music tabs: songs, albums, artists and playlists. It also
 * supplies their titles, and the home screen adds one tab per title. Only the visible page is
 * resumed, and the home screen's select-all relies on this to find the current tab.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;

/**
 * Pages of the music screen, in tab order: songs, albums, artists and playlists.
 */
public class MusicPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;

    public MusicPagerAdapter(FragmentManager manager, Context context) {
        // With this behaviour, pages off screen stop at started, so isResumed is true only for the
        // current page.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The order of titles must match the positions in getItem, or tabs would be labelled with
        // the wrong page.
        titles = new String[]{context.getString(R.string.songcount), context.getString(R.string.albumcount),
                context.getString(R.string.tab_artists), context.getString(R.string.tab_playlists)};
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when no fragment exists yet for a position; position 3 falls to the default,
        // the playlists page.
        switch (position) {
            case 0:
                return new SongFragment();
            case 1:
                return new AlbumFragment();
            case 2:
                return new ArtistFragment();
            default:
                return new PlayListFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
