/*
 * Lists the sticker categories, which are the asset folders found under the folder named by the
 * stickerassets string. Tapping one switches the owning StickerActivity to that category's
 * stickers. The constructor walks the assets once through collectTypes, filling paths with folder
 * entries and counts with the size of the listing each came from. Binding derives a capitalized
 * name from the second path segment, picks a matching icon, and tags the row with its path and
 * count. The shared click listener reads those tags, sets the activity's title text, and refills
 * the activity's StickerAdapter through collectPaths before notifying it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.StickerActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class StickerTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public StickerActivity activity;
    /**
     * One listener serves every row; each row's path and count travel in view tags keyed by
     * TAG_STICKERS_PATH and TAG_STICKERS_COUNT.
     */
    public StickerTypeClickListener clickListener = new StickerTypeClickListener();
    /**
     * Indexed by an entry's position within its own folder listing.
     */
    public int[] counts;
    public ArrayList<String> paths = new ArrayList<>();

    public class StickerTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public LinearLayout item;

        public StickerTypeViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.icon);
            this.label = (TextView) view.findViewById(R.id.text);
            this.item = (LinearLayout) view.findViewById(R.id.lout_item);
        }
    }

    public final class StickerTypeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            StickerActivity activity = StickerTypeAdapter.this.activity;
            String str = (String) view.getTag(R.id.TAG_STICKERS_PATH);
            int intValue = ((Integer) view.getTag(R.id.TAG_STICKERS_COUNT)).intValue();
            Objects.requireNonNull(activity);
            try {
                int length = activity.getAssets().list(str).length;
            } catch (Exception unused) {
            }
            activity.stickersList.setVisibility(View.GONE);
            activity.stickersTypeList.setVisibility(View.VISIBLE);
            TextView textView = activity.themeNameText;
            StringBuilder sb = new StringBuilder();
            // The category name is the second segment of the path split on the separator, with its
            // first character upper-cased; for root/animal this gives Animal. A path with fewer
            // than two segments, or an empty second segment, throws here.
            sb.append(String.valueOf(str.split(File.separator)[1].charAt(0)).toUpperCase());
            sb.append(str.split(File.separator)[1].subSequence(1, str.split(File.separator)[1].length()));
            textView.setText(sb.toString());
            StickerAdapter stickerAdapter = activity.stickerTypeAdapter;
            // The sticker list is cleared before collecting, so the new category replaces the old
            // one rather than adding to it; notifyDataSetChanged then redraws from the refilled
            // paths.
            stickerAdapter.paths.clear();
            stickerAdapter.collectPaths(str);
            stickerAdapter.notifyDataSetChanged();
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
        return new StickerTypeViewHolder(ViewInflater.inflate(viewGroup, R.layout.view_sticker_type_item, viewGroup, false));
    }

    public StickerTypeAdapter(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
        // Filled immediately, so getItemCount is already correct when the adapter is attached.
        collectTypes(stickerActivity.getResources().getString(R.string.stickerassets));
    }

    // Walks the asset folder recursively and collects every folder entry with its sibling count.
    public final boolean collectTypes(String str) {
        try {
            String[] list = this.activity.getAssets().list(str);
            if (list.length > 0) {
                // Created only for the first non-empty listing, the top-level one, so its length
                // is that listing's size plus one.
                if (this.counts == null) {
                    this.counts = new int[(list.length + 1)];
                }
                for (int i = 0; i < list.length; i++) {
                    String str2 = list[i];
                    // Children are walked before the entry itself is checked, so a nested folder
                    // is added before its parent; a failed listing below returns false at once.
                    if (!collectTypes(str + File.separator + str2)) {
                        return false;
                    }
                    // An entry whose name lacks the dot string counts as a folder. In a listing of
                    // three folders, each one added sets counts[i] = 3 at its own index i.
                    if (!str2.contains(this.activity.getResources().getString(R.string.dot))) {
                        this.paths.add(str + File.separator + str2);
                        this.counts[i] = list.length;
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
        StickerTypeViewHolder stickerTypeViewHolder = (StickerTypeViewHolder) viewHolder;
        String str = this.paths.get(i);
        StringBuilder sb = new StringBuilder();
        // The label is built the same way as in the click listener, so the name shown in the row
        // matches the title set on tap.
        sb.append(String.valueOf(str.split(File.separator)[1].charAt(0)).toUpperCase());
        sb.append(str.split(File.separator)[1].subSequence(1, str.split(File.separator)[1].length()));
        String sb2 = sb.toString();
        // Names are matched against the key strings ignoring case. A name that matches none leaves
        // the icon unchanged, which on a recycled row is the previous category's icon.
        if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_animal))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_animal_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_emoji))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_emoji_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_face))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_face_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_gesture))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_gesture_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_group))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_group_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_heart))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_heart_unselect));
        } else if (sb2.equalsIgnoreCase(this.activity.getResources().getString(R.string.key_symbol))) {
            stickerTypeViewHolder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_symbol_unselect));
        }
        stickerTypeViewHolder.label.setText(sb2);
        stickerTypeViewHolder.item.setTag(R.id.TAG_STICKERS_PATH, this.paths.get(i));
        // Boxed as an Integer because the click listener casts the tag back to Integer.
        stickerTypeViewHolder.item.setTag(R.id.TAG_STICKERS_COUNT, Integer.valueOf(this.counts[i]));
        stickerTypeViewHolder.item.setOnClickListener(this.clickListener);
    }
}
