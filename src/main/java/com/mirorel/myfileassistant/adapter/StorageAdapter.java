/*
 * Each instance serves one list and one layout mode: getItemViewType turns gridMode into the view
 * type, onCreateViewHolder inflates the matching layout and has the holder look up that layout's
 * view ids, and onBindViewHolder fills the shared field names from the FileItem2 and the file on
 * disk. Icons are chosen from isDirectory first, then from the mime type. Taps and long presses
 * reach the one listener set on this instance.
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

import app.model.FileItem2;
import files.FileExtensions;
import views.ViewInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Rows of the storage browser, one FileItem2 each, drawn as a list row (item_storage_list) or as a
 * grid cell (item_storage_grid). Folders show how many entries they hold, files their size; images
 * and videos get a thumbnail. The check mark shows once the list is in selection mode.
 */
public class StorageAdapter extends RecyclerView.Adapter<StorageAdapter.ViewHolder> {

    /**
     * Taps and long presses on a row, with the row's position in items.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position, View view);
    }

    public Context context;
    /** The caller's list, kept by reference; the caller notifies after changing it. */
    public ArrayList<FileItem2> items;
    /**
     * Read on every getItemViewType call, so after changing it the caller must notify the adapter;
     * rebound rows then get new holders of the other layout.
     */
    public boolean gridMode;
    /**
     * One per instance, unlike the static listeners of the other adapters; while null, taps and
     * long presses are ignored.
     */
    public OnItemClickListener listener;

    public StorageAdapter(Context context, ArrayList<FileItem2> items, boolean gridMode) {
        this.context = context;
        this.items = items;
        this.gridMode = gridMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type; the type encodes the layout, not the kind of file.
        return gridMode ? 1 : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, viewType == 1 ? R.layout.item_storage_grid : R.layout.item_storage_list, parent, false), viewType == 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem2 item = items.get(position);
        File file = new File(item.path);
        holder.name.setText(item.name);
        // The pattern comes from a string resource and the formatter is built on each bind;
        // File.lastModified returns 0 for a missing file, which formats as the epoch.
        holder.date.setText(new SimpleDateFormat(context.getString(R.string.key_date_formate)).format(file.lastModified()));
        // Reset both views first: holders are recycled, and one that last showed a thumbnail would
        // otherwise keep its icon hidden.
        holder.thumbCard.setVisibility(View.GONE);
        holder.icon.setVisibility(View.VISIBLE);
        // A null mime type becomes empty, so it matches none of the checks below and gets the
        // generic icon.
        String type = item.mimeType == null ? "" : item.mimeType;
        if (item.isDirectory) {
            // listFiles returns null for an unreadable folder, counted as 0; a folder with 3
            // entries shows "3 " followed by the item string.
            File[] children = file.listFiles();
            holder.info.setText((children == null ? 0 : children.length) + " " + context.getString(R.string.item));
            holder.icon.setImageResource(R.drawable.ic_folder);
        } else {
            holder.info.setText(FileExtensions.formatSize(file.length()));
            // Prefix checks match types such as "image/jpeg" or "video/mp4"; the later contains
            // checks match "application/zip" and "application/pdf", and the first branch that
            // matches wins.
            if (type.startsWith("image") || type.startsWith("video")) {
                holder.icon.setVisibility(View.GONE);
                holder.thumbCard.setVisibility(View.VISIBLE);
                Glide.with(context).load(file).placeholder(type.startsWith("image") ? R.drawable.image_placeholder : R.drawable.video_placeholder).into(holder.thumb);
            } else if (type.startsWith("audio")) {
                holder.icon.setImageResource(R.drawable.music_placeholder);
            } else if (type.contains("zip")) {
                holder.icon.setImageResource(R.drawable.ic_zip);
            } else if (type.contains("pdf")) {
                holder.icon.setImageResource(R.drawable.ic_pdf);
            } else {
                holder.icon.setImageResource(R.drawable.ic_all_type);
            }
        }
        holder.favourite.setVisibility(item.isFavourite ? View.VISIBLE : View.GONE);
        holder.checkArea.setVisibility(item.selectable ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the views of either row layout under one set of names.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView name;
        public TextView info;
        public TextView date;
        public ImageView icon;
        public View thumbCard;
        public ImageView thumb;
        public ImageView favourite;
        public View checkArea;
        public ImageView check;

        public ViewHolder(View view, boolean grid) {
            super(view);
            name = view.findViewById(grid ? R.id.txt_folder_name_grid : R.id.txt_folder_name);
            info = view.findViewById(grid ? R.id.txt_mime_type_grid : R.id.txt_folder_item);
            date = view.findViewById(grid ? R.id.txt_date_grid : R.id.txt_date_time);
            icon = view.findViewById(grid ? R.id.iv_folder_grid : R.id.iv_folder);
            // In the list layout thumbCard and thumb are the same iv_image view, so hiding
            // thumbCard hides the thumbnail itself; in the grid layout thumbCard is the separate
            // card_view_image view.
            thumbCard = view.findViewById(grid ? R.id.card_view_image : R.id.iv_image);
            thumb = view.findViewById(R.id.iv_image);
            favourite = view.findViewById(grid ? R.id.iv_fav_image_file : R.id.iv_fav_file);
            checkArea = view.findViewById(grid ? R.id.ll_check_grid : R.id.ll_check);
            check = view.findViewById(grid ? R.id.iv_check_grid : R.id.iv_check);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemLongClick(getAdapterPosition(), v);
            }
            // Consumes the long press so no tap follows it.
            return true;
        }
    }
}
