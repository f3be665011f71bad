/*
 * Shows sticker images stored in the app's assets and adds the tapped one to the sticker panel of
 * the owning StickerActivity. collectPaths fills the paths list from a chosen asset folder. Each
 * bound cell decodes its image from that path and keeps the path as the view's tag. One shared
 * click listener reads that tag back, opens the asset again and hands its bitmap to the panel.
 */
package app.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.StickerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public StickerActivity activity;
    /**
     * Shared by all cells; it needs no position because each view carries its asset path as its
     * tag.
     */
    public StickerClickListener clickListener = new StickerClickListener();
    public List<String> paths = new ArrayList<>();

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img);
        }
    }

    public final class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            StickerActivity activity = StickerAdapter.this.activity;
            String str = (String) view.getTag();
            Objects.requireNonNull(activity);
            try {
                // Any failure here is swallowed, so the tap adds nothing; this covers an
                // unreadable asset and a drawable that is not a BitmapDrawable.
                activity.stickerPanel.addBitmap(((BitmapDrawable) Drawable.createFromStream(activity.getAssets().open(str), null)).getBitmap());
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerViewHolder(ViewInflater.inflate(viewGroup, R.layout.view_sticker_item, viewGroup, false));
    }

    public StickerAdapter(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
        this.paths = new ArrayList<>();
    }

    // Walks the asset folder recursively and collects every file entry.
    public final boolean collectPaths(String str) {
        try {
            String[] list = this.activity.getAssets().list(str);
            // A file lists as empty, so recursing into it returns true without adding anything.
            // Take folder s holding a.png and subfolder b: a.png is recursed into and then added
            // as s/a.png, and b's own files are added during its recursion, but b itself is not
            // added because its name lacks the dot string.
            if (list.length > 0) {
                for (String str2 : list) {
                    // One failed listing anywhere below aborts the whole walk with false, and any
                    // paths already added stay in the list.
                    if (!collectPaths(str + File.separator + str2)) {
                        return false;
                    }
                    if (str2.contains(this.activity.getResources().getString(R.string.dot))) {
                        this.paths.add(str + File.separator + str2);
                    }
                }
            }
            return true;
        } catch (IOException unused) {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        String str = this.paths.get(i);
        try {
            // The drawable is decoded on the main thread at every bind. If the asset is missing,
            // the stack trace is logged and the cell keeps its previous image, tag and listener.
            stickerViewHolder.image.setImageDrawable(Drawable.createFromStream(this.activity.getAssets().open(str), null));
            stickerViewHolder.image.setTag(str);
            stickerViewHolder.image.setOnClickListener(this.clickListener);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
