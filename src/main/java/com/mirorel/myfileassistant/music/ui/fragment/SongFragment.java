/*
 * Shows a list of Song objects in a RecyclerView, ordered by a sort type read from MusicPrefs,
 * with a count label, a sort label and icon, and an empty-state view kept in step with that order.
 * onCreateView binds the views, fills the sort label, builds a SongsAdapter that reports clicks
 * and selections back to this fragment, and subscribes to three bus event types on the main
 * thread. sortSongs turns the shared songs list into what the adapter shows: it strips the null
 * header slot, sorts, updates the count, puts the slot back and hands that same list to the
 * adapter. The bus subscriptions are registered under the fragment as key and unregistered with
 * that key in onDestroyView.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.adapter.SongsAdapter;

import app.music.MusicPrefs;
import app.music.events.SongArtistComparator;
import app.music.events.SongAlbumDescComparator;
import app.music.events.SongArtistDescComparator;
import app.music.events.SongDateAddedComparator2;
import app.music.events.SongDateDescComparator;
import app.music.events.SongDateModifiedDescComparator;
import app.music.events.SongPathComparator;
import app.music.events.SongPathDescComparator;
import app.music.events.SongSelectionConsumer;
import app.music.events.SongRemovedListener;
import app.music.events.SongSortClickListener;
import app.music.events.SongDataConsumer;
import app.music.events.SongTimeComparator;
import app.music.events.SongDurationComparator;
import app.music.events.SongTitleComparator2;
import app.music.events.SongDurationDescComparator;
import app.music.events.SongYearComparator;
import app.music.events.SongYearDescComparator;
import app.core.BusManager;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;

import app.callback.IgnoringErrorConsumer;
import events.RefreshEvent;
import events.SongRemovedEvent;
import messages.SongsLoadedEvent;
import app.music.model.Song;

/**
 * Acts as both the click listener and the selection listener for its own adapter; onCreateView
 * sets both.
 */
public class SongFragment extends Fragment implements SongsAdapter.SongClickListener, SongsAdapter.SongSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreateView, and sortSongs dereferences it, so sortSongs must not run before the
     * view has been created.
     */
    public SongsAdapter adapter;
    @BindView(R.id.img_sort_icon)
    public ImageView img_sort_icon;
    @BindView(R.id.li_noData)
    public LinearLayout li_noData;
    @BindView(R.id.li_sort)
    public LinearLayout li_sort;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    /**
     * Sorted in place by sortSongs and then given to the adapter by reference. After sortSongs it
     * holds a null at index 0 as the header slot whenever it has at least one song.
     */
    public ArrayList<Song> songs = new ArrayList();
    @BindView(R.id.rvSongData)
    public RecyclerView rvSongData;
    @BindView(R.id.txt_songsCount)
    public TextView txt_songsCount;
    @BindView(R.id.txt_sortType)
    public TextView txt_sortType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Reorders songs by the stored sort type and then refreshes the count, the adapter, the
     * progress bar and the empty-state view, in that order.
     */
    public void sortSongs() {
        // The null header slot comes out first, so the comparators only see Song objects and the
        // slot cannot be sorted into the middle of the list.
        toggleHeaderRow(false);
        // Values 0 to 13 each pick one comparator. Any other value matches no case and leaves the
        // current order unchanged.
        int songSortType = MusicPrefs.getSongSortType(getActivity());
        switch (songSortType) {
            case 0:
                Collections.sort(this.songs, SongPathComparator.INSTANCE);
                break;
            case 1:
                Collections.sort(this.songs, SongPathDescComparator.INSTANCE);
                break;
            case 2:
                Collections.sort(this.songs, SongTitleComparator2.INSTANCE);
                break;
            case 3:
                Collections.sort(this.songs, SongAlbumDescComparator.INSTANCE);
                break;
            case 4:
                Collections.sort(this.songs, SongArtistComparator.INSTANCE);
                break;
            case 5:
                Collections.sort(this.songs, SongArtistDescComparator.INSTANCE);
                break;
            case 6:
                Collections.sort(this.songs, SongDurationComparator.INSTANCE);
                break;
            case 7:
                Collections.sort(this.songs, SongDurationDescComparator.INSTANCE);
                break;
            case 8:
                Collections.sort(this.songs, SongYearComparator.INSTANCE);
                break;
            case 9:
                Collections.sort(this.songs, SongYearDescComparator.INSTANCE);
                break;
            case 10:
                Collections.sort(this.songs, SongTimeComparator.INSTANCE);
                break;
            case 11:
                Collections.sort(this.songs, SongDateModifiedDescComparator.INSTANCE);
                break;
            case 12:
                Collections.sort(this.songs, SongDateAddedComparator2.INSTANCE);
                break;
            case 13:
                Collections.sort(this.songs, SongDateDescComparator.INSTANCE);
                break;
        }
        // The count is taken while the header slot is still out, so 12 songs show as 12 followed
        // by the space_songs text, not 13.
        TextView textView = this.txt_songsCount;
        StringBuilder sb = new StringBuilder();
        sb.append(this.songs.size());
        sb.append(getString(R.string.space_songs));
        textView.setText(sb.toString());
        toggleHeaderRow(true);
        // Both adapter fields point at this same list object, header slot included, so later
        // changes to songs reach the adapter. notifyDataSetChanged is needed because the list was
        // changed in place.
        this.adapter.songs = this.adapter.items = this.songs;
        this.adapter.notifyDataSetChanged();
        // 8 and 0 are View.GONE and View.VISIBLE: once the sorted data is in place, the progress
        // bar is hidden and the list is shown.
        this.progress_bar.setVisibility(8);
        this.rvSongData.setVisibility(0);
        // An empty list gets no header slot, so its size stays 0 and the no-data view is shown.
        // Any song makes the size at least 2.
        if (this.songs.size() > 0) {
            this.li_noData.setVisibility(8);
        } else {
            this.li_noData.setVisibility(0);
        }
    }

    /**
     * Sets the sort label and icon from the same preference that sortSongs reads. The cases come
     * in pairs that share one label string, with even values using iv_music_sort and odd values
     * using trans; for example, 6 and 7 both show duration1.
     */
    public void updateSortUi() {
        int songSortType = MusicPrefs.getSongSortType(getContext());
        switch (songSortType) {
            case 0:
                this.txt_sortType.setText(getString(R.string.name));
                ImageView imageView = this.img_sort_icon;
                Context context = getContext();
                Object lock = new Object();
                Drawable drawableResourceHelper = ContextCompat.getDrawable(context, R.drawable.iv_music_sort);
                imageView.setImageDrawable(drawableResourceHelper);
                return;
            case 1:
                this.txt_sortType.setText(getString(R.string.name));
                ImageView imageView2 = this.img_sort_icon;
                Context context2 = getContext();
                Object lock2 = new Object();
                Drawable drawableResourceHelper2 = ContextCompat.getDrawable(context2, R.drawable.trans);
                imageView2.setImageDrawable(drawableResourceHelper2);
                return;
            case 2:
                this.txt_sortType.setText(getString(R.string.album_name));
                ImageView imageView3 = this.img_sort_icon;
                Context context3 = getContext();
                Object lock3 = new Object();
                Drawable drawableResourceHelper3 = ContextCompat.getDrawable(context3, R.drawable.iv_music_sort);
                imageView3.setImageDrawable(drawableResourceHelper3);
                return;
            case 3:
                this.txt_sortType.setText(getString(R.string.album_name));
                ImageView imageView4 = this.img_sort_icon;
                Context context4 = getContext();
                Object lock4 = new Object();
                Drawable drawableResourceHelper4 = ContextCompat.getDrawable(context4, R.drawable.trans);
                imageView4.setImageDrawable(drawableResourceHelper4);
                return;
            case 4:
                this.txt_sortType.setText(getString(R.string.artist_name));
                ImageView imageView5 = this.img_sort_icon;
                Context context5 = getContext();
                Object lock5 = new Object();
                Drawable drawableResourceHelper5 = ContextCompat.getDrawable(context5, R.drawable.iv_music_sort);
                imageView5.setImageDrawable(drawableResourceHelper5);
                return;
            case 5:
                this.txt_sortType.setText(getString(R.string.artist_name));
                ImageView imageView6 = this.img_sort_icon;
                Context context6 = getContext();
                Object lock6 = new Object();
                Drawable drawableResourceHelper6 = ContextCompat.getDrawable(context6, R.drawable.trans);
                imageView6.setImageDrawable(drawableResourceHelper6);
                return;
            case 6:
                this.txt_sortType.setText(getString(R.string.duration1));
                ImageView imageView7 = this.img_sort_icon;
                Context context7 = getContext();
                Object lock7 = new Object();
                Drawable drawableResourceHelper7 = ContextCompat.getDrawable(context7, R.drawable.iv_music_sort);
                imageView7.setImageDrawable(drawableResourceHelper7);
                return;
            case 7:
                this.txt_sortType.setText(getString(R.string.duration1));
                ImageView imageView8 = this.img_sort_icon;
                Context context8 = getContext();
                Object lock8 = new Object();
                Drawable drawableResourceHelper8 = ContextCompat.getDrawable(context8, R.drawable.trans);
                imageView8.setImageDrawable(drawableResourceHelper8);
                return;
            case 8:
                this.txt_sortType.setText(getString(R.string.tag_year));
                ImageView imageView9 = this.img_sort_icon;
                Context context9 = getContext();
                Object lock9 = new Object();
                Drawable drawableResourceHelper9 = ContextCompat.getDrawable(context9, R.drawable.iv_music_sort);
                imageView9.setImageDrawable(drawableResourceHelper9);
                return;
            case 9:
                this.txt_sortType.setText(getString(R.string.tag_year));
                ImageView imageView10 = this.img_sort_icon;
                Context context10 = getContext();
                Object lock10 = new Object();
                Drawable drawableResourceHelper10 = ContextCompat.getDrawable(context10, R.drawable.trans);
                imageView10.setImageDrawable(drawableResourceHelper10);
                return;
            case 10:
                this.txt_sortType.setText(getString(R.string.date_modified));
                ImageView imageView11 = this.img_sort_icon;
                Context context11 = getContext();
                Object lock11 = new Object();
                Drawable drawableResourceHelper11 = ContextCompat.getDrawable(context11, R.drawable.iv_music_sort);
                imageView11.setImageDrawable(drawableResourceHelper11);
                return;
            case 11:
                this.txt_sortType.setText(getString(R.string.date_modified));
                ImageView imageView12 = this.img_sort_icon;
                Context context12 = getContext();
                Object lock12 = new Object();
                Drawable drawableResourceHelper12 = ContextCompat.getDrawable(context12, R.drawable.trans);
                imageView12.setImageDrawable(drawableResourceHelper12);
                return;
            case 12:
                this.txt_sortType.setText(getString(R.string.date_added));
                ImageView imageView13 = this.img_sort_icon;
                Context context13 = getContext();
                Object lock13 = new Object();
                Drawable drawableResourceHelper13 = ContextCompat.getDrawable(context13, R.drawable.iv_music_sort);
                imageView13.setImageDrawable(drawableResourceHelper13);
                return;
            case 13:
                this.txt_sortType.setText(getString(R.string.date_added));
                ImageView imageView14 = this.img_sort_icon;
                Context context14 = getContext();
                Object lock14 = new Object();
                Drawable drawableResourceHelper14 = ContextCompat.getDrawable(context14, R.drawable.trans);
                imageView14.setImageDrawable(drawableResourceHelper14);
                return;
            // An unknown sort type leaves the label and icon as they were.
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated without being attached to the parent; the returned view is handed
        // back to the fragment framework.
        View inflate = layoutInflater.inflate(R.layout.fragment_music_all_song, viewGroup, false);
        // Binding has to happen here, before any of the view fields below are used.
        ButterKnife.bind(this, inflate);
        this.rvSongData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This can run before the adapter exists because it touches only the sort label and icon.
        updateSortUi();
        this.adapter = new SongsAdapter(getActivity());
        // Row clicks and selections are reported back to this fragment through the two
        // SongsAdapter listener interfaces it implements.
        this.adapter.clickListener = this;
        SongsAdapter songsAdapter = this.adapter;
        songsAdapter.selectionListener = this;
        this.rvSongData.setAdapter(songsAdapter);
        BusManager instance = BusManager.getInstance();
        // SongsLoadedEvent delivery is moved to the Android main thread, where view updates must
        // run. Errors go to IgnoringErrorConsumer, and registering under this fragment ties the
        // subscription to the key that onDestroyView unregisters.
        Observable<SongsLoadedEvent> songsLoaded = BusManager.getInstance().observeType(SongsLoadedEvent.class);
        instance.register(this, songsLoaded.observeOn(AndroidSchedulers.mainThread()).subscribe(new SongDataConsumer(this), IgnoringErrorConsumer.INSTANCE));
        // Taps on the sort row go to SongSortClickListener, which is given this fragment.
        this.li_sort.setOnClickListener(new SongSortClickListener(this));
        // Refresh events are also moved to the main thread before SongSelectionConsumer runs, and
        // ignore failures.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(RefreshEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SongSelectionConsumer(this), IgnoringErrorConsumer.INSTANCE));
        // Song removal events go to SongRemovedListener on the main thread, with failures sent to
        // IgnoringErrorConsumer.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SongRemovedListener(this), IgnoringErrorConsumer.INSTANCE));
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passes the same fragment key that onCreateView used for its three register calls, so the
        // subscriptions share the lifetime of the view.
        BusManager.getInstance().unregister(this);
    }

    // Adds or removes the null placeholder entry at the top of a non-empty list.
    public void toggleHeaderRow(boolean z) {
        // An empty list is left untouched, so it never gets a header slot.
        if (this.songs.size() > 0) {
            if (z) {
                // The index-0 checks make each direction idempotent: calling with true twice adds
                // only one null, and calling with false twice removes only one.
                if (this.songs.get(0) != null) {
                    this.songs.add(0, null);
                }
            } else if (this.songs.get(0) == null) {
                this.songs.remove(0);
            }
        }
    }
}
