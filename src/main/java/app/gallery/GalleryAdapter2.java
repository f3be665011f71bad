/*
 * Binds a mixed list of gallery items: null entries become ad rows, MediaItem entries become image
 * or video thumbnails, and any other entry is treated as a DateHeaderItem section header. The view
 * type is derived from each entry's class, so the caller controls the layout purely by what it
 * puts in items and by the flags on each item. Headers show relative labels for the last three
 * days and forward their select-all buttons to dateClickListener. Thumbnail taps and long presses
 * go to imageClickListener and longClickListener. Thumbnail size is fixed in the constructor from
 * the screen size of the Activity passed as context.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.model.DateHeaderItem;
import app.model.MediaItem;

import app.ads.AdManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GalleryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Entries are null (ad), MediaItem (thumbnail) or DateHeaderItem (header); any other non-null
     * type would fail the header cast in onBindViewHolder.
     */
    public List<Object> items;
    public ImageClickListener imageClickListener;
    public DateClickListener dateClickListener;
    public GalleryLongClickListener longClickListener;
    /**
     * Glide override size for image thumbnails, set once from the display metrics.
     */
    public int thumbHeight, thumbWidth;
    public String currentYear;

    public GalleryAdapter2(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year; it is kept as
        // text to test whether a header's date string contains it.
        this.currentYear = String.valueOf((new Date().getYear() + 1900));


        int margin = context.getResources().getDimensionPixelSize(R.dimen._6sdp);
        // context must be an Activity, since its window manager supplies the display metrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = (displayMetrics.widthPixels - margin) / 4;
        int mWidth = displayMetrics.widthPixels;
        int mHeight = displayMetrics.heightPixels;
        // Thumbnails are 19% of screen width by 11% of screen height, truncated; a 1080 by 2340
        // pixel screen gives 205 by 257 pixels.
        thumbWidth = (int) (mWidth * 19f / 100);
        thumbHeight = (int) (mHeight * 11f / 100);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A lookup that throws, such as a position past the end of items, falls back to the image
        // type.
        try {
            if (items.get(position) == null) {
                return 3;
            }
            // Any non-null entry that is not a MediaItem is reported as a header.
            return (items.get(position) instanceof MediaItem) ? 2 : 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new HeaderViewHolder(ViewInflater.inflate(parent, R.layout.item_image_header_gallery, parent, false));
            case 2:
                return new ImageViewHolder(ViewInflater.inflate(parent, R.layout.item_image_grid_gallery, parent, false));
            case 3:
                return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        }
        // Unknown view types throw; getItemViewType only returns 1, 2 or 3.
        throw new NullPointerException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 1:                                             //HeaderView ka type

                HeaderViewHolder holder = (HeaderViewHolder) holder1;

                DateHeaderItem section = (DateHeaderItem) this.items.get(position);
                // Today, yesterday and the day before are formatted with the same pattern as the
                // section dates, so they can be compared as strings, ignoring case.
                SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.key_date_formate10));
                String today_date = dateFormat.format(Calendar.getInstance().getTime());
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1);
                String yesterday_date = dateFormat.format(cal.getTime());
                cal.add(Calendar.DATE, -1);
                String beforeyesterday_date = dateFormat.format(cal.getTime());

                if (today_date.equalsIgnoreCase(section.date)) {
                    holder.dateText.setText(context.getString(R.string.tag_today));
                } else if (yesterday_date.equalsIgnoreCase(section.date)) {
                    holder.dateText.setText(context.getString(R.string.tag_yesterday));
                } else if (beforeyesterday_date.equalsIgnoreCase(section.date)) {
                    holder.dateText.setText(context.getString(R.string.tag_2_days_ago));
                } else {

                    // For dates containing the current year, everything from the last comma on is
                    // cut off, so a date ending in a comma and the year shows without it. With no
                    // comma, substring(0, -1) throws and the full date is shown instead.
                    if (section.date.contains(currentYear)) {
                        try {
                            holder.dateText.setText(section.date.substring(0, section.date.lastIndexOf(",")));
                        } catch (Exception ex) {
                            holder.dateText.setText(section.date);
                        }
                    } else {
                        holder.dateText.setText(section.date);

                    }

                }

                // Non-selectable sections hide both buttons; otherwise exactly one shows,
                // unselect-all when the section is checked and select-all when it is not.
                if (!section.selectable) {
                    holder.selectAllView.setVisibility(View.GONE);
                    holder.unselectAllView.setVisibility(View.GONE);
                } else {
                    if (section.checked) {
                        holder.selectAllView.setVisibility(View.GONE);
                        holder.unselectAllView.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectAllView.setVisibility(View.VISIBLE);
                        holder.unselectAllView.setVisibility(View.GONE);
                    }
                }
                // Both buttons send the bind-time position and the tapped view, so the listener
                // tells select-all from unselect-all by the view.
                holder.selectAllView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dateClickListener.onDateClick(position, v);
                    }
                });

                holder.unselectAllView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        dateClickListener.onDateClick(position, v);
                    }
                });


                break;


            case 2:                                             //Image view ka type

                ImageViewHolder gholder = (ImageViewHolder) holder1;

                MediaItem image = (MediaItem) this.items.get(position);
                // mediaType 1 loads as an image at the fixed thumbnail size without animation.
                // mediaType 3 loads as a video thumbnail with Glide's automatic disk cache and
                // shows the video overlay with its duration text.
                if (image.mediaType == 1) {
                    // image
                    com.bumptech.glide.Glide.with(context)
                            .load(image.path).dontAnimate().override(thumbWidth, thumbHeight)
                            .apply(new RequestOptions()
                                    .centerCrop())
                            .into(gholder.thumbView);
                    gholder.videoLayout.setVisibility(View.GONE);
                } else if (image.mediaType == 3) {
                    // video

                    com.bumptech.glide.Glide.with(context)
                            .load(image.path)
                            .apply(new RequestOptions()

                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                            .into(gholder.thumbView);
                    gholder.videoLayout.setVisibility(View.VISIBLE);
                    gholder.durationText.setText(image.duration);
                }


                if (image.favourite) {
                    gholder.favIcon.setVisibility(View.VISIBLE);
                } else {
                    gholder.favIcon.setVisibility(View.GONE);
                }

                // In selection mode the unselect icon is always hidden, and the select icon and
                // overlay show only for selected items; outside selection mode all three are
                // hidden.
                if (image.selectionMode) {

                    gholder.unselectIcon.setVisibility(View.GONE);

                    if (image.selected) {
                        gholder.selectIcon.setVisibility(View.VISIBLE);
                        gholder.selectLayout.setVisibility(View.VISIBLE);

                    } else {
                        gholder.selectIcon.setVisibility(View.GONE);
                        gholder.selectLayout.setVisibility(View.GONE);
                    }
                } else {
                    gholder.selectIcon.setVisibility(View.GONE);
                    gholder.selectLayout.setVisibility(View.GONE);
                    gholder.unselectIcon.setVisibility(View.GONE);
                }


                break;

            case 3:

                AdViewHolder dholder = (AdViewHolder) holder1;
                // The ad row hands its template and native ad layout to AdManager on each bind.
                AdManager.showNativeBannerAd(context, dholder.templateView, dholder.adLayout);

                break;
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing the Glide request for a recycled thumbnail cancels any pending load, so it
        // cannot land in a view that now shows another item.
        if (holder instanceof ImageViewHolder) {
            com.bumptech.glide.Glide.with(context).clear(((ImageViewHolder) holder).thumbView);
        }

    }

    public interface ImageClickListener {
        void onImageClick(int position, View view);
    }

    public interface DateClickListener {
        void onDateClick(int position, View view);
    }

    public interface GalleryLongClickListener {
        void onGalleryLongClick(int position);
    }


    /**
     * Forwards taps and long presses on a thumbnail using getAdapterPosition at the moment of the
     * event, so inserts or removals after binding are reflected.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView thumbView;
        public AppCompatImageView selectIcon, unselectIcon;
        public RelativeLayout selectLayout, videoLayout;

        public ImageView favIcon, videoIcon, videoIconAlt;
        public TextView durationText;


        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.ivimg);
            selectIcon = itemView.findViewById(R.id.iv_select);
            unselectIcon = itemView.findViewById(R.id.iv_un_select);
            RelativeLayout mainLayout = itemView.findViewById(R.id.ll_main);
            selectLayout = itemView.findViewById(R.id.ll_select);
            favIcon = itemView.findViewById(R.id.iv_fav_image);

            videoIcon = itemView.findViewById(R.id.iv_video);
            videoLayout = itemView.findViewById(R.id.lout_video);

            videoIconAlt = itemView.findViewById(R.id.iv_video);
            durationText = itemView.findViewById(R.id.txt_duration);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        public void onClick(View view) {
            imageClickListener.onImageClick(getAdapterPosition(), view);
        }

        @Override
        public boolean onLongClick(View v) {
            longClickListener.onGalleryLongClick(getAdapterPosition());
            // Returning true consumes the long press so it is not also delivered as a tap.
            return true;
        }
    }

    /**
     * Header row with the date label and the select-all and unselect-all buttons.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView dateText;
        public ImageView selectAllView, unselectAllView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
            RelativeLayout mainLayout = itemView.findViewById(R.id.ll_select);
            selectAllView = itemView.findViewById(R.id.txt_select_all);
            unselectAllView = itemView.findViewById(R.id.txt_unselect_all);
        }
    }

    /**
     * Ad row holding the two ad containers passed to AdManager.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout adLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            RelativeLayout ad_relative_view2 = (RelativeLayout) itemView.findViewById(R.id.ad_rl2);
            templateView = (TemplateView) itemView.findViewById(R.id.my_template2);
            adLayout = (NativeAdLayout) itemView.findViewById(R.id.fram_fbnative2);


        }
    }

}
