/*
 * Binds a mixed list of DateHeaderItem and MediaItem objects: getItemViewType picks the type from
 * each object's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the item back to fill it in. The favourite and selection marks follow the MediaItem's flags, so
 * the screen changes those flags and then notifies the adapter.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirorel.myfileassistant.R;

import java.io.File;
import java.util.List;

import app.model.DateHeaderItem;
import app.model.MediaItem;
import views.ViewInflater;

/**
 * Grid of the image list screen over one list: a DateHeaderItem is a full-width header row (view
 * type 1), a MediaItem an image tile (view type 2) that shows its check marks in selection mode.
 * Taps and long presses on a tile go to the static listeners, shared by every instance.
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and public, so the screen assigns them directly and the last assignment wins; while
     * null, taps are ignored.
     */
    public static ClickListener clickListener;
    public static LongClickListener longClickListener;

    public Context context;
    public List<Object> items;

    public interface ClickListener {
        void onItemClick(int position, View view);
    }

    public interface LongClickListener {
        void onItemLongClick(int position, View view);
    }

    public PhotoAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not a DateHeaderItem becomes a tile, and onBindViewHolder casts it to
        // MediaItem, so the list must hold only these two classes.
        return items.get(position) instanceof DateHeaderItem ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // RecyclerView.ViewHolder is abstract, so the header uses an empty anonymous subclass;
            // it keeps no view fields, and its date TextView is looked up again on each bind.
            return new RecyclerView.ViewHolder(ViewInflater.inflate(parent, R.layout.item_image_header, parent, false)) {
            };
        }
        return new ImageHolder(ViewInflater.inflate(parent, R.layout.item_image_grid_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ImageHolder)) {
            ((TextView) holder.itemView.findViewById(R.id.txt_date)).setText(((DateHeaderItem) items.get(position)).date);
            return;
        }
        ImageHolder imageHolder = (ImageHolder) holder;
        MediaItem item = (MediaItem) items.get(position);
        // Glide loads from the file path and shows the placeholder until the image is ready,
        // replacing whatever a recycled tile showed before.
        Glide.with(context).load(new File(item.path)).placeholder(R.drawable.image_placeholder).into(imageHolder.thumbnail);
        imageHolder.favourite.setVisibility(item.favourite ? View.VISIBLE : View.GONE);
        imageHolder.selectLayout.setVisibility(item.selectionMode ? View.VISIBLE : View.GONE);
        imageHolder.selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        imageHolder.unselected.setVisibility(item.selected ? View.GONE : View.VISIBLE);
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView thumbnail;
        public ImageView favourite;
        public View selectLayout;
        public View selected;
        public View unselected;

        public ImageHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.ivimg);
            favourite = itemView.findViewById(R.id.iv_fav_image);
            selectLayout = itemView.findViewById(R.id.ll_select);
            selected = itemView.findViewById(R.id.iv_select);
            unselected = itemView.findViewById(R.id.iv_un_select);
            // The gallery layout is shared with VideoAdapter, which shows this duration block;
            // image tiles hide it once here, since binding never touches it.
            itemView.findViewById(R.id.lout_video).setVisibility(View.GONE);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, returned when the holder's item was removed or its
            // position is not yet settled; such taps are dropped.
            if (clickListener != null && getAdapterPosition() != -1) {
                clickListener.onItemClick(getAdapterPosition(), view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (longClickListener != null && getAdapterPosition() != -1) {
                longClickListener.onItemLongClick(getAdapterPosition(), view);
            }
            // Returning true consumes the long press, so it is not also delivered as a tap.
            return true;
        }
    }
}
