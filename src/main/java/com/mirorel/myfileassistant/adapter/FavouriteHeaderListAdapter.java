/*
 * Shows the folder trail of FavouriteActivity as a row of headers, one per entry in paths, and
 * lets a tap on a header go back to that level. The first entry is labelled by what it is:
 * internal storage, the downloads folder, the favourites label or, for anything else, the SD card.
 * Later entries show only their last path segment. A tap reaches FavouriteActivity through the
 * static headerClickListener, trims its pathList to the tapped depth, clears favouriteList and
 * loads the new last path. The activity's pathList is expected to hold the same entries in the
 * same order as paths.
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
import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;
import com.mirorel.myfileassistant.Ui.activity.FavouriteHeaderClickHandler;

import views.ViewInflater;

import java.io.File;
import java.util.ArrayList;

public class FavouriteHeaderListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * This field is static, so a single listener is shared by every instance, and a null listener
     * makes header taps do nothing.
     */
    public static OnHeaderClickListener headerClickListener;
    /**
     * The constructor keeps the caller's list itself, so later changes to it appear after a notify
     * call.
     */
    public ArrayList<String> paths;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.paths.size();
    }

    public interface OnHeaderClickListener {
    }

    public FavouriteHeaderListAdapter(Context context, ArrayList<String> list) {
        this.paths = new ArrayList<>();
        this.context = context;
        this.paths = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent,R.layout.item_header_list, parent, false));
    }

    @Override 
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder myViewHolder = (ViewHolder) holder;


        // Only the first entry gets a descriptive label. It is compared, ignoring case, with the
        // external storage root (for example "/storage/emulated/0") and then with that root plus
        // "/Download".
        if (position == 0) {
            if (this.paths.get(position).equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                myViewHolder.txtStoragePath.setText(R.string.internal_storage);
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
                myViewHolder.txt_app_name.setOnClickListener(new InternalStorageNameClickListener( position));
                myViewHolder.txt_app_name.setOnClickListener(new InternalStorageClickListener( position));
            } else if (this.paths.get(position).equalsIgnoreCase(Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DOWNLOADS)) {
                myViewHolder.txtStoragePath.setText(R.string.storage_download);
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
            } else if (this.paths.get(position).equalsIgnoreCase(this.context.getResources().getString(R.string.stoaragefvourites))) {
                myViewHolder.txtStoragePath.setText(this.context.getResources().getString(R.string.stoaragefvourites));
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
                myViewHolder.txt_app_name.setOnClickListener(new FavouritesClickListener(position));
            } else {
                myViewHolder.txtStoragePath.setText(this.context.getResources().getString(R.string.storage_sdcard));
                myViewHolder.txt_app_name.setVisibility(View.VISIBLE);
                myViewHolder.txt_app_name.setOnClickListener(new SdCardNameClickListener(position));
                myViewHolder.txt_app_name.setOnClickListener(new SdCardClickListener(position));
            }
        } else {
            // Deeper entries show only the final name, so "/storage/emulated/0/Music/Rock" shows
            // "Rock". txt_app_name is hidden here and shown in the root branches, and it is set
            // each time because holders are recycled.
            myViewHolder.txtStoragePath.setText(new File(this.paths.get(position)).getName());
            myViewHolder.txt_app_name.setVisibility(View.GONE);
        }

    }


    /**
     * Each of these listeners keeps, in i, the row position it was created with.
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

    class FavouritesClickListener implements View.OnClickListener {
        int i;
        private FavouritesClickListener(int i) {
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
         * The whole row view is the click target, with this holder as its listener.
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
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                FavouriteHeaderClickHandler ha = (FavouriteHeaderClickHandler) headerClickListener;
                // Example: with four entries in pathList and a tap on position 1, the loop removes
                // index 3 and then index 2, stops at size 2, and loads pathList.get(1). A tap on
                // the last header removes nothing and reloads the current folder. The listener
                // must be a FavouriteHeaderClickHandler for the cast above.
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
                ha.activity.favouriteList.clear();
                FavouriteActivity favouriteActivity = ha.activity;
                favouriteActivity.loadFiles(favouriteActivity.pathList.get(favouriteActivity.pathList.size() - 1));
            }
        }
    }
}
