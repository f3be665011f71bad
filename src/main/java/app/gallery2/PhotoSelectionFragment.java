/*
 * Fragment for picking photos grouped by date, with its state mostly in statics shared with the
 * helper classes. onCreateView marks SharedFileLists as running and starts PhotoDataLoader on a
 * thread, which later runs PhotoListBinder on the UI thread. It also builds a progress dialog,
 * handles the back key, publishes a static refresh callback that clears selection flags, and
 * subscribes to FilterEvent on the bus. onDestroyView clears the running flag and ends that
 * subscription.
 */
package app.gallery2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.core.BusManager;
import rx.android.schedulers.AndroidSchedulers;
import app.core.SharedFileLists;
import app.event.FilterEvent;
import app.gallery.GalleryAdapter3;
import app.listeners.RefreshCallback;
import app.model.DateHeaderItem;
import app.model.MediaItem;

public class PhotoSelectionFragment extends Fragment {
    /**
     * Static flat list of DateHeaderItem and MediaItem entries; the loader, the binder, the header
     * click handler and the refresh callback all read or replace it.
     */
    public static List<Object> selectedItems = new ArrayList<>();
    /**
     * Reset to an empty map by PhotoDataLoader, then pointed at the service's date groups by
     * PhotoListBinder.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> albumMap;
    /**
     * Null until PhotoListBinder finds at least one item.
     */
    public GalleryAdapter3 photoAdapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout;
    public ProgressDialog progressDialog;
    /**
     * Kept so onDestroyView can unsubscribe this view's filter handler.
     */
    private rx.Subscription filterSubscription;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_selection_photos, viewGroup, false);
        // Stays true until onDestroyView sets it back to false.
        SharedFileLists.isRunning = true;
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);

        this.emptyLayout = (LinearLayout) inflate.findViewById(R.id.ll_empty);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progress_bar);
        // Stays visible until PhotoListBinder hides it.
        this.progressBar.setVisibility(View.VISIBLE);
        final Thread loaderThread = new Thread(new PhotoDataLoader(this));
        loaderThread.start();
        // Configured here but not shown; back presses and outside touches cannot dismiss it.
        this.progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(1);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.delete_file_title));
        progressDialog.setCanceledOnTouchOutside(false);

        // The root view must be focusable and focused for the key listener below to receive the
        // back key.
        inflate.setFocusableInTouchMode(true);
        inflate.requestFocus();
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                Fragment fragment = PhotoSelectionFragment.this;
                Objects.requireNonNull(fragment);
                // Only the release of the back key is consumed; the key-down and every other key
                // pass on unhandled.
                if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    fragment.getActivity().onBackPressed();
                    return true;
                }
            }
        });

        // Static, so each new view replaces the callback and a refresh acts on the most recently
        // created fragment.
        PhotoSelectionFragment.refreshCallback = new RefreshCallback() {
            @Override
            public final void onRefresh() {
                PhotoSelectionFragment parent = PhotoSelectionFragment.this;
                Objects.requireNonNull(parent);
                // Clears selection mode and checks on every entry; SharedFileLists.fileItems
                // itself is left untouched.
                for (int i = 0; i < PhotoSelectionFragment.selectedItems.size(); i++) {
                    if (PhotoSelectionFragment.selectedItems.get(i) != null) {
                        if ((PhotoSelectionFragment.selectedItems.get(i) instanceof MediaItem)) {
                            MediaItem fileItem = (MediaItem) PhotoSelectionFragment.selectedItems.get(i);
                            fileItem.selectionMode = false;
                            fileItem.selected = false;
                        } else if ((PhotoSelectionFragment.selectedItems.get(i) instanceof DateHeaderItem)) {
                            DateHeaderItem fileItem2 = (DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i);
                            fileItem2.selectable = false;
                            fileItem2.checked = false;
                        }
                    }
                }

                // The adapter is null if no list has been bound yet.
                if (parent.photoAdapter != null) {
                    parent.photoAdapter.notifyDataSetChanged();
                }
            }
        };

        // Filter events are delivered on the main thread;
        // registering under this fragment ties the subscription to it.
        BusManager.getInstance().register(this, this.filterSubscription = BusManager.getInstance().observeType(FilterEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumEventHandler(this), ErrorSinkAlt.INSTANCE));

        return inflate;
    }

    @Override
    public void onDestroyView() {
        SharedFileLists.isRunning = false;
        // Stops filter events from reaching this fragment's handler once its view is gone.
        if (this.filterSubscription != null) this.filterSubscription.unsubscribe();
        super.onDestroyView();
    }

    public static RefreshCallback refreshCallback;

}
