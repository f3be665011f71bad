package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;

import app.callback.ZipItemToggleListener;
import app.model.FileItem2;
import files.FileExtensions;
import views.ViewInflater;

/**
 * The entries of one folder of an archive in OpenZipFileActivity, one item_storage_list row each,
 * with a check box on the entries that can be picked for extracting. A tap on a folder opens it; a
 * tap on any other entry, or on a check box, goes to the static itemClickListener, which toggles it.
 */
public class ZipStorageAdapter extends RecyclerView.Adapter<ZipStorageAdapter.ViewHolder> {
    /** Shared by every instance, so the last screen that set it receives the taps. */
    public static OnItemToggleListener itemClickListener;
    /**
     * Not read here; rows register no long-click listener.
     */
    public static Callback itemLongClickListener;
    public Context context;
    public ArrayList<FileItem2> items;
    /** Only the list row exists, so this stays unused. */
    public boolean gridMode;

    /** Keeps the caller's list by reference, so its changes show after a notify call. */
    public ZipStorageAdapter(Context context, ArrayList<FileItem2> items, boolean gridMode) {
        this.context = context;
        this.items = items;
        this.gridMode = gridMode;
    }

    /** What a long press reports; entries have no long-press action. */
    public interface Callback {
    }

    public interface OnItemToggleListener {
        void onItemToggled(int position, View view);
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
        // Folders show an empty type; other entries show the extension FileExtensions takes from
        // the name.
        holder.type.setText(item.isDirectory ? "" : FileExtensions.getExtension(item.name));
        holder.icon.setImageResource(item.isDirectory ? R.drawable.ic_folder : R.drawable.ic_all_type);
        // GONE rather than INVISIBLE, so rows without a check box give it no room. Both
        // visibilities are set on every bind because holders are reused for other entries.
        holder.check.setVisibility(item.selectable ? View.VISIBLE : View.GONE);
        holder.checked.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
    }

    /** Holds the row views and routes the taps. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final TextView type;
        public final AppCompatImageView icon;
        public final View check;
        public final View checked;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txt_folder_name);
            type = view.findViewById(R.id.txt_mime_type);
            icon = view.findViewById(R.id.iv_folder);
            check = view.findViewById(R.id.ll_check);
            checked = view.findViewById(R.id.iv_check);
            // The row and the check box share this handler; onClick tells them apart by the view
            // passed in.
            view.setOnClickListener(this);
            check.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes while the row is being removed or its data is changing. Taps
            // before a listener is set are dropped too.
            if (itemClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            FileItem2 item = items.get(position);
            // A folder's check box still toggles instead of opening. Opening needs
            // itemClickListener to be a ZipItemToggleListener, or the cast throws
            // ClassCastException.
            if (item.isDirectory && v != check) {
                ((ZipItemToggleListener) itemClickListener).activity.openFolder(item.name);
            } else {
                itemClickListener.onItemToggled(position, v);
            }
        }
    }
}
