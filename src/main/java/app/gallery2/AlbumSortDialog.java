/*
 * Bottom sheet that lists the albums and passes the folder of the tapped album to pathCallback.
 * Tapping the new-album entry opens AddAlbumSheet instead, whose result reaches the same
 * pathCallback through PathSelectionForwarder. pathCallback must be assigned before any tap
 * reaches the listener.
 */
package app.gallery2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.album.dialog.AddAlbumSheet;
import app.gallery.AlbumAdapter2;
import app.model.MediaItem;
import app.util.CollectionUtil;
import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public class AlbumSortDialog extends BottomSheetDialogFragment {

    public AlbumAdapter2 adapter;
    public LinkedHashMap<String, ArrayList<MediaItem>> folderMap;
    public PathSelectionCallback pathCallback;

    public RecyclerView sortList;

    public interface PathSelectionCallback {
        void onPathSelected(String str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        View inflate = View.inflate(getContext(), R.layout.layout_add_album, null);
        dialog.setContentView(inflate);
        ((View) inflate.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        this.sortList = (RecyclerView) inflate.findViewById(R.id.sortList);
        // LinkedHashMap.clone is shallow, so the dialog gets its own key order but shares the item
        // lists with AlbumsFragment.albumMap.
        this.folderMap = (LinkedHashMap) AlbumsFragment.albumMap.clone();
        getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), 1, false);
        this.sortList.setLayoutManager(linearLayoutManager);
        AlbumAdapter2 albumAdapter2 = new AlbumAdapter2(getActivity(), this.folderMap);
        this.adapter = albumAdapter2;
        this.sortList.setAdapter(albumAdapter2);
        this.sortList.setHasFixedSize(false);
        AlbumAdapter2 currentAdapter = this.adapter;
        AlbumAdapter2.AlbumClickListener clickListener = new AlbumAdapter2.AlbumClickListener() {
            @Override
            public final void onItemClick(int i, View view) {
                AlbumSortDialog albumSortDialog = AlbumSortDialog.this;
                Dialog dialog2 = dialog;
                Objects.requireNonNull(albumSortDialog);
                // The sheet is dismissed on every tap, before either branch runs.
                dialog2.dismiss();
                // -2 is the "new album" entry
                if (i == -2) {
                    AddAlbumSheet newInstance = new AddAlbumSheet();
                    newInstance.callback = new PathSelectionForwarder(albumSortDialog);
                    newInstance.show(albumSortDialog.getActivity().getSupportFragmentManager(), "exampleBottomSheet");
                    return;
                }
                // Position i indexes the map's keys in insertion order, and the album's first item
                // stands for its folder. Example: a first path of
                // /storage/emulated/0/DCIM/Camera/a.jpg reports /storage/emulated/0/DCIM/Camera.
                // An album with no items throws here.
                ArrayList keys = CollectionUtil.toList(albumSortDialog.folderMap.keySet());
                albumSortDialog.pathCallback.onPathSelected(new File(albumSortDialog.folderMap.get(keys.get(i)).get(0).path).getParentFile().getAbsolutePath());
            }
        };
        Objects.requireNonNull(currentAdapter);
        // The listener is kept in a static field of AlbumAdapter2, so the dialog set up last is
        // the one that handles taps.
        AlbumAdapter2.clickListener = clickListener;
    }
}
