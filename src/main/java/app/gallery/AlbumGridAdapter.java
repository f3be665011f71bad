/*
 * Shows a grid of albums from a name-to-items map, marks pinned names, and supports multi-select.
 * Pinned names load on a background thread started by the constructor, and until that finishes
 * storedNames stays null and binding leaves pin icons as they are. A normal tap passes the row
 * position to AlbumSelectionFragment and opens AlbumSelectionFragment2 in the listener owner's
 * container. A long press turns on selectionMode, after which taps add or remove names in
 * selectedNames instead.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.PreferenceStore;

import app.gallery2.AlbumClickAdapterListener;
import app.gallery2.AlbumSelectionFragment;
import app.gallery2.AlbumSelectionFragment2;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;

import app.model.MediaItem;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AlbumGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The interface declares no methods, so the tap handler casts this to
     * AlbumClickAdapterListener to reach its owner; any other implementation makes that cast throw
     * ClassCastException.
     */
    public AlbumOpenListener albumClickListener;
    public Context context;
    public LinkedHashMap<String, ArrayList<MediaItem>> albums = new LinkedHashMap<>();
    /**
     * Set by a long press; while true, taps toggle selection instead of opening the album, and
     * binding shows each row's selection overlay.
     */
    public boolean selectionMode = false;
    public Set<String> albumKeys = new HashSet<>();
    /**
     * Snapshot of the keys in the map's insertion order. Row positions index into it, so it must
     * hold as many names as albums has keys.
     */
    public ArrayList<String> albumOrder = new ArrayList<>();
    /**
     * Holds album names, not positions; contains and remove compare them with equals.
     */
    public ArrayList<String> selectedNames = new ArrayList<>();
    /**
     * Holds the position most recently bound, and the bind body reads it in place of position.
     */
    public int lastPosition = 0;

    public AlbumGridAdapter(Context context, LinkedHashMap<String, ArrayList<MediaItem>> albums) {
        this.context = context;
        this.albums = albums;
        albumKeys = albums.keySet();

        albumOrder = new ArrayList<>();
        albumOrder.addAll(albumKeys);

        // The pin list is read off the main thread; rows bound before it returns get no pin state.
        Thread thread = new Thread(() -> storedNames = PreferenceStore.getPins(context));
        thread.start();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one layout exists, so every row reports type 0, and onCreateViewHolder throws for
        // any other value.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                //inflate your layout and pass it to view holder
                viewHolder = new AlbumItemHolder(ViewInflater.inflate(parent, R.layout.__item_album, parent, false));
                break;
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    public List<String> storedNames;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        lastPosition = position;
        AlbumItemHolder albumItemHolder = (AlbumItemHolder) holder;

        if (storedNames != null) {
            String name = albumOrder.get(position);
            boolean isPinned = false;
            // Linear search with equals, so matching is exact and case-sensitive.
            for (int i = 0; i < storedNames.size(); i++) {
                if (storedNames.get(i).equals(name)) {
                    isPinned = true;
                    break;
                }
            }

            if (isPinned)
                albumItemHolder.pinIcon.setVisibility(View.VISIBLE);
            else
                albumItemHolder.pinIcon.setVisibility(View.GONE);
        }

        // A name with no entry in albums skips the thumbnail, text and selection state, but the
        // listeners below are still attached.
        if (albums.get(albumOrder.get(lastPosition)) != null) {
            // An empty album closes the hosting Activity, so context must be an Activity.
            if (albums.get(albumOrder.get(lastPosition)).size() == 0) {
                ((Activity) context).finish();
                return;
            }

            com.bumptech.glide.Glide.with(context)
                    .load(albums.get(albumOrder.get(lastPosition)).get(0).path)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .into(albumItemHolder.thumbnail);

            // The label is the map key itself, whereas AlbumAdapter2 shows the first item's
            // bucket.
            albumItemHolder.nameView.setText(albumOrder.get(lastPosition));
            albumItemHolder.countView.setText(Integer.toString(albums.get(albumOrder.get(lastPosition)).size()));

            // The check icon is set from selectedNames on each bind, so a recycled holder does not
            // keep another album's mark.
            if (selectedNames.contains(albumOrder.get(position)))
                albumItemHolder.checkIcon.setImageResource(R.drawable.__image_select);
            else
                albumItemHolder.checkIcon.setImageResource(R.drawable.__image_unselect);

            if (selectionMode) {
                albumItemHolder.selectedLayout.setVisibility(View.VISIBLE);
            } else {
                albumItemHolder.selectedLayout.setVisibility(View.GONE);
            }
        }

        albumItemHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectionMode) {
                    // open the album in a new fragment on top of the list
                    AlbumClickAdapterListener listener = (AlbumClickAdapterListener) albumClickListener;
                    // Passes the row position through a static field on AlbumSelectionFragment,
                    // set before the transaction commits.
                    AlbumSelectionFragment.selectedCount = position;
                    listener.owner.container.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager = listener.owner.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replaces whatever fragment is in container_id, and addToBackStack lets Back
                    // pop it and return to the grid.
                    transaction.replace(R.id.container_id, new AlbumSelectionFragment2());
                    transaction.addToBackStack("");
                    transaction.commit();
                    AlbumSelectionFragment.sharedProgressBar.setVisibility(View.VISIBLE);
                } else {
                    // Toggle: tapping an already selected album removes its name and swaps the
                    // icon back.
                    if (selectedNames.contains(albumOrder.get(position))) {
                        selectedNames.remove(albumOrder.get(position));
                        albumItemHolder.checkIcon.setImageResource(R.drawable.__image_unselect);
                    } else {
                        albumItemHolder.checkIcon.setImageResource(R.drawable.__image_select);
                        selectedNames.add(albumOrder.get(position));
                    }

                    // the selection count is read after each toggle
                    selectedNames.size();
                }

            }
        });

        albumItemHolder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press only starts selection mode and toggles this row. Once the mode is
                // on it does nothing, yet it still returns true, consuming the event so no click
                // follows.
                if (!selectionMode) {
                    selectionMode = true;
                    // Only this row's overlay is shown now; other rows show theirs when next
                    // bound.
                    albumItemHolder.selectedLayout.setVisibility(View.VISIBLE);

                    if (selectedNames.contains(albumOrder.get(position))) {
                        selectedNames.remove(albumOrder.get(position));
                        albumItemHolder.checkIcon.setImageResource(R.drawable.__image_unselect);
                    } else {
                        albumItemHolder.checkIcon.setImageResource(R.drawable.__image_select);
                        selectedNames.add(albumOrder.get(position));
                    }
                    // the selection count is read after each toggle
                    selectedNames.size();
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from the map while binding indexes albumOrder, so both must agree.
        return albums.size();
    }

    public interface AlbumOpenListener {
    }

    public class AlbumItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView countView;
        public TextView nameView;
        public ImageView pinIcon;

        public ImageView thumbnail;
        public ImageView checkIcon;
        public LinearLayout rootLayout;
        public RelativeLayout selectedLayout;

        public AlbumItemHolder(View itemView) {
            super(itemView);

            countView = itemView.findViewById(R.id.CollectionCount);
            nameView = itemView.findViewById(R.id.CollectionName);
            pinIcon = itemView.findViewById(R.id.btnPin);

            thumbnail = itemView.findViewById(R.id.CollectionsImageview);
            checkIcon = itemView.findViewById(R.id.imgCheckUncheck);
            rootLayout = itemView.findViewById(R.id.ll_root);
            selectedLayout = itemView.findViewById(R.id.selectedLayout);
        }

        @Override
        public void onClick(View view) {

        }

    }
}
