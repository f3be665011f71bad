/*
 * Keeps selection state in the FileItem2 objects of the activity's list: a long press sets
 * selectable on every item, a tap in that state flips isSelected, and each change is followed by
 * notifyDataSetChanged and then activity.updateSelectionState. Outside selection mode a tap opens
 * nothing directly but passes a ZipOpenCallback with the tapped position to
 * AdManager.showDialogInterstitial.
 */
package com.mirorel.myfileassistant.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ZipActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.ads.AdManager;
import app.callback.ZipOpenCallback;
import app.model.FileItem2;
import files.FileExtensions;
import views.ViewInflater;

/**
 * The archive list of ZipActivity, one item_storage_list row a ZIP file: name, size, date and type.
 * A tap opens the archive in OpenZipFileActivity, or in selection mode toggles it; a long press
 * starts selection mode with the pressed archive selected.
 */
public class ZipListAdapter extends RecyclerView.Adapter<ZipListAdapter.ViewHolder> {
    public final ZipActivity activity;
    public final ArrayList<FileItem2> items;

    /** Keeps the activity's list by reference, so its changes show after a notify call. */
    public ZipListAdapter(ZipActivity activity, ArrayList<FileItem2> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_storage_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FileItem2 item = items.get(position);
        holder.name.setText(item.name);
        // Size and date come from the FileItem2 fields, not from the file on disk; a null date
        // leaves the date text empty.
        holder.size.setText(FileExtensions.formatSize(item.size));
        holder.date.setText(item.date == null ? "" : new SimpleDateFormat(activity.getString(R.string.key_date_formate)).format(item.date));
        // The type label is the name's extension as FileExtensions.getExtension returns it.
        holder.label.setText(FileExtensions.getExtension(item.name));
        holder.icon.setImageResource(R.drawable.ic_zip);
        // selectable is the list-wide selection-mode flag; isSelected marks this row.
        holder.check.setVisibility(item.selectable ? View.VISIBLE : View.GONE);
        holder.checked.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
        holder.favourite.setVisibility(item.isFavourite ? View.VISIBLE : View.GONE);
    }

    /** Holds the row views and routes taps and long presses. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView name;
        public final TextView size;
        public final TextView date;
        public final TextView label;
        public final AppCompatImageView icon;
        public final View check;
        public final View checked;
        public final View favourite;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_folder_name);
            size = view.findViewById(R.id.txt_folder_item);
            date = view.findViewById(R.id.txt_date_time);
            label = view.findViewById(R.id.txt_mime_type);
            icon = view.findViewById(R.id.iv_folder);
            check = view.findViewById(R.id.ll_check);
            checked = view.findViewById(R.id.iv_check);
            favourite = view.findViewById(R.id.iv_fav_other_file);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            FileItem2 item = items.get(position);
            if (item.selectable) {
                item.isSelected = !item.isSelected;
                // The whole list is redrawn although only this row changed, and the activity is
                // told only after the flag and rows are current.
                notifyDataSetChanged();
                activity.updateSelectionState();
                return;
            }
            // The position is captured at tap time and handed to ZipOpenCallback along with the
            // activity.
            AdManager.showDialogInterstitial(activity, new ZipOpenCallback(activity, position));
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            // Still returns true, so the press is consumed even when the row is gone.
            if (position == RecyclerView.NO_POSITION) return true;
            // The pressed row is selected, and rows selected earlier stay selected since only
            // selectable is set on the others; a long press on row 2 of 5 makes all 5 selectable
            // with row 2 checked.
            items.get(position).isSelected = true;
            for (FileItem2 item : items) {
                item.selectable = true;
            }
            notifyDataSetChanged();
            activity.updateSelectionState();
            return true;
        }
    }
}
