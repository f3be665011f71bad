/*
 * Shows the folder trail of StorageActivity as a row of headers, one per entry in paths, and lets
 * a tap on a header return to that folder. The first entry is labelled internal storage,
 * downloads, favourites or SD card according to which root it matches, and later entries show
 * their last path segment. A tap reaches StorageActivity through the static headerClickListener,
 * cuts its pathList back to the tapped depth, clears fileList and loads the path that is now last.
 * The activity's pathList and this adapter's paths must list the same folders in the same order.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.StorageActivity;
import com.mirorel.myfileassistant.Ui.activity.StorageHeaderClickHandler;

import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;

public class HeaderListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This field is static, so one listener serves every instance, and header taps do nothing
     * while it is null.
     */
    public static OnHeaderClickListener headerClickListener;
    /**
     * The constructor keeps the caller's list itself rather than a copy.
     */
    public ArrayList<String> paths;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.paths.size();
    }

    public interface OnHeaderClickListener {
    }

    public HeaderListAdapter(Context context, ArrayList<String> arrayList) {
        this.paths = new ArrayList<>();
        this.context = context;
        this.paths = arrayList;
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent,R.layout.item_header_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder myViewHolder = (ViewHolder) holder;
        // Only the root entry is matched against known locations, ignoring case. It is checked
        // first against the external storage root, then against that root plus the separator and
        // "Download", and then against the stoaragefvourites label text.
        if (position == 0) {
           if (this.paths.get(position).equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                myViewHolder.txtStoragePath.setText(this.context.getResources().getString(R.string.internal_storage));
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
                myViewHolder.txt_app_name.setOnClickListener(new InternalStorageNameClickListener(position));
                // For the internal storage and SD card roots, listeners go on txtStoragePath and
                // txt_app_name; the downloads and favourites roots get none here.
                myViewHolder.txtStoragePath.setOnClickListener(new InternalStorageClickListener(position));

            } else if (this.paths.get(position).equalsIgnoreCase(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS)) {
                myViewHolder.txtStoragePath.setText(R.string.storage_download);
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
            } else if (this.paths.get(position).equalsIgnoreCase(this.context.getResources().getString(R.string.stoaragefvourites))) {
                myViewHolder.txtStoragePath.setText(this.context.getResources().getString(R.string.stoaragefvourites));
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.txtStoragePath.setText(this.context.getResources().getString(R.string.storage_sdcard));
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
                myViewHolder.txtStoragePath.setOnClickListener(new SdCardNameClickListener( position));
                myViewHolder.txt_app_name.setOnClickListener(new SdCardClickListener( position));
            }
        } else {
            // Deeper entries show only the final name, so "/storage/emulated/0/Music" shows
            // "Music". Both branches set txt_app_name's visibility because recycled holders keep
            // the last bind's state.
            myViewHolder.txtStoragePath.setText(new File(this.paths.get(position)).getName());
            myViewHolder.txt_app_name.setVisibility(View.GONE);
        }

    }

    /**
     * Each of these listeners keeps, in i, the row position it was bound with.
     */
    class InternalStorageClickListener implements View.OnClickListener {
        int i;

        private InternalStorageClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View view) {

        }
    }

    class InternalStorageNameClickListener implements View.OnClickListener {
        int i;

        private InternalStorageNameClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View view) {

        }
    }

    class SdCardClickListener implements View.OnClickListener {
        int i;
        private SdCardClickListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View view) {

        }
    }

    class SdCardNameClickListener implements View.OnClickListener {
        int i;
        private SdCardNameClickListener(int i) {
            this.i = i;
        }
        @Override
        public void onClick(View view) {
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_right)
        public AppCompatImageView iv_right;

        @BindView(R.id.txt_storage_path)
        public AppCompatTextView txtStoragePath;

        @BindView(R.id.txt_app_name)
        public AppCompatTextView txt_app_name;

        /**
         * The whole row is the click target, handled by this holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (headerClickListener != null) {
                int adapterPosition = getAdapterPosition();
                // The listener must be a StorageHeaderClickHandler, because its activity is
                // reached through this cast.
                StorageHeaderClickHandler ha = (StorageHeaderClickHandler) headerClickListener;

                // Skips the click when the position is past the end of pathList or is the pending
                // NO_POSITION (-1), for which the loop would empty the list.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < ha.activity.pathList.size()) {
                    // Example: with three entries in pathList and a tap on position 0, the loop
                    // removes index 2 and then index 1, stops at size 1, and loads the root that
                    // remains.
                    int size = ha.activity.pathList.size();
                    // Drop every path after the clicked header entry
                    while (true) {
                        int size2 = size - 1;
                        if (size <= adapterPosition + 1) {
                            break;
                        }
                        ha.activity.pathList.remove(size2);
                        size = size2;
                    }
                    // fileList is emptied before loadFiles is called for the folder that is now
                    // last.
                    ha.activity.fileList.clear();
                    StorageActivity favouriteActivity = ha.activity;
                    favouriteActivity.loadFiles(favouriteActivity.pathList.get(favouriteActivity.pathList.size() - 1));
                }
            }
        }
    }
}
