/*
 * Rows draw from the activity's ApkItem list, and each item carries its own selection flags, so
 * the adapter keeps no selection state of its own. Every bind parses the archive with
 * PackageManager to get the label, but the icon is stored back into the item and reused on later
 * binds. Each tap or long press first changes the item flags, then calls notifyDataSetChanged so
 * every row redraws, and then calls activity.updateSelectionState so the activity can reflect the
 * new selection.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.ApkActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.model.ApkItem;
import app.util.MiscHelpers;
import app.util.PathUtils;
import files.FileExtensions;
import views.ViewInflater;

/**
 * The APK list of ApkActivity, one item_storage_list row a file: the app's icon and label as
 * PackageManager reads them from the archive (the APK icon and the extension when it cannot be read),
 * the file name, size and date. A tap opens the file for installing, or in selection mode toggles it;
 * a long press starts selection mode with the pressed file selected.
 */
public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.ViewHolder> {
    /**
     * Used for resources, the PackageManager, starting the chooser and reporting selection
     * changes.
     */
    public final ApkActivity activity;
    public final ArrayList<ApkItem> items;

    /** Keeps the activity's list by reference, so its changes show after a notify call. */
    public ApkAdapter(ApkActivity activity, ArrayList<ApkItem> items) {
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
        ApkItem item = items.get(position);
        holder.name.setText(item.name);
        holder.size.setText(FileExtensions.formatSize(item.size));
        // A null date leaves the field empty, and the pattern comes from a string resource, so a
        // new formatter is built on each bind.
        holder.date.setText(item.date == null ? "" : new SimpleDateFormat(activity.getString(R.string.key_date_formate)).format(item.date));
        PackageManager packageManager = activity.getPackageManager();
        // The archive is parsed again on each bind, and the result is null when the file cannot be
        // read as a package, which leads to the extension branch below.
        PackageInfo info = packageManager.getPackageArchiveInfo(item.path, 0);
        ApplicationInfo app = info == null ? null : info.applicationInfo;
        if (app != null) {
            // The archive's resources are read from its own path.
            app.sourceDir = item.path;
            app.publicSourceDir = item.path;
            // The icon is cached on the item, so the first bind pays for loading it. The label is
            // not cached and is loaded on every bind.
            if (item.icon == null) {
                item.icon = app.loadIcon(packageManager);
            }
            holder.label.setText(app.loadLabel(packageManager));
        } else {
            holder.label.setText(FileExtensions.getExtension(item.name));
        }
        // This covers both the unreadable-archive case and an icon that failed to load.
        if (item.icon != null) {
            holder.icon.setImageDrawable(item.icon);
        } else {
            holder.icon.setImageResource(R.drawable.ic_apk_home);
        }
        // All three views are set in both directions because recycled holders keep the visibility
        // from their previous row.
        holder.check.setVisibility(item.selectionMode ? View.VISIBLE : View.GONE);
        holder.checked.setVisibility(item.selected ? View.VISIBLE : View.GONE);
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
            // The position is lost when the row was removed or is waiting for a layout pass, and
            // the tap is then dropped.
            if (position == RecyclerView.NO_POSITION) return;
            ApkItem item = items.get(position);
            // In selection mode a tap toggles only this item, and the file is not opened.
            if (item.selectionMode) {
                item.selected = !item.selected;
                notifyDataSetChanged();
                activity.updateSelectionState();
                return;
            }
            File file = new File(item.path);
            // The authority is the package name followed by a string resource, and it has to match
            // the declared FileProvider, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + activity.getString(R.string.tag_provider), file);
            Intent intent = MiscHelpers.createActionIntent(Intent.ACTION_VIEW);
            // The read grant lets the receiving app open the content URI.
            PathUtils.setDataAndType(file, intent, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Open with"));
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true even without a position consumes the press, so no click follows it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // A long press sets the item as selected rather than toggling it, so pressing an
            // already selected row keeps it selected.
            items.get(getAdapterPosition()).selected = true;
            for (ApkItem item : items) {
                item.selectionMode = true;
            }
            notifyDataSetChanged();
            activity.updateSelectionState();
            return true;
        }
    }
}
