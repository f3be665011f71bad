/*
 * Binds a mixed list of date headers, media thumbnails and null placeholders to a RecyclerView,
 * picking a view type per entry and loading thumbnails with Glide at a size derived from the
 * screen. Header rows turn their stored date into a relative label and pass select-all or
 * unselect-all clicks to the item click listener. Thumbnail clicks and long clicks read
 * PhotoSelectionFragment.selectedItems, update the shared SharedFileLists.fileItems selection,
 * refresh the selected-count text in SelectImagesActivity, post a FilterEvent and redraw the
 * fragment's photo adapter. The host, listener and long-click fields must hold the concrete bridge
 * types the holders cast them to before any row is clicked.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.Gallery.activity.SelectImagesActivity;
import com.mirorel.myfileassistant.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.event.FilterEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;

import app.gallery2.AlbumCallbackBridge;
import app.gallery2.AlbumItemBridge;
import app.gallery2.PhotoSelectionClickListener;
import app.gallery2.PhotoSelectionFragment;

import app.core.BusManager;
import app.core.SharedFileLists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class GalleryAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public GalleryHost host;
    /**
     * The constructor replaces this with the caller's list. Only the reference is stored, so later
     * changes to that list show here once the adapter is notified.
     */
    public List<Object> items = new ArrayList();
    public Context context;
    public ItemClickListener itemClickListener;
    public LongClickHost longClickHost;
    /**
     * Date.getYear counts from 1900, so adding 1900 gives the full year as text. Header labels
     * that contain it lose their year suffix when bound.
     */
    public String currentYear = String.valueOf((new Date().getYear() + 1900));
    /**
     * Pixel size that photo thumbnails are decoded at. It is set once in the constructor from the
     * screen metrics.
     */
    public int thumbWidth, thumbHeight;

    /**
     * Declares no methods. The header button listeners cast the stored instance to
     * PhotoSelectionClickListener before calling it.
     */
    public interface ItemClickListener {
    }

    /**
     * Declares no methods. onLongClick casts the stored instance to AlbumItemBridge to reach its
     * owner fragment.
     */
    public interface LongClickHost {
    }

    /**
     * The context must be an Activity, because the screen metrics are read through its window
     * manager. A context of any other kind makes the cast throw.
     */
    public GalleryAdapter3(Context context, List<Object> list) {
        this.context = context;
        this.items = list;
        int padding = context.getResources().getDimensionPixelSize(R.dimen._6sdp);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int width = (widthPixels - padding) / 4;
        int heightPixels = displayMetrics.heightPixels;
        // Thumbnails are 19% of screen width by 11% of screen height, truncated by the int cast.
        // For example, a 1080 by 2400 screen gives 205.2 and 264.0, so the size is 205 by 264
        // pixels.
        this.thumbWidth = (int) ((((float) widthPixels) * 19.0f) / 100.0f);
        this.thumbHeight = (int) ((((float) heightPixels) * 11.0f) / 100.0f);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Maps null to 3, a MediaItem to 2 and any other object to 1, which onBindViewHolder then
     * casts to DateHeaderItem. If the lookup throws, for example for an index past the end, the
     * row falls back to the thumbnail type 2.
     */
    @Override
    public int getItemViewType(int i) {
        try {
            if (this.items.get(i) == null) {
                return 3;
            }
            if (this.items.get(i) instanceof MediaItem) {
                return 2;
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    /**
     * Type 3 rows get a bare View with no content, so a null entry takes a slot but shows nothing.
     * Types 1 and 2 inflate the header and thumbnail layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        LayoutInflater.from(viewGroup.getContext());
        if (i == 1) {
            holder = new HeaderViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_image_header, viewGroup, false));
        } else if (i == 2) {
            holder = new ImageViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_image_grid_gallery, viewGroup, false));
        } else {
            holder = new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
            };
        }
        return holder;
    }

    /**
     * Recomputes the view type from the current items, then binds either a header or a thumbnail.
     * Type 3 placeholders match neither branch and are left as they are.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemViewType = getItemViewType(i);
        if (itemViewType == 1) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            DateHeaderItem dateHeaderItem = (DateHeaderItem) this.items.get(i);
            // The pattern comes from a string resource. Each DateHeaderItem.date must be written
            // in that same pattern for the today, yesterday and two-days-ago matches to succeed.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(this.context.getString(R.string.key_date_formate10));
            String format = simpleDateFormat.format(Calendar.getInstance().getTime());
            Calendar instance = Calendar.getInstance();
            // Field 5 is Calendar.DAY_OF_MONTH, and add carries into the month and year, so on the
            // first of a month this lands on the last day of the previous month. The second add
            // steps back one more day.
            instance.add(5, -1);
            instance.getTime();
            String format2 = simpleDateFormat.format(instance.getTime());
            instance.add(5, -1);
            String format3 = simpleDateFormat.format(instance.getTime());
            // The checks run in order and the first match wins. equalsIgnoreCase tolerates case
            // differences, such as in month names.
            if (format.equalsIgnoreCase(dateHeaderItem.date)) {
                headerViewHolder.dateText.setText(this.context.getString(R.string.tag_today));
            } else if (format2.equalsIgnoreCase(dateHeaderItem.date)) {
                headerViewHolder.dateText.setText(this.context.getString(R.string.tag_yesterday));
            } else if (format3.equalsIgnoreCase(dateHeaderItem.date)) {
                headerViewHolder.dateText.setText(this.context.getString(R.string.tag_2_days_ago));
            } else if (dateHeaderItem.date.contains(this.currentYear)) {
                // Drop the year part for dates in the current year
                String label = dateHeaderItem.date;
                // Keeps the text before the last comma. The year match is a plain contains, so it
                // hits the year digits anywhere in the label. lastIndexOf gives -1 when there is
                // no comma and substring(0, -1) then throws, so such labels need a comma.
                headerViewHolder.dateText.setText(label.substring(0, label.lastIndexOf(",")));
            } else {
                headerViewHolder.dateText.setText(dateHeaderItem.date);
            }
            // Not selectable hides both buttons, checked shows only unselect-all, and any other
            // state shows only select-all. At most one button is visible at a time.
            if (!dateHeaderItem.selectable) {
                headerViewHolder.selectAllButton.setVisibility(View.GONE);
                headerViewHolder.unselectAllButton.setVisibility(View.GONE);
            } else if (dateHeaderItem.checked) {
                headerViewHolder.selectAllButton.setVisibility(View.GONE);
                headerViewHolder.unselectAllButton.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.selectAllButton.setVisibility(View.VISIBLE);
                headerViewHolder.unselectAllButton.setVisibility(View.GONE);
            }
            // The position is fixed when the row is bound. Both buttons send it, together with the
            // pressed view, to the same onItemClick, so the receiver tells select from unselect by
            // the view. itemClickListener must be a PhotoSelectionClickListener, or the cast
            // throws on click.
            headerViewHolder.selectAllButton.setOnClickListener(new View.OnClickListener() {
                public final int position;

                {
                    this.position = i;
                }

                @Override
                public final void onClick(View view) {
                    ((PhotoSelectionClickListener) GalleryAdapter3.this.itemClickListener).onItemClick(this.position, view);
                }
            });
            headerViewHolder.unselectAllButton.setOnClickListener(new View.OnClickListener() {
                public final int position;

                {
                    this.position = i;
                }

                @Override
                public final void onClick(View view) {
                    ((PhotoSelectionClickListener) GalleryAdapter3.this.itemClickListener).onItemClick(this.position, view);
                }
            });
            return;
        } else if (itemViewType == 2) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            MediaItem mediaItem = (MediaItem) this.items.get(i);
            int i3 = mediaItem.mediaType;
            // Hiding first stops a reused holder that last showed a video from keeping its overlay
            // on a photo.
            imageViewHolder.videoLayout.setVisibility(View.GONE);
            if (i3 == 1) {
                // Photos (type 1) are decoded at the computed thumbnail size, center-cropped and
                // shown without animation. Media types other than 1 and 3 start no load here.
                Glide.with(this.context).load(mediaItem.path).dontAnimate().override(this.thumbWidth, this.thumbHeight).apply(new RequestOptions().centerCrop()).into(imageViewHolder.thumbnail);
            } else if (i3 == 3) {
                // Videos (type 3) load from the same path with every disk cache strategy on, and
                // without the thumbnail size override.
                Glide.with(this.context).load(mediaItem.path).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageViewHolder.thumbnail);
                // videoLayout is hidden above for every item and shown again only for videos.
                imageViewHolder.videoLayout.setVisibility(View.VISIBLE);
                imageViewHolder.durationText.setText(mediaItem.duration);
            }
            // In selection mode the unselect icon stays hidden, and the check icon and its layout
            // follow the selected flag. Outside selection mode all three are hidden.
            if (mediaItem.selectionMode) {
                imageViewHolder.unselectIcon.setVisibility(View.GONE);
                if (mediaItem.selected) {
                    imageViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    imageViewHolder.selectLayout.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.selectIcon.setVisibility(View.GONE);
                    imageViewHolder.selectLayout.setVisibility(View.GONE);
                }
            } else {
                imageViewHolder.selectIcon.setVisibility(View.GONE);
                imageViewHolder.selectLayout.setVisibility(View.GONE);
                imageViewHolder.unselectIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cancels the holder's pending Glide load and releases its image, so a late result for an old
     * item cannot land on the reused view.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ImageViewHolder) {
            Glide.with(this.context).clear(((ImageViewHolder) viewHolder).thumbnail);
        }
    }

    /**
     * Clicks read PhotoSelectionFragment.selectedItems rather than this adapter's items, so the two
     * lists must stay index-aligned.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppCompatImageView selectIcon;
        public AppCompatImageView unselectIcon;
        public TextView durationText;
        public ImageView favIcon;
        public ImageView thumbnail;
        public RelativeLayout videoLayout;
        public ImageView videoOverlay;
        public RelativeLayout selectLayout;
        public ImageView videoIcon;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.ivimg);
            selectIcon = view.findViewById(R.id.iv_select);
            unselectIcon = view.findViewById(R.id.iv_un_select);
            selectLayout = view.findViewById(R.id.ll_select);
            favIcon = view.findViewById(R.id.iv_fav_image);
            videoIcon = view.findViewById(R.id.iv_video);
            videoLayout = view.findViewById(R.id.lout_video);
            videoOverlay = (ImageView) view.findViewById(R.id.iv_video);
            durationText = view.findViewById(R.id.txt_duration);
            view.findViewById(R.id.ll_main);
            // The whole row takes both click and long click and passes them to this holder.
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        /**
         * Acts only when the clicked item is in selection mode. The host must be an
         * AlbumCallbackBridge, whose owner fragment gives the toast context, the count text and
         * the adapter to redraw. Exceptions are printed and swallowed, such as the
         * IndexOutOfBoundsException when getAdapterPosition returns -1 for a row being removed.
         */
        @Override
        public void onClick(View view) {
            GalleryHost galleryHost = GalleryAdapter3.this.host;
            int position = getAdapterPosition();
            PhotoSelectionFragment fragment = ((AlbumCallbackBridge) galleryHost).owner;
            try {
                if (PhotoSelectionFragment.selectedItems.get(position) instanceof MediaItem) {
                    MediaItem mediaItem = (MediaItem) PhotoSelectionFragment.selectedItems.get(position);
                    if (mediaItem.selectionMode) {
                        // Deselecting removes only the first fileItems entry with the same path.
                        // If no entry matches, the item stays selected and an error toast shows.
                        if (mediaItem.selected) {
                            boolean removed = false;
                            for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                                if (SharedFileLists.fileItems.get(i).path.equals(mediaItem.path)) {
                                    SharedFileLists.fileItems.remove(i);
                                    mediaItem.selected = false;
                                    removed = true;
                                    break;
                                }
                            }
                            if (!removed) {
                                Toast.makeText(fragment.getContext(), fragment.getString(R.string.list_change_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Selecting is refused when any entry already has this path, so this
                            // route adds each path at most once. When refused, a toast shows and
                            // the item stays unselected.
                            boolean alreadyAdded = false;
                            for (int i = 0; i < SharedFileLists.fileItems.size(); i++) {
                                if (SharedFileLists.fileItems.get(i).path.equals(mediaItem.path)) {
                                    alreadyAdded = true;
                                    break;
                                }
                            }
                            if (!alreadyAdded) {
                                mediaItem.selected = true;
                                SharedFileLists.fileItems.add(mediaItem);
                            } else {
                                Toast.makeText(fragment.getContext(), fragment.getString(R.string.already_added_msg), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The label is the list size followed directly by the resource text. For
                        // example, 3 selected items give "3" plus that string.
                        SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + fragment.getString(R.string.tag_space_selected));
                        BusManager busManager = BusManager.getInstance();
                        FilterEvent event = new FilterEvent("Photos");
                        busManager.post(event);
                        // Only this row is redrawn, since just one item's selected flag changed.
                        fragment.photoAdapter.notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Switches the whole list into selection mode and selects the pressed item. Here the add
         * is guarded only by the item's own selected flag, not by a path search of fileItems.
         * Returning true consumes the long press, so no click follows it, and failures are printed
         * and swallowed.
         */
        @Override
        public boolean onLongClick(View view) {
            LongClickHost clickHost = GalleryAdapter3.this.longClickHost;
            int position = getAdapterPosition();
            // The long-click host must be an AlbumItemBridge. The pressed item is marked selected
            // and added to the shared selection list here.
            PhotoSelectionFragment fragment = ((AlbumItemBridge) clickHost).owner;
            try {
                if (PhotoSelectionFragment.selectedItems.get(position) instanceof MediaItem) {
                    MediaItem mediaItem = (MediaItem) PhotoSelectionFragment.selectedItems.get(position);
                    // Switch every item into selection mode
                    for (int i = 0; i < PhotoSelectionFragment.selectedItems.size(); i++) {
                        // Null placeholders are skipped. Headers become selectable, so their
                        // select buttons appear after the redraw.
                        if (PhotoSelectionFragment.selectedItems.get(i) != null) {
                            if (PhotoSelectionFragment.selectedItems.get(i) instanceof MediaItem) {
                                ((MediaItem) PhotoSelectionFragment.selectedItems.get(i)).selectionMode = true;
                            } else if (PhotoSelectionFragment.selectedItems.get(i) instanceof DateHeaderItem) {
                                ((DateHeaderItem) PhotoSelectionFragment.selectedItems.get(i)).selectable = true;
                            }
                        }
                    }
                    mediaItem.selectionMode = true;
                    if (!mediaItem.selected) {
                        SharedFileLists.fileItems.add(mediaItem);
                    }
                    mediaItem.selected = true;
                    SelectImagesActivity.selectedCountText.setText(SharedFileLists.fileItems.size() + fragment.getString(R.string.tag_space_selected));
                    BusManager busManager = BusManager.getInstance();
                    FilterEvent event = new FilterEvent("Photos");
                    busManager.post(event);
                    // The whole list is redrawn because every row changed mode, not just the
                    // pressed one.
                    fragment.photoAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateText;
        public ImageView selectAllButton;
        public ImageView unselectAllButton;

        public HeaderViewHolder(View header) {
            super(header);
            dateText = header.findViewById(R.id.txt_date);
            LinearLayout selectLayout = header.findViewById(R.id.ll_select);
            selectAllButton = header.findViewById(R.id.iv_select_all);
            unselectAllButton = header.findViewById(R.id.txt_unselect_all);
        }
    }

    /**
     * Declares no methods. onClick casts the stored instance to AlbumCallbackBridge to reach its
     * owner fragment.
     */
    public interface GalleryHost {
    }
}
