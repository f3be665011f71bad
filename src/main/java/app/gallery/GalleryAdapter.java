/*
 * Shows a timeline grid that mixes date headers, media thumbnails and ad slots from one list of
 * Objects. getItemViewType decides each row's kind from the element itself: null becomes an ad
 * slot, a MediaItem an image cell, and anything else a header, which binding then casts to
 * DateHeaderItem. The constructor computes the current year and a thumbnail size from the screen,
 * and binding uses both. Taps, long presses and header select icons are reported through three
 * static listeners with the adapter position as the only identity, so callers look the item up by
 * that position in the same list.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.model.DateHeaderItem;
import app.model.MediaItem;

import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance shares these listeners; each must be set before its kind of row is
     * tapped.
     */
    public static ImageClickListener imageClickListener;
    public static HeaderClickListener headerClickListener;
    public static ImageLongClickListener imageLongClickListener;

    public Context context;
    /**
     * Its order defines the rows. Null entries stand for ad slots, so the list must accept nulls.
     */
    public List<Object> items = new ArrayList<>();
    public String currentYear;

    public int thumbWidth;
    public int thumbHeight;

    public GalleryAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;

        // Date.getYear counts from 1900, so adding 1900 gives the four-digit calendar year that is
        // used to shorten header dates.
        currentYear = String.valueOf(new Date().getYear() + 1900);

        int cols = 4;
        int padding = context.getResources().getDimensionPixelSize(R.dimen._6sdp);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int width = (displayMetrics.widthPixels - padding) / cols;
        int height = displayMetrics.heightPixels;

        // The integer math runs before the cast: a 1080-pixel-wide screen gives 1080*19/100 = 205
        // pixels, and a 2340-pixel-tall one gives 2340*11/100 = 257 for thumbHeight.
        thumbWidth = (int) (displayMetrics.widthPixels * 19 / 100);
        thumbHeight = (int) (height * 11 / 100);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A null element is an ad, a MediaItem is an image, and any other object is a header.
            if (items.get(position) == null)
                return 3;
            else {
                if (items.get(position) instanceof MediaItem)
                    return 2;
                else
                    return 1;
            }
        } catch (Exception e) {
            // A failed lookup, such as an index out of range, falls back to the image type instead
            // of propagating.
            e.printStackTrace();
            return 2;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 1:
                //inflate your layout and pass it to view holder
                viewHolder = new HeaderHolder(ViewInflater.inflate(parent, R.layout.item_image_header, parent, false));
                break;
            case 2:
                //inflate your layout and pass it to view holder
                viewHolder = new ImageHolder(ViewInflater.inflate(parent, R.layout.item_image_grid_gallery, parent, false));
                break;
            case 3:
                //inflate your layout and pass it to view holder
                viewHolder = new AdHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
                break;
            default:
                Objects.requireNonNull(viewHolder);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 1:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // Any non-null element that is not a MediaItem must be a DateHeaderItem, or this
                // cast throws ClassCastException.
                DateHeaderItem headerItem = (DateHeaderItem) items.get(position);

                // Comparison is by formatted string, so a label only matches if headerItem.date
                // was produced with this same pattern.
                SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.key_date_formate10));
                Date date = Calendar.getInstance().getTime();
                String today = format.format(date);

                Calendar calTom = Calendar.getInstance();
                // Calendar.add with -1 rolls back across month and year boundaries, so the first
                // day of a month yields the last day of the previous month.
                calTom.add(calTom.DAY_OF_MONTH, -1);
                Date newDate = calTom.getTime();
                String yesterday = format.format(newDate);

                calTom = Calendar.getInstance();
                calTom.add(calTom.DAY_OF_MONTH, -2);
                newDate = calTom.getTime();

                String dbY = format.format(newDate);

                // Checks run from newest to oldest, and the first match picks a localized label.
                if (today.equalsIgnoreCase(headerItem.date)) {
                    headerHolder.dateText.setText(context.getString(R.string.tag_today));
                } else if (yesterday.equalsIgnoreCase(headerItem.date)) {
                    headerHolder.dateText.setText(context.getString(R.string.tag_yesterday));
                } else if (dbY.equalsIgnoreCase(headerItem.date)) {
                    headerHolder.dateText.setText(context.getString(R.string.tag_2_days_ago));
                } else {
                    // Dates in the current year drop everything from the last comma on, so a value
                    // of the form "day, year" shows only "day". Such a date must contain a comma,
                    // or lastIndexOf returns -1 and substring(0, -1) throws.
                    if (headerItem.date.contains(currentYear))
                        headerHolder.dateText.setText(headerItem.date.substring(0, headerItem.date.lastIndexOf(",")));
                    else
                        headerHolder.dateText.setText(headerItem.date);
                }

                // Non-selectable headers hide both icons. Otherwise exactly one shows:
                // unselectAllIcon when checked and selectAllIcon when not.
                if (!headerItem.selectable) {
                    headerHolder.selectAllIcon.setVisibility(View.GONE);
                    headerHolder.unselectAllIcon.setVisibility(View.GONE);
                } else {
                    if (headerItem.checked) {
                        headerHolder.selectAllIcon.setVisibility(View.GONE);
                        headerHolder.unselectAllIcon.setVisibility(View.VISIBLE);
                    } else {
                        headerHolder.selectAllIcon.setVisibility(View.VISIBLE);
                        headerHolder.unselectAllIcon.setVisibility(View.GONE);
                    }
                }

                // Both icons report the same position, so the listener must tell them apart by the
                // view it receives.
                headerHolder.selectAllIcon.setOnClickListener(v -> headerClickListener.onItemClick(position, v));

                headerHolder.unselectAllIcon.setOnClickListener(v -> headerClickListener.onItemClick(position, v));
                return;

            case 2:
                ImageHolder itemHolder = (ImageHolder) holder;
                MediaItem element = (MediaItem) items.get(position);
                // Type 1 loads at the fixed thumbnail size without animation. Type 3 loads at full
                // size with automatic disk caching and shows the video overlay and duration.
                if (element.mediaType == 1) {
                    com.bumptech.glide.Glide.with(context)
                            .load(element.path)
                            .dontAnimate()
                            .override(thumbWidth, thumbHeight)
                            .apply(new RequestOptions()
                                    .centerCrop())
                            .into(itemHolder.thumbnail);

                    // Hidden explicitly so a recycled holder that last showed a video does not
                    // keep its overlay.
                    itemHolder.videoLayout.setVisibility(View.GONE);
                } else if (element.mediaType == 3) {
                    com.bumptech.glide.Glide.with(context)
                            .load(element.path)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(itemHolder.thumbnail);
                    itemHolder.videoLayout.setVisibility(View.VISIBLE);

                    itemHolder.durationText.setText(element.duration);
                }

                if (element.favourite) {
                    itemHolder.favoriteIcon.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.favoriteIcon.setVisibility(View.GONE);
                }
                // unselectIcon is hidden in every case; selectIcon and selectLayout are shown
                // together only when the item is in selection mode and selected.
                if (!element.selectionMode) {
                    itemHolder.selectIcon.setVisibility(View.GONE);
                    itemHolder.selectLayout.setVisibility(View.GONE);
                    itemHolder.unselectIcon.setVisibility(View.GONE);
                } else {
                    itemHolder.unselectIcon.setVisibility(View.GONE);
                    if (element.selected) {
                        itemHolder.selectIcon.setVisibility(View.VISIBLE);
                        itemHolder.selectLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.selectIcon.setVisibility(View.GONE);
                        itemHolder.selectLayout.setVisibility(View.GONE);
                    }
                }
                return;
            case 3:
                AdHolder adHolder = (AdHolder) holder;
                // Runs on every bind, so an ad row that is recycled or scrolled back into view
                // calls AdManager again.
                AdManager.showNativeBannerAd(context, adHolder.adTemplate, adHolder.nativeAdLayout);
                return;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ImageHolder) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Clearing cancels any pending Glide load, so a slow request cannot land in a view
            // that now shows another item.
            com.bumptech.glide.Glide.with(context).clear(imageHolder.thumbnail);
        }
    }

    public interface ImageClickListener {
        void onItemClick(int position, View v);

    }

    public interface HeaderClickListener {
        void onItemClick(int position, View v);

    }

    public interface ImageLongClickListener {
        void onItemClick(int position, View v);

    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView thumbnail;
        public AppCompatImageView selectIcon;
        public AppCompatImageView unselectIcon;
        public RelativeLayout selectLayout;
        public ImageView favoriteIcon;
        public ImageView videoIcon;
        public RelativeLayout videoLayout;
        public ImageView videoBadge;
        public TextView durationText;

        public ImageHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.ivimg);
            selectIcon = itemView.findViewById(R.id.iv_select);
            unselectIcon = itemView.findViewById(R.id.iv_un_select);

            RelativeLayout layout = itemView.findViewById(R.id.ll_main);
            selectLayout = itemView.findViewById(R.id.ll_select);
            favoriteIcon = itemView.findViewById(R.id.iv_fav_image);
            videoIcon = itemView.findViewById(R.id.iv_video);
            videoLayout = itemView.findViewById(R.id.lout_video);
            videoBadge = itemView.findViewById(R.id.iv_video);
            durationText = itemView.findViewById(R.id.txt_duration);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
            // updating, and that value is passed on unchanged.
            imageClickListener.onItemClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View view) {

            imageLongClickListener.onItemClick(getAdapterPosition(), view);
            // Returning true consumes the press so the click listener does not also fire.
            return true;
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateText;

        public ImageView selectAllIcon;
        public ImageView unselectAllIcon;

        public HeaderHolder(View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.txt_date);
            LinearLayout llSelectAll = itemView.findViewById(R.id.ll_select);

            selectAllIcon = itemView.findViewById(R.id.iv_select_all);
            unselectAllIcon = itemView.findViewById(R.id.txt_unselect_all);
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public TemplateView adTemplate;
        public NativeAdLayout nativeAdLayout;

        public AdHolder(View itemView) {
            super(itemView);

            RelativeLayout layout = itemView.findViewById(R.id.ad_rl2);
            adTemplate = itemView.findViewById(R.id.my_template2);
            nativeAdLayout = itemView.findViewById(R.id.fram_fbnative2);

        }
    }

}
