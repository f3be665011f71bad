/*
 * Shows artist entries, held as AlbumGroup objects, in a RecyclerView as a two-column grid or a
 * single-column list, chosen by MusicPrefs.isArtistGrid. onCreateView binds the views, sets up the
 * layout manager and adapter, draws the sort header and subscribes to artists loaded, song removed
 * and refresh events; onDestroyView unregisters them. sortArtists removes the id-0 header, orders
 * the list by one of six saved sort types, restores the header and copies the list into the
 * adapter. updateSortHeader maps the same type to a label and icon.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.adapter.ArtistAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.music.events.AlbumSongCountComparator;
import app.music.events.AlbumTitleComparator2;
import app.music.events.ArtistCountComparator;
import app.music.events.ArtistRemoveSongHandler;
import app.music.events.ArtistSelectAllHandler;
import app.music.events.ArtistSongCountComparator;
import app.music.events.ArtistSpanSizeLookup;
import app.music.events.GridToggleListener;
import app.music.events.SongCountComparator;
import app.music.events.SongLoadCompleteHandler;
import app.music.events.SortClickListener2;
import app.music.events.ThrowableConsumer;
import app.music.events.TitleDescComparator;
import androidx.core.content.ContextCompat;
import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import events.ArtistsLoadedEvent;
import events.RefreshEvent;
import events.SongRemovedEvent;
import menus.ArtistOptionsHandler;
import app.music.model.AlbumGroup;
import app.music.model.Song;
import app.music.MusicPrefs;

public class ArtistFragment extends Fragment implements ArtistAdapter.AdapterListener {
    /**
     * Assigned 0 in the static block below; sortArtists handles type 0 with AlbumTitleComparator2.
     */
    public static final int DEFAULT_SORT_MODE;
    public ArtistAdapter artistAdapter;
    /**
     * Sorted in place by sortArtists and then copied into artistAdapter.items; the adapter does
     * not see changes here until that copy.
     */
    public ArrayList<AlbumGroup> artists;
    @BindView(R.id.img_listGrid)
    public ImageView img_listGrid;
    @BindView(R.id.img_sort_icon)
    public ImageView img_sort_icon;
    /**
     * Replaced in onCreateView by the MusicPrefs.isArtistGrid value.
     */
    public boolean isGridMode;
    @BindView(R.id.li_noData)
    public LinearLayout li_noData;
    @BindView(R.id.li_sort)
    public LinearLayout li_sort;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.rvSongData)
    public RecyclerView rvSongData;
    @BindView(R.id.txt_songsCount)
    public TextView txt_songsCount;
    @BindView(R.id.txt_sortType)
    public TextView txt_sortType;

    static {
        DEFAULT_SORT_MODE = 0;
    }



    /**
     * The list starts empty, not null, so the size checks work before data is loaded.
     */
    public ArtistFragment() {
        this.artists = new ArrayList();
        this.isGridMode = true;
    }


    // Adds or removes the placeholder entry with id 0 at the top of the list
    public void toggleHeader(boolean z) {
        // An empty list gets no header and stays at size 0, which makes sortArtists show
        // li_noData.
        if (artists.size() <= 0) {
            return;
        }
        if (z) {
            if (artists.get(0).id != 0) {
                artists.add(0, new AlbumGroup(0, "", new ArrayList<Song>()));
            }
        } else if (artists.get(0).id == 0) {
            artists.remove(0);
        }
    }

    public void sortArtists() {
        // The header is removed first so the comparator cannot move the placeholder from the top.
        toggleHeader(false);
        // Types 0 to 5 are handled; any other value keeps the current order but still refreshes
        // the adapter.
        int artistSortType = MusicPrefs.getArtistSortType(getActivity());
        if (artistSortType == 0) {
            Collections.sort(artists, AlbumTitleComparator2.INSTANCE);
        } else if (artistSortType == 1) {
            Collections.sort(artists, TitleDescComparator.INSTANCE);
        } else if (artistSortType == 2) {
            Collections.sort(artists, SongCountComparator.INSTANCE);
        } else if (artistSortType == 3) {
            Collections.sort(artists, AlbumSongCountComparator.INSTANCE);
        } else if (artistSortType == 4) {
            Collections.sort(artists, ArtistSongCountComparator.INSTANCE);
        } else if (artistSortType == 5) {
            Collections.sort(artists, ArtistCountComparator.INSTANCE);
        }
        // Re-inserts the placeholder at index 0 only when at least one artist is present.
        toggleHeader(true);
        ArtistAdapter artistAdapter = ArtistFragment.this.artistAdapter;
        ArrayList<AlbumGroup> list = ArtistFragment.this.artists;
        // The grid flag is re-read on every sort so the adapter matches the current preference.
        artistAdapter.gridMode = MusicPrefs.isArtistGrid(ArtistFragment.this.getContext());
        // Clearing and then adding replaces the adapter's contents with the current list, header
        // included.
        artistAdapter.items.clear();
        artistAdapter.items.addAll(list);
        artistAdapter.notifyDataSetChanged();
        progress_bar.setVisibility(View.GONE);
        rvSongData.setVisibility(View.VISIBLE);
        // With the header in place, any non-empty list hides li_noData; only an empty list shows
        // it.
        if (ArtistFragment.this.artists.size() > 0) {
            li_noData.setVisibility(View.GONE);
        } else {
            li_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Even types get the iv_music_sort icon and odd types the trans icon; the labels are name for
     * 0 and 1, songcount for 2 and 3, and albumcount for 4 and 5. Other values leave the header
     * unchanged.
     */
    public void updateSortHeader() {
        int artistSortType = MusicPrefs.getArtistSortType(getContext());
        if (artistSortType == 0) {
            txt_sortType.setText(getString(R.string.name));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 1) {
            txt_sortType.setText(getString(R.string.name));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        } else if (artistSortType == 2) {
            txt_sortType.setText(getString(R.string.songcount));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 3) {
            txt_sortType.setText(getString(R.string.songcount));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        } else if (artistSortType == 4) {
            txt_sortType.setText(getString(R.string.albumcount));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 5) {
            txt_sortType.setText(getString(R.string.albumcount));
            img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the same layout resource as AlbumFragment, so both fragments bind the same view
        // ids.
        View inflate = layoutInflater.inflate(R.layout.fragment_music_all_song, viewGroup, false);
        ButterKnife.bind(this, inflate);
        isGridMode = MusicPrefs.isArtistGrid(ArtistFragment.this.getContext());
        // Unlike AlbumFragment, no spacing decoration is added in either mode.
        if (isGridMode) {
            // Two columns; ArtistSpanSizeLookup, given this fragment, decides the span of each
            // item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new ArtistSpanSizeLookup(this));
            rvSongData.setLayoutManager(gridLayoutManager);
        } else {
            rvSongData.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // The third constructor argument is null; this fragment becomes the adapter's single
        // listener through its listener field.
        ArtistAdapter artistAdapter2 = new ArtistAdapter(getActivity(), isGridMode, null, new ArtistOptionsHandler(this));
        this.artistAdapter = artistAdapter2;
        ArtistAdapter artistAdapter3 = this.artistAdapter;
        artistAdapter3.listener = this;
        rvSongData.setAdapter(artistAdapter3);
        img_listGrid.setVisibility(View.VISIBLE);
        txt_songsCount.setVisibility(View.GONE);
        // The toggle icon shows the other mode: ic_list in grid mode and ic_grid in list mode.
        if (isGridMode) {
            img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_list));
        } else {
            img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_grid));
        }
        updateSortHeader();
        // All three subscriptions deliver on the main thread, send errors to ThrowableConsumer and
        // are registered under this fragment, so the one unregister(this) in onDestroyView matches
        // them.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(ArtistsLoadedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SongLoadCompleteHandler(this), ThrowableConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArtistRemoveSongHandler(this), ThrowableConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(RefreshEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new ArtistSelectAllHandler(this), ThrowableConsumer.INSTANCE));
        img_listGrid.setOnClickListener(new GridToggleListener(this));
        li_sort.setOnClickListener(new SortClickListener2(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registrations made in onCreateView, so recreating the view does not leave
        // the earlier handlers attached.
        BusManager.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
