/*
 * Shows album groups in a RecyclerView, either as a two-column grid or as a single-column list,
 * chosen from a saved preference. onCreateView binds the views, builds the layout manager and
 * adapter, draws the sort header, and subscribes to bus events for albums loaded, refresh and song
 * removed; onDestroyView unregisters them. Each event handler and click listener is built with
 * this fragment passed in, and the fragment's fields are public. sortAlbums fills the adapter: it
 * strips the id-0 header entry, orders the shared albums list by the saved sort type, puts the
 * header back and copies the list into the adapter. updateSortHeader uses the same sort type to
 * set the header label and icon.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.content.Context;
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
import com.mirorel.myfileassistant.music.ui.adapter.AlbumAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.music.events.AlbumDataConsumer;
import app.music.events.AlbumDateComparator;
import app.music.events.AlbumFirstSongDateComparator;
import app.music.events.AlbumFirstSongDescComparator;
import app.music.events.AlbumSelectionConsumer;
import app.music.events.AlbumSongRemoveConsumer;
import app.music.events.AlbumSpanSizeLookup;
import app.music.events.AlbumTitleComparator;
import app.music.events.AlbumYearComparator;
import app.music.events.AlbumYearDescComparator;
import app.music.events.ErrorLogHandler;
import app.music.events.GridToggleClickListener;
import app.music.events.PlaylistFirstDateComparator;
import app.music.events.PlaylistNameDescComparator;
import app.music.events.PlaylistSizeAscComparator;
import app.music.events.PlaylistSizeDescComparator;
import app.music.events.SongDateAddedComparator2;
import app.music.events.SongDateComparator;
import app.music.events.SortClickListener;
import androidx.core.content.ContextCompat;
import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import events.AlbumsLoadedEvent;
import events.RefreshEvent;
import events.SongRemovedEvent;
import app.music.model.AlbumGroup;
import app.music.model.Song;
import app.music.GridSpacingDecoration;
import app.music.MusicPrefs;
import options.AlbumOptionsHandler;

public class AlbumFragment extends Fragment implements AlbumAdapter.ItemClickListener, AlbumAdapter.MoreOptionsListener {
    /**
     * Assigned 0 in the static block below; sortAlbums handles type 0 with AlbumTitleComparator.
     */
    public static final int DEFAULT_SORT_MODE;
    public AlbumAdapter albumAdapter;
    /**
     * The list the fragment owns and sorts in place; the adapter only sees its entries after
     * sortAlbums copies them into albumAdapter.items.
     */
    public ArrayList<AlbumGroup> albums;
    @BindView(R.id.img_listGrid)
    public ImageView img_listGrid;
    @BindView(R.id.img_sort_icon)
    public ImageView img_sort_icon;
    /**
     * The constructor's true is replaced in onCreateView by the PREF_MUSIC_ALBUM_ISGRID
     * preference, which also defaults to true.
     */
    public boolean isGridMode;
    @BindView(R.id.li_noData)
    public LinearLayout li_noData;
    @BindView(R.id.li_sort)
    public LinearLayout li_sort;
    /**
     * Kept as a field so the same decoration instance can be removed again; onCreateView removes
     * it at once in list mode.
     */
    public RecyclerView.ItemDecoration itemDecoration;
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
     * The list starts empty rather than null, so toggleHeader and the size checks in sortAlbums
     * work before any data arrives.
     */
    public AlbumFragment() {
        this.albums = new ArrayList();
        this.isGridMode = true;
    }


    // Adds or removes the placeholder entry with id 0 at the top of the list
    public void toggleHeader(boolean z) {
        // An empty list never gets a header, so it stays at size 0 and sortAlbums shows li_noData.
        if (albums.size() <= 0) {
            return;
        }
        if (z) {
            // The id check keeps a second call with true from stacking two headers at the top.
            if (albums.get(0).id != 0) {
                albums.add(0, new AlbumGroup(0, "", new ArrayList<Song>()));
            }
        } else if (albums.get(0).id == 0) {
            albums.remove(0);
        }
    }

    public void sortAlbums() {
        // The header is taken out before sorting so the comparator cannot move the empty
        // placeholder away from position 0; it is re-added after the sort.
        toggleHeader(false);
        // Sort types 0 to 7 form pairs that share one header label in updateSortHeader. Any other
        // value leaves the order unchanged, but the header and adapter refresh below still run.
        switch (MusicPrefs.getAlbumSortType(getActivity())) {
            case 0:
                Collections.sort(albums, AlbumTitleComparator.INSTANCE);
                break;
            case 1:
                Collections.sort(albums, PlaylistNameDescComparator.INSTANCE);
                break;
            case 2:
                // For types 2, 3, 6 and 7, each album's song list is sorted first, so the album
                // comparator that follows sees every album's songs already in that order.
                for (int i = 0; i < albums.size(); i++) {
                    Collections.sort(albums.get(i).songs, AlbumYearComparator.INSTANCE);
                }
                Collections.sort(albums, AlbumDateComparator.INSTANCE);
                break;
            case 3:
                for (int i = 0; i < albums.size(); i++) {
                    Collections.sort(albums.get(i).songs, AlbumYearDescComparator.INSTANCE);
                }
                Collections.sort(albums, AlbumFirstSongDateComparator.INSTANCE);
                break;
            case 4:
                Collections.sort(albums, PlaylistSizeAscComparator.INSTANCE);
                break;
            case 5:
            Collections.sort(albums, PlaylistSizeDescComparator.INSTANCE);
                break;
            case 6:
                for (int i = 0; i < albums.size(); i++) {
                    Collections.sort(albums.get(i).songs, SongDateAddedComparator2.INSTANCE);
                }
                Collections.sort(albums, PlaylistFirstDateComparator.INSTANCE);
                break;
            case 7:
                for (int i = 0; i < albums.size(); i++) {
                    Collections.sort(albums.get(i).songs, SongDateComparator.INSTANCE);
                }
                // An exception from this sort is caught and dropped, so the list keeps whatever
                // order the sort had reached; the header re-insert and adapter refresh still run.
                try {
                    Collections.sort(albums, AlbumFirstSongDescComparator.INSTANCE);
                } catch (Exception e) {
                }
                break;
        }
        // Re-added only when the list is non-empty, so after this a non-empty list has the
        // placeholder at index 0.
        toggleHeader(true);
        AlbumAdapter albumAdapter = AlbumFragment.this.albumAdapter;
        ArrayList<AlbumGroup> list = AlbumFragment.this.albums;
        // The grid flag is read again from the preference on every sort, so the adapter follows a
        // toggle made after onCreateView.
        albumAdapter.gridMode = AlbumFragment.this.getContext().getSharedPreferences("my_file_manager_music", Context.MODE_PRIVATE).getBoolean("PREF_MUSIC_ALBUM_ISGRID", true);
        // Clearing and then adding replaces the adapter's whole contents with the current albums,
        // header included, before one full notifyDataSetChanged.
        albumAdapter.items.clear();
        albumAdapter.items.addAll(list);
        albumAdapter.notifyDataSetChanged();
        // The spinner is hidden after any sort, even one that leaves the list empty; in that case
        // li_noData is shown instead.
        progress_bar.setVisibility(View.GONE);
        rvSongData.setVisibility(View.VISIBLE);
        if (AlbumFragment.this.albums.size() > 0) {
            AlbumFragment.this.li_noData.setVisibility(View.GONE);
        } else {
            AlbumFragment.this.li_noData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the label for each pair of sort types, with the iv_music_sort icon for even types and
     * the trans icon for odd ones; for example, type 5 shows the songcount label with trans.
     * Unknown types leave the header as it was.
     */
    public void updateSortHeader() {
        switch (MusicPrefs.getAlbumSortType(getContext())) {
            case 0:
                txt_sortType.setText(getString(R.string.album_name));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
                return;
            case 1:
                txt_sortType.setText(getString(R.string.album_name));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
                return;
            case 2:
                txt_sortType.setText(getString(R.string.tag_year));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
                return;
            case 3:
                txt_sortType.setText(getString(R.string.tag_year));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
                return;
            case 4:
                txt_sortType.setText(getString(R.string.songcount));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
                return;
            case 5:
                txt_sortType.setText(getString(R.string.songcount));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
                return;
            case 6:
                txt_sortType.setText(getString(R.string.date_added));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iv_music_sort));
                return;
            case 7:
                txt_sortType.setText(getString(R.string.date_added));
                img_sort_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.trans));
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same layout resource that ArtistFragment inflates.
        View inflate = layoutInflater.inflate(R.layout.fragment_music_all_song, viewGroup, false);
        // Must run before any bound view field is used below; until then those fields are null.
        ButterKnife.bind(this, inflate);
        isGridMode = getContext().getSharedPreferences("my_file_manager_music", Context.MODE_PRIVATE).getBoolean("PREF_MUSIC_ALBUM_ISGRID", true);
        // The spacing decoration is always added here and is removed again only in list mode, so
        // it stays active just for the grid.
        rvSongData.addItemDecoration(this.itemDecoration = new GridSpacingDecoration(getResources().getDimensionPixelOffset(R.dimen._5sdp)));
        if (isGridMode) {
            // Two columns; AlbumSpanSizeLookup, which is given this fragment, supplies the span
            // size of each item.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this));
            rvSongData.setLayoutManager(gridLayoutManager);
        } else {
            rvSongData.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvSongData.removeItemDecoration(this.itemDecoration);
        }
        // The adapter is built with null as its third argument; its click and more-options
        // listeners are set on its fields right after construction.
        AlbumAdapter albumAdapter2 = new AlbumAdapter(getActivity(), isGridMode, null, new AlbumOptionsHandler(this));
        this.albumAdapter = albumAdapter2;
        AlbumAdapter albumAdapter3 = this.albumAdapter;
        albumAdapter3.itemClickListener = this;
        albumAdapter3.moreOptionsListener = this;
        rvSongData.setAdapter(albumAdapter3);
        // The song count is hidden. The toggle icon shows the other mode: ic_list while in grid
        // mode and ic_grid while in list mode.
        img_listGrid.setVisibility(View.VISIBLE);
        txt_songsCount.setVisibility(View.GONE);
        if (isGridMode) {
            img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_list));
        } else {
            img_listGrid.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_grid));
        }
        // Draws the sort header from the saved type before any album data has arrived.
        updateSortHeader();
        // Events are observed on the main thread because the handlers lead to view changes; each
        // subscription is registered under this fragment, matching the single unregister(this) in
        // onDestroyView.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(AlbumsLoadedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumDataConsumer(this), ErrorLogHandler.INSTANCE));
        img_listGrid.setOnClickListener(new GridToggleClickListener(this));
        li_sort.setOnClickListener(new SortClickListener(this));

        // Refresh and song-removed events follow the same pattern, with errors going to
        // ErrorLogHandler.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(RefreshEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumSelectionConsumer(this), ErrorLogHandler.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumSongRemoveConsumer(this), ErrorLogHandler.INSTANCE));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registering in onCreateView, so a recreated view does not
        // leave the previous subscriptions acting on the old views.
        BusManager.getInstance().unregister(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
