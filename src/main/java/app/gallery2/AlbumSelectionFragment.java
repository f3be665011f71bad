/*
 * Fragment that shows albums in a grid backed by static state. onCreateView inflates the layout,
 * keeps the views it needs and starts a loading chain: AlbumLoadStarter on one thread, then
 * AlbumDataPublisher on another, then AlbumListBinder back on the UI thread. The view is returned
 * at once while that chain fills the grid.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.gallery.AlbumGridAdapter;
import app.model.MediaItem;

public class AlbumSelectionFragment extends Fragment {
    /**
     * Static, so every instance and the loading steps share one map from folder name to items;
     * AlbumDataPublisher replaces it with the service's map.
     */
    public static LinkedHashMap<String, ArrayList<MediaItem>> albums = new LinkedHashMap<>();
    public static int selectedCount;
    public static boolean isLoading = false;
    public static ProgressBar sharedProgressBar;
    /**
     * Set in onCreateView; AlbumListBinder installs the layout manager and adapter on it.
     */
    public RecyclerView recyclerView;
    /**
     * Built by AlbumListBinder; stays null until that step has run.
     */
    public AlbumGridAdapter albumAdapter;
    public FrameLayout container;
    public ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_selection_albums, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_empty);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        this.container = (FrameLayout) inflate.findViewById(R.id.container_id);
        // Static, so each new view overwrites it and the most recently created view wins.
        AlbumSelectionFragment.sharedProgressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar0);
        // isLoading is static, so this resets it for every instance.
        this.isLoading = false;
        // Loading starts before the dialog is built and does not block returning the view.
        final Thread thread = new Thread(new AlbumLoadStarter (this));
        thread.start();
        // The dialog is built and configured here but not shown; back presses and outside touches
        // cannot dismiss it.
        this.progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);
        return inflate;
    }
}
