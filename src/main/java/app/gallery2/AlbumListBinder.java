/*
 * Sets up the album grid on the UI thread after AlbumDataPublisher has filled the static albums
 * map: two columns, a fresh AlbumGridAdapter, and the open listener.
 */
package app.gallery2;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.gallery.AlbumGridAdapter;
import app.model.MediaItem;

public class AlbumListBinder implements Runnable {
    public final AlbumSelectionFragment owner;

    public AlbumListBinder(AlbumSelectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        AlbumSelectionFragment fragment2 = owner;
        fragment2.getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment2.getActivity(), 1, false);
        RecyclerView recyclerView = fragment2.recyclerView;
        AlbumSelectionFragment fragment = owner;
        // The grid that is actually installed has two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 2));
        AlbumSelectionFragment fragment3 = owner;
        LinkedHashMap<String, ArrayList<MediaItem>> albums = AlbumSelectionFragment.albums;
        // A new adapter is built on each run over the static albums map and kept on the fragment.
        fragment3.albumAdapter = new AlbumGridAdapter(fragment3.getActivity(), albums);
        // With no albums the RecyclerView gets no adapter, but albumAdapter is still built and its
        // listener still set below.
        if (AlbumSelectionFragment.albums.size() > 0) {
            fragment2.recyclerView.setAdapter(fragment2.albumAdapter);
        }
        fragment2.recyclerView.setHasFixedSize(false);
        AlbumGridAdapter adapter = fragment2.albumAdapter;
        // Set after the adapter is created, so clicks reach AlbumClickAdapterListener whether or
        // not the adapter was attached.
        adapter.albumClickListener = new AlbumClickAdapterListener(fragment2);
        LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMap = AlbumSelectionFragment.albums;
        linkedHashMap.size();
    }
}
