package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirorel.myfileassistant.R;

import java.util.List;

import app.model.DateHeaderItem;
import app.model.MediaItem;

/**
 * Grid of the video screen. A DateHeaderItem row spans the grid and names the day; a MediaItem
 * row shows the video's thumbnail, length and favourite badge, and its check while the list is in
 * selection mode.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of a date header row; video rows are type 0. */
    public static final int TYPE_HEADER = 1;

    /** Receives a tap on a video row with the row's position in the list. */
    public interface ClickListener {
        void onItemClick(int position, View view);
    }

    /** Receives a long press on a video row with the row's position in the list. */
    public interface LongClickListener {
        void onItemLongClick(int position, View view);
    }

    public Context context;
    /** The list is kept by reference; the screen changes it and then notifies this adapter. */
    public List<Object> items;
    public ClickListener clickListener;
    public LongClickListener longClickListener;

    public VideoAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Everything that is not a DateHeaderItem is type 0 and is cast to MediaItem when bound.
        return items.get(position) instanceof DateHeaderItem ? TYPE_HEADER : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_image_header, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.item_image_grid_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are only ever created for TYPE_HEADER rows, so the item here is a
        // DateHeaderItem.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).txtDate.setText(((DateHeaderItem) items.get(position)).date);
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        MediaItem item = (MediaItem) items.get(position);
        // The placeholder shows until Glide has loaded the path. Loading into a recycled view
        // replaces that view's earlier request.
        Glide.with(context).load(item.path).placeholder(R.drawable.video_placeholder).into(videoHolder.ivImage);
        // The layout is shared with PhotoAdapter, which hides this overlay. Setting it visible on
        // every bind keeps video cells showing it.
        videoHolder.loutVideo.setVisibility(View.VISIBLE);
        // duration is shown as given; a null value shows empty text.
        videoHolder.txtDuration.setText(item.duration);
        videoHolder.ivFav.setVisibility(item.favourite ? View.VISIBLE : View.GONE);
        videoHolder.llSelect.setVisibility(item.selectionMode ? View.VISIBLE : View.GONE);
        videoHolder.ivSelect.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        // Exactly one of the two marks is visible at a time.
        videoHolder.ivUnSelect.setVisibility(item.selected ? View.GONE : View.VISIBLE);
    }

    /** A day's header: only its date text. */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView txtDate;

        public HeaderHolder(View itemView) {
            super(itemView);
            txtDate = itemView.findViewById(R.id.txt_date);
        }
    }

    /** One video cell; taps and long presses go to the adapter's listeners. */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public View loutVideo;
        public TextView txtDuration;
        public ImageView ivFav;
        public View llSelect;
        public View ivSelect;
        public View ivUnSelect;

        public VideoHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivimg);
            loutVideo = itemView.findViewById(R.id.lout_video);
            txtDuration = itemView.findViewById(R.id.txt_duration);
            ivFav = itemView.findViewById(R.id.iv_fav_image);
            llSelect = itemView.findViewById(R.id.ll_select);
            ivSelect = itemView.findViewById(R.id.iv_select);
            ivUnSelect = itemView.findViewById(R.id.iv_un_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after the cells exist.
                    // Unlike PhotoAdapter's, these listeners belong to one instance.
                    if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickListener.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        longClickListener.onItemLongClick(getAdapterPosition(), v);
                    }
                    // Consumes the long press even when nothing listens, so no tap follows it.
                    return true;
                }
            });
        }
    }
}
