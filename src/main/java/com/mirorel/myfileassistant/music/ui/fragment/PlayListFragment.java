/*
 * Shows playlists in a RecyclerView that is either a two-column grid or a single list, with sort,
 * toggle and shortcut controls above it. onCreateView binds the views and reads the grid
 * preference. It then subscribes to PlayListSavedEvent, SongRemovedEvent and RefreshEvent on the
 * bus, builds the layout manager and adapter, and starts a background thread running
 * PlaylistSongLoadTask. Within this class, sortPlaylists is the only place that hands the shared
 * playlists list to the adapter: it orders the list by the stored sort type, keeps a placeholder
 * at its front, and swaps the progress bar for the data or empty layout. onDestroyView drops the
 * bus subscriptions that onCreateView registered.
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
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.ui.adapter.PlaylistAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

import app.music.model.Playlist;
import app.music.model.Song;

import app.music.events.ListGridToggleListener;
import app.music.events.PlaylistFragmentHolder;
import app.music.events.PlaylistSongLoadTask;
import app.music.events.PlaylistEventHandler;
import app.music.events.SelectAllHandler;
import app.music.events.SortDialogClickListener;
import app.music.events.PlaylistActionHandler;
import app.music.events.CreatePlaylistClickListener;
import app.music.events.ShuffleClickListener;
import app.music.events.PlayAllClickListener;
import app.music.events.PlaylistSpanSizeLookup;
import app.music.events.PlaylistEmptyListener;
import app.music.events.PlaylistAdapterListener;
import app.music.events.ReverseNameComparator;
import app.music.events.PlaylistErrorConsumer;
import app.music.events.SizeDescComparator;
import app.music.events.NameComparator;
import app.music.events.SizeAscComparator;

import app.music.GridSpacingDecoration;
import app.music.MusicPrefs;

import listeners.PlaylistItemListener;

import events.PlayListSavedEvent;
import events.SongRemovedEvent;
import events.RefreshEvent;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;

public class PlayListFragment extends Fragment {
    public static final int DEFAULT_SORT_TYPE = 0;
    @BindView(R.id.add_playlist_fab)
    public FloatingActionButton add_playlist_fab;
    public AppDatabase database;
    @BindView(R.id.dataLayout)
    public LinearLayout dataLayout;
    @BindView(R.id.img_listGrid)
    public ImageView img_listGrid;
    @BindView(R.id.img_sort_icon)
    public ImageView img_sort_icon;
    /**
     * Defaults to true but is overwritten in onCreateView from the PREF_MUSIC_PLAYLIST_ISGRID
     * preference. It picks the layout manager, the adapter mode and the toggle icon, so changing
     * it without rebuilding those leaves them out of step.
     */
    public boolean isGridLayout = true;
    @BindView(R.id.li_fav_playlist)
    public LinearLayout li_fav_playlist;
    @BindView(R.id.li_history_playlist)
    public LinearLayout li_history_playlist;
    @BindView(R.id.li_sort)
    public LinearLayout li_sort;
    @BindView(R.id.li_top)
    public LinearLayout li_top;
    @BindView(R.id.noDtaLayout)
    public LinearLayout noDtaLayout;
    public PlaylistAdapter playlistAdapter;
    /**
     * Backs the adapter; after sortPlaylists runs on a non-empty list, index 0 holds a placeholder
     * Playlist with id 0. onCreateView replaces it with a fresh list.
     */
    public ArrayList<Playlist> playlists = new ArrayList<>();
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.rvSongData)
    public RecyclerView rvSongData;
    @BindView(R.id.txt_songsCount)
    public TextView txt_songsCount;
    @BindView(R.id.txt_sortType)
    public TextView txt_sortType;

    /**
     * Adds (z true) or removes (z false) the id-0 placeholder at index 0, checking that index
     * first so repeated calls never stack or over-remove. Example: [A id 5, B id 7] with true
     * becomes [placeholder, A, B]; true again changes nothing; false returns [A, B]. An empty list
     * stays empty either way.
     */
    public void updateHeader(boolean z) {
        if (this.playlists.size() <= 0) {
            return;
        }
        if (z) {
            if (this.playlists.get(0).id != 0) {
                this.playlists.add(0, new Playlist(0, -1, "", new ArrayList<Song>()));
            }
        } else if (this.playlists.get(0).id == 0) {
            this.playlists.remove(0);
        }
    }

    public void sortPlaylists() {
        // The placeholder is taken out first so the comparators never see it and it cannot end up
        // in the middle of the list.
        updateHeader(false);
        // Values 0 to 3 pick a comparator; any other value, such as the 4 or 5 that updateSortIcon
        // handles, skips sorting and keeps the current order.
        int artistSortType = MusicPrefs.getArtistSortType(getActivity());
        if (artistSortType == 0) {
            Collections.sort(this.playlists, NameComparator.INSTANCE);
        } else if (artistSortType == 1) {
            Collections.sort(this.playlists, ReverseNameComparator.INSTANCE);
        } else if (artistSortType == 2) {
            Collections.sort(this.playlists, SizeAscComparator.INSTANCE);
        } else if (artistSortType == 3) {
            Collections.sort(this.playlists, SizeDescComparator.INSTANCE);
        }
        updateHeader(true);
        // The grid flag passed here comes from isGridLayout set in onCreateView, matching the
        // layout manager.
        this.playlistAdapter.setSongList(this.isGridLayout, this.playlists);
        // 8 and 0 are View.GONE and View.VISIBLE. Because the placeholder is only added to a
        // non-empty list, a size above zero here still means real playlists exist.
        this.progress_bar.setVisibility(8);
        if (this.playlists.size() > 0) {
            this.noDtaLayout.setVisibility(8);
            this.dataLayout.setVisibility(0);
            return;
        }
        this.noDtaLayout.setVisibility(0);
        this.dataLayout.setVisibility(8);
    }

    /**
     * Maps the stored sort type to a label and icon in pairs: 0 and 1 name, 2 and 3 songcount, 4
     * and 5 albumcount. Within each pair, the even value uses iv_music_sort and the odd value uses
     * trans. Values outside 0 to 5 leave both views unchanged.
     */
    public void updateSortIcon() {
        int artistSortType = MusicPrefs.getArtistSortType(getContext());
        if (artistSortType == 0) {
            this.txt_sortType.setText(getString(R.string.name));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 1) {
            this.txt_sortType.setText(getString(R.string.name));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        } else if (artistSortType == 2) {
            this.txt_sortType.setText(getString(R.string.songcount));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 3) {
            this.txt_sortType.setText(getString(R.string.songcount));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        } else if (artistSortType == 4) {
            this.txt_sortType.setText(getString(R.string.albumcount));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
        } else if (artistSortType == 5) {
            this.txt_sortType.setText(getString(R.string.albumcount));
            this.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Views are bound before any field is touched. isGridLayout is read before the layout manager,
     * adapter and toggle icon that depend on it are built.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_playlist, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // Mode 0 is Context.MODE_PRIVATE; the flag defaults to true when the key was never
        // written.
        this.isGridLayout = getContext().getSharedPreferences("my_file_manager_music", 0).getBoolean("PREF_MUSIC_PLAYLIST_ISGRID", true);
        this.database = AppDatabase.getInstance(getContext());
        this.li_top.setVisibility(0);
        // Each subscription is registered under this fragment with the bus manager, and handlers
        // observe on the main thread, so events are not delivered on the posting thread.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(PlayListSavedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistEventHandler(this), PlaylistErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlaylistActionHandler(this), PlaylistErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(RefreshEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectAllHandler(this), PlaylistErrorConsumer.INSTANCE));
        if (this.isGridLayout) {
            // Two columns, with span sizes supplied by PlaylistSpanSizeLookup.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new PlaylistSpanSizeLookup(this));
            this.rvSongData.setLayoutManager(gridLayoutManager);
        } else {
            this.rvSongData.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        this.rvSongData.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen._5sdp)));
        // The adapter starts with a null list; its rows arrive through setSongList in
        // sortPlaylists.
        this.playlistAdapter = new PlaylistAdapter(getActivity(), this.isGridLayout, null, new PlaylistItemListener(this));
        this.playlistAdapter.clickListener = new PlaylistEmptyListener(this);
        this.playlistAdapter.moreListener = new PlaylistAdapterListener(this);
        this.playlistAdapter.longClickListener = new PlaylistFragmentHolder(this);
        this.rvSongData.setAdapter(this.playlistAdapter);
        String[] strArr = {"_id", "_display_name", "album", "artist", "duration", "_data", "album_id", "date_modified", "date_added"};
        // Clearing and then replacing the list means a view recreated on the same fragment
        // instance starts empty instead of showing the previous load.
        this.playlists.clear();
        this.playlists = new ArrayList<>();
        // Loading runs on a new plain Thread, off the main thread; the progress bar stays visible
        // until sortPlaylists hides it.
        new Thread(new PlaylistSongLoadTask(this, strArr)).start();
        this.img_listGrid.setVisibility(0);
        this.txt_songsCount.setVisibility(8);
        // Grid mode shows the ic_list drawable on the toggle, and list mode shows ic_grid.
        if (this.isGridLayout) {
            this.img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_list));
        } else {
            this.img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_grid));
        }
        updateSortIcon();
        this.img_listGrid.setOnClickListener(new ListGridToggleListener(this));
        this.li_sort.setOnClickListener(new SortDialogClickListener(this));
        this.add_playlist_fab.setOnClickListener(new CreatePlaylistClickListener(this));
        this.li_fav_playlist.setOnClickListener(new ShuffleClickListener(this));
        this.li_history_playlist.setOnClickListener(new PlayAllClickListener(this));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusManager.getInstance().unregister(this);
    }
}
