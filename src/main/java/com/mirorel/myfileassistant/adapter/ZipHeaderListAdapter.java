package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

import java.io.File;
import java.util.ArrayList;

import app.callback.ZipHeaderCallback;
import views.ViewInflater;

/**
 * The breadcrumb of OpenZipFileActivity: entry 0 is the folder archives are extracted into, the later
 * entries the folders of the archive the user opened. A tap goes back to that folder.
 */
public class ZipHeaderListAdapter extends RecyclerView.Adapter<ZipHeaderListAdapter.ViewHolder> {
    /** Shared by every instance; it must be a ZipHeaderCallback, whose activity the tap goes to. */
    public static HeaderListener clickListener;
    public Context context;
    public ArrayList<String> paths;

    /**
     * Has no methods; the tap handler casts the listener to ZipHeaderCallback to reach its
     * activity.
     */
    public interface HeaderListener {
    }

    /** Keeps the activity's path list by reference. */
    public ZipHeaderListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_header_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the last path segment is shown, for example "/sdcard/Unzip/photos" shows as
        // "photos".
        holder.path.setText(new File(paths.get(position)).getName());
        // The app name label appears only on the first crumb.
        holder.appName.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    /** Holds the crumb views; a tap drops the crumbs after it and shows its folder. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView path;
        public final TextView appName;

        public ViewHolder(View view) {
            super(view);
            path = view.findViewById(R.id.txt_storage_path);
            appName = view.findViewById(R.id.txt_app_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (clickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            OpenZipFileActivity activity = ((ZipHeaderCallback) clickListener).activity;
            // Keeps entries 0 to position. With 4 entries, a tap at position 1 removes entries 3
            // and 2 and leaves 2. A tap on the last crumb removes nothing and only browses again.
            while (activity.pathList.size() > position + 1) {
                activity.pathList.remove(activity.pathList.size() - 1);
            }
            // Runs only after the list is trimmed, so browse sees the shortened path list.
            activity.browse();
        }
    }
}
