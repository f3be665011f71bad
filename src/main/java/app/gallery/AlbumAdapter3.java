/*
 * Shows a grid of albums taken from an insertion-ordered map of album name to media items, with a
 * native ad row placed before them. Row 0 is always the ad, and every later row maps to album
 * index position minus one; the click listeners capture that adjusted index. Pinned album names
 * load from PreferenceStore on a background thread and only affect rows bound after they arrive. A
 * long press switches the whole adapter into selection mode. After that, plain clicks toggle album
 * names in selectedAlbums and report the count, while outside selection mode a click opens the
 * album behind an interstitial ad.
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

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.model.MediaItem;

import com.bumptech.glide.request.RequestOptions;

import app.ads.AdManager;
import app.core.PreferenceStore;
import app.gallery2.GalleryActionListener;
import app.gallery2.HiddenCollectionOpener;
import app.gallery2.SelectionCountUpdater;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class AlbumAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public AlbumOpenListener openListener;
    public SelectionListener selectionListener;
    /**
     * Album name mapped to its media items; the first item of each list supplies the cover and the
     * list size supplies the count shown.
     */
    public LinkedHashMap<String, ArrayList<MediaItem>> albums = new LinkedHashMap<>();
    /**
     * Pinned album names, null until the background load started in the constructor finishes.
     */
    public List<String> scannedFiles;
    /**
     * Selection mode flag, set in this class only by a long press; it controls whether each row
     * shows its selection overlay.
     */
    public boolean isSelectable = false;

    /**
     * Album names in the map's iteration order, so album index i here is row i + 1 in the list.
     */
    public ArrayList<String> albumNames = new ArrayList<>();
    /**
     * Names of selected albums; names come from map keys, so each appears at most once.
     */
    public ArrayList<String> selectedAlbums = new ArrayList<>();

    public AlbumAdapter3(Context context, LinkedHashMap<String, ArrayList<MediaItem>> albums) {
        this.context = context;
        this.albums = albums;

        Set<String> keys = albums.keySet();

        albumNames = new ArrayList<>();
        albumNames.addAll(keys);

        // The pin lookup runs off the main thread, and binding treats a null list as no pin
        // information, leaving pin views as they are.
        new Thread(new Runnable() {
            @Override
            public void run() {

                scannedFiles = PreferenceStore.getPins(context);
            }
        }).start();

    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the ad row (type 1); every other position is an album row (type 0).
        return position == 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the ad, so an empty map still yields a single ad row.
        return albums.size() + 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 throws, so getItemViewType must stay limited to those two
        // values.
        if (viewType == 0)
            return new AlbumViewHolder(ViewInflater.inflate(parent, R.layout.__item_album, parent, false));
        else if (viewType == 1)
            return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        else
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int type = getItemViewType(position);
        if (type == 0) {

            // the first row is the ad
            if (position != 0)
                position = position - 1;

            AlbumViewHolder holder = (AlbumViewHolder) holder1;

            // Pin state: the album's name is compared for exact equality against each pinned name,
            // and the first match shows the pin icon.
            if (scannedFiles != null) {
                if (position < albumNames.size()) {
                    String folder_pat = albumNames.get(position);
                    boolean ifMatch = false;
                    for (int z = 0; z < scannedFiles.size(); z++) {
                        if (scannedFiles.get(z).equals(folder_pat)) {
                            ifMatch = true;
                            break;

                        }


                    }

                    if (ifMatch) {
                        holder.pinView.setVisibility(View.VISIBLE);

                    } else {
                        holder.pinView.setVisibility(View.GONE);
                    }


                }
            }
            // The bounds check skips data binding for positions past the album list, though the
            // click listeners below are still attached.
            if (position < albumNames.size() && albums.get(albumNames.get(position)) != null) {
                // An empty album finishes the host Activity and skips the rest of this bind.
                if (albums.get(albumNames.get(position)).size() == 0) {
                    ((Activity) context).finish();
                    return;
                }

                // The cover is the first media item's path, loaded by Glide and center-cropped
                // into the cover view.
                String filename = albums.get(albumNames.get(position)).get(0).path;
                com.bumptech.glide.Glide.with(context)
                        .load(filename)
                        .apply(new RequestOptions()
                                .centerCrop())
                        .into(holder.coverView);

                holder.nameText.setText(albumNames.get(position));
                holder.countText.setText(Integer.toString(albums.get(albumNames.get(position)).size()));
                // The check image follows membership in selectedAlbums, so rows rebound after
                // notifyDataSetChanged show the current selection.
                if (selectedAlbums.contains(albumNames.get(position))) {

                    holder.checkView.setImageResource(R.drawable.__image_select);
                } else {
                    holder.checkView.setImageResource(R.drawable.__image_unselect);
                }
                if (isSelectable)
                    holder.selectedLayout.setVisibility(View.VISIBLE);
                else
                    holder.selectedLayout.setVisibility(View.GONE);
            }
            // Listeners capture the adjusted album index at bind time rather than reading the
            // holder's position on click.
            holder.rootLayout.setOnClickListener(new AlbumClickListener(this, position, holder));
            holder.rootLayout.setOnLongClickListener(new AlbumLongClickListener(this, position, holder));

        } else if (type == 1) {
            AdViewHolder holder = (AdViewHolder) holder1;
            // The ad row hands both ad views to AdManager each time it is bound.
            AdManager.showNativeBannerAd(context, holder.templateView, holder.adLayout);

        }

    }

    public interface AlbumOpenListener {
    }

    public interface SelectionListener {
        /**
         * Receives the number of selected albums after each toggle.
         */
        void onSelectionCountChanged(int count);
    }

    /**
     * Holds the views of one album row, looked up once when the holder is created.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView countText;
        public TextView nameText;
        public ImageView pinView;

        public ImageView coverView;
        public ImageView checkView;
        public LinearLayout rootLayout;

        public RelativeLayout selectedLayout;

        @Override
        public void onClick(View v) {

        }

        public AlbumViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.CollectionCount);
            nameText = itemView.findViewById(R.id.CollectionName);
            pinView = itemView.findViewById(R.id.btnPin);
            coverView = itemView.findViewById(R.id.CollectionsImageview);
            checkView = itemView.findViewById(R.id.imgCheckUncheck);
            rootLayout = itemView.findViewById(R.id.ll_root);
            selectedLayout = itemView.findViewById(R.id.selectedLayout);

        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout adLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            RelativeLayout ad_relative_view2 = (RelativeLayout) itemView.findViewById(R.id.ad_rl2);
            templateView = (TemplateView) itemView.findViewById(R.id.my_template2);
            adLayout = (NativeAdLayout) itemView.findViewById(R.id.fram_fbnative2);


        }
    }

    /**
     * Handles a tap on an album row using the album index captured when the row was bound.
     */
    public class AlbumClickListener implements View.OnClickListener {


        public final AlbumAdapter3 adapter;
        public final int position;
        public final AlbumViewHolder holder;

        public AlbumClickListener(AlbumAdapter3 adapter, int position, AlbumViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {


            if (position < albumNames.size()) {
                if (!adapter.isSelectable) {
                    // openListener must be a GalleryActionListener because it is cast here; its
                    // fragment supplies the Activity for the interstitial, and
                    // HiddenCollectionOpener receives the album index.
                    GalleryActionListener actionListener = (GalleryActionListener) openListener;
                    AdManager.showDialogInterstitial(actionListener.fragment.getActivity(), new HiddenCollectionOpener(actionListener, position));
                } else {
                    // In selection mode a tap toggles this album's name, removing it if present
                    // and adding it otherwise. The check image is updated directly instead of by
                    // rebinding, and the new count then goes to selectionListener, which must be a
                    // SelectionCountUpdater.
                    if (selectedAlbums.contains(albumNames.get(position))) {
                        selectedAlbums.remove(albumNames.get(position));
                        holder.checkView.setImageResource(R.drawable.__image_unselect);

                    } else {
                        holder.checkView.setImageResource(R.drawable.__image_select);
                        selectedAlbums.add(albumNames.get(position));
                    }

                    ((SelectionCountUpdater) selectionListener).onSelectionCountChanged(selectedAlbums.size());

                }
            }


        }


    }


    /**
     * Enters selection mode on a long press; once selection mode is on, further long presses
     * change nothing.
     */
    public class AlbumLongClickListener implements View.OnLongClickListener {


        public final AlbumAdapter3 adapter;
        public final int position;
        public final AlbumViewHolder holder;

        public AlbumLongClickListener(AlbumAdapter3 adapter, int position, AlbumViewHolder holder) {
            this.adapter = adapter;
            this.position = position;
            this.holder = holder;
        }


        @Override
        public boolean onLongClick(View v) {
            if (position < albumNames.size()) {
                if (!adapter.isSelectable) {
                    // Turning the flag on and toggling the pressed album happen together, so
                    // selection mode starts with that album toggled; with nothing selected before,
                    // the count reported becomes 1.
                    isSelectable = true;
                    holder.selectedLayout.setVisibility(View.VISIBLE);

                    if (selectedAlbums.contains(albumNames.get(position))) {
                        selectedAlbums.remove(albumNames.get(position));
                        holder.checkView.setImageResource(R.drawable.__image_unselect);

                    } else {
                        holder.checkView.setImageResource(R.drawable.__image_select);
                        selectedAlbums.add(albumNames.get(position));
                    }

                    ((SelectionCountUpdater) selectionListener).onSelectionCountChanged(selectedAlbums.size());
                    // Rebinding every row makes each album show its selection overlay now that
                    // isSelectable is true.
                    notifyDataSetChanged();

                }
            }


            // Returning true consumes the long press in every case, including when selection mode
            // is already on.
            return true;
        }

    }


}
