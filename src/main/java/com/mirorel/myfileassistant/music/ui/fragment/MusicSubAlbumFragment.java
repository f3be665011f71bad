/*
 * Shows the songs of one collection, chosen by the "type" argument, under a collapsing toolbar
 * with a native banner ad. Types 0, 1, 3 and 4 each set the title differently and start their own
 * loader thread, passing in this fragment and a list of columns. refreshSongList copies `songs`
 * into the adapter and switches between the list and the empty view. Subscriptions to
 * SongRemovedEvent and PlayListSavedEvent are made in onCreateView and released in onDestroyView.
 */
package com.mirorel.myfileassistant.music.ui.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.adapter.SubAlbumSongsAdapter;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.appbar.CollapsingToolbarLayout;



import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import events.PlayListSavedEvent;
import events.SongRemovedEvent;

import app.callback.IgnoringErrorConsumer;

import app.music.model.Song;

import app.music.events.DbAlbumLoader;
import app.music.events.DbSubAlbumSongsLoader;
import app.music.events.SubAlbumRemoveConsumer;
import app.music.events.SubAlbumSongsLoader;
import app.music.events.SubAlbumSongsRemovedListener;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;

import app.ads.AdManager;

public class MusicSubAlbumFragment extends Fragment implements SubAlbumSongsAdapter.SelectionListener, SubAlbumSongsAdapter.OptionsListener {

    public static final int NO_SELECTION = 0;
    public SubAlbumSongsAdapter adapter;
    @BindView(R.id.rv_modules_list)
    public RecyclerView rv_modules_list;
    @BindView(R.id.li_noData)
    public LinearLayout li_noData;

    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsing_toolbar;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;

    @BindView(R.id.ll_class)
    public LinearLayout ll_class;
    @BindView(R.id.txt_album_name)
    public TextView txt_album_name;
    @BindView(R.id.txt_sub_header)
    public TextView txt_sub_header;
    /**
     * The source for refreshSongList. Type 0 replaces it with a new empty list before its loader
     * starts.
     */
    public ArrayList<Song> songs = new ArrayList<>();

    /**
     * Defaults to -1 and is only read from arguments for type 0, which also defaults it to -1 when
     * the key is absent.
     */
    public int playId = -1;
    /**
     * Overwritten from "NameAlbum" for types 0, 3 and 4. For type 1 it keeps this default.
     */
    public String albumName = "Fav";
    public int type = 0;
    
    /**
     * Clears and refills the adapter's own list instead of handing it `songs`, so the adapter
     * keeps its list instance. With 12 songs, the sub-header reads 12 followed by the space_songs
     * string. The list becomes visible in every case, and the empty view shows only when the count
     * is 0. It touches views, so it must run on the main thread.
     */
    public void refreshSongList() {
        adapter.songList.clear();
        adapter.songList.addAll(songs);
        adapter.notifyDataSetChanged();
        txt_sub_header.setText(songs.size() + getString(R.string.space_songs));
        progress_bar.setVisibility(View.GONE);
        rv_modules_list.setVisibility(View.VISIBLE);

        if (songs.size() > 0) {
            li_noData.setVisibility(View.GONE);
        } else {
            li_noData.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_sub_album, viewGroup, false);
        ButterKnife.bind(this, v);

        TemplateView templateView = v.findViewById(R.id.my_template2);
        NativeAdLayout framnavAdLayout = v.findViewById(R.id.fram_fbnative2);
        AdManager.showNativeBannerAd(getActivity(), templateView, framnavAdLayout);

        // getArguments() must not be null here. With no "type" key the screen acts as type 1. Any
        // other value, such as 2, sets no title and starts no loader, so the progress bar stays
        // visible.
        type = getArguments().getInt("type", 1);
        if (type == 0) {
            albumName = getArguments().getString("NameAlbum");
            playId = getArguments().getInt("playId", -1);
            txt_album_name.setText(albumName);
            songs = new ArrayList<>();
        } else if (type == 1) {
            txt_album_name.setText(getString(R.string.favourites));

        } else if (type == 3) {
            albumName = getArguments().getString("NameAlbum");
            txt_album_name.setText(albumName);

        } else if (type == 4) {
            albumName = getArguments().getString("NameAlbum");
            txt_album_name.setText(albumName);

        }

        adapter = new SubAlbumSongsAdapter(getActivity());
        adapter.selectionListener = this;
        adapter.optionsListener = this;
        rv_modules_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_modules_list.setAdapter(adapter);


        // Starts the loader for the type on its own thread. Types 0, 3 and 4 pass column names as
        // literals, and type 1 names the same nine columns through MediaStore.Audio.Media
        // constants.
        if (type == 0) {
            String[] strArr = {"_id", "_display_name", "album", "artist", "duration", "_data", "album_id", "date_modified", "date_added"};

            new Thread(new DbSubAlbumSongsLoader(MusicSubAlbumFragment.this, strArr)).start();
        } else if (type == 1) {

            String[] projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.DATE_ADDED};

            new Thread(new DbAlbumLoader(MusicSubAlbumFragment.this, projection)).start();
        } else if (type == 3 || type == 4) {

            String[] strArr = {"_id", "_display_name", "album", "artist", "duration", "_data", "album_id", "date_modified", "date_added"};

            new Thread(new SubAlbumSongsLoader(MusicSubAlbumFragment.this, strArr)).start();
        }
        // Both subscriptions are delivered on the main thread and keyed to this fragment.
        // onDestroyView calls unregister(this) once.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(SongRemovedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubAlbumRemoveConsumer(this), IgnoringErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(PlayListSavedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubAlbumSongsRemovedListener(this), IgnoringErrorConsumer.INSTANCE));
         

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Runs after setDisplayHomeAsUpEnabled, which gives the toolbar its navigation icon.
        // Before that call getNavigationIcon could return null.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        // The title is a single space, so the collapsing toolbar shows no visible title. The album
        // name appears in txt_album_name instead.
        collapsing_toolbar.setTitle(" ");
        collapsing_toolbar.setContentScrimColor(getResources().getColor(R.color.white));
        collapsing_toolbar.setStatusBarScrimColor(getResources().getColor(R.color.white));


        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both BusManager subscriptions, so no event updates views after they are
        // destroyed.
        BusManager.getInstance().unregister(this);
    }
}
