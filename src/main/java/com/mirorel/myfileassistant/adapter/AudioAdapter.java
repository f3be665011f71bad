/*
 * Shows a list of audio files in a RecyclerView, with one item_storage_list row per AudioItem, and
 * turns taps into either opening the file or toggling its selection. onBindViewHolder copies an
 * item's name, extension, thumbnail (through Glide), favourite mark, modified date and size into
 * the holder's views, and uses the item's flags to choose which icons to show. The row's click and
 * long-click handlers do not touch this adapter's items list. Instead they reach the AudioActivity
 * through the registered listener, change its audioList, and then call that activity's
 * adapter.notifyDataSetChanged and updateSelectionState, so every row is rebound. The activity's
 * audioList must therefore match, position by position, what this adapter shows.
 */
package com.mirorel.myfileassistant.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;
import com.mirorel.myfileassistant.Ui.activity.ItemClickHandler;
import com.mirorel.myfileassistant.Ui.activity.ItemLongClickHandler;

import com.bumptech.glide.Glide;

import files.FileExtensions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.model.AudioItem;
import strings.StringFormatter;
import images.ImageLoader;
import app.util.MiscHelpers;
import app.util.PathUtils;
import views.ViewInflater;
import app.view.ViewOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * ITEM (0) is the only view type that onCreateViewHolder accepts.
     */
    private static final int ITEM = 0;
    /**
     * The constructor stores the caller's list itself, not a copy, so changes the caller makes to
     * it appear after a notify call.
     */
    public ArrayList<AudioItem> items;
    /**
     * These listeners are set from outside; onClick and onLongClick do nothing while the matching
     * listener is null.
     */
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public Object tag;
    public AudioAdapter(final Context context, ArrayList<AudioItem> list, Object obj, ViewOptions vo) {
        this.items = new ArrayList();
        this.context = context;
        this.items = list;
        this.tag = null;
    }

   
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry reports type 1, which onCreateViewHolder rejects with a RuntimeException,
        // so no row may be created for a null entry. Every other entry is type ITEM.
        return this.items.get(position) == null ? 1 : 0;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 throws, with a message built by StringFormatter.format around the
        // type number.
        if (viewType != 0) {
            StringBuilder append = StringFormatter.format("there is no type that matches the type ", viewType, " + make sure your using types correctly");
            throw new RuntimeException(append.toString());
        }
        return new ViewHolder(ViewInflater.inflate(parent,R.layout.item_storage_list, parent, false));
    }

  
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both try blocks print and swallow any exception. A row that fails part way, for example
        // on a null name, keeps the views set before the failure instead of crashing the list.
        try {
            if (getItemViewType(position) == ITEM) {
                try {
                    ViewHolder holder2 = (ViewHolder)holder;
                    String fname = this.items.get(position).name;
                    // The extension is the text after the last dot, so "song.mp3" gives "mp3". A
                    // name with no dot gives lastIndexOf -1, so substring(0) returns the whole
                    // name.
                    String ext = fname.substring(fname.lastIndexOf(".") + 1);
                    holder2.txtMimeType.setText(ext);
                    // iv_image is hidden first so that a recycled holder does not keep a previous
                    // item's thumbnail visible when this item has none.
                    holder2.iv_image.setVisibility(View.GONE);

                    // With a thumbnail, iv_image shows the Glide result, while the placeholder
                    // icon and the card stay hidden unless a load failure brings the icon back.
                    if(this.items.get(position).thumbnail!=null) {
                        holder2.iv_image.setVisibility(View.VISIBLE);
                        holder2.ivFolder.setVisibility(View.GONE);
                        holder2.cardView.setVisibility(View.GONE);


                        // The image_placeholder drawable shows while the thumbnail loads. The
                        // later apply sets DiskCacheStrategy.ALL, which replaces the AUTOMATIC
                        // strategy applied first, because options applied later override earlier
                        // ones in Glide.
                        RequestBuilder<Drawable> asDrawable = Glide.with(this.context).asDrawable();
                        ((RequestBuilder) asDrawable.load(this.items.get(position).thumbnail)
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                                .placeholder(R.drawable.image_placeholder))
                                .listener(new RequestListener<Drawable>() {

                                    @Override
                                    public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                                        // On failure the music placeholder is loaded into ivFolder
                                        // and ivFolder is made visible. Returning false lets Glide
                                        // carry on with its normal failure handling for the
                                        // target.
                                        AppCompatImageView appCompatImageView = holder2.ivFolder;
                                        ImageLoader.load(AudioAdapter.this.context, R.drawable.music_placeholder, appCompatImageView);

                                        holder2.ivFolder.setVisibility(View.VISIBLE);
                                        holder2.cardView.setVisibility(View.GONE);
                                        return false;
                                    }
                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                                        // Returning false lets Glide put the loaded drawable into
                                        // iv_image itself.
                                        return false;
                                    }
                                })
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(holder2.iv_image);
                    }else{
                        // Without a thumbnail the music placeholder is set directly, with no Glide
                        // request.
                        Drawable drawable = this.context.getResources().getDrawable(R.drawable.music_placeholder);
                        holder2.ivFolder.setImageDrawable(drawable);
                        holder2.ivFolder.setVisibility(View.VISIBLE);
                        holder2.cardView.setVisibility(View.GONE);
                    }

                    holder2.txtFolderName.setText(this.items.get(position).name);

                    // Selection mode shows the check area, and within it ivCheck appears only for
                    // selected items. Visibility is set in every branch because holders are reused
                    // between items.
                    if (this.items.get(position).selectionMode) {
                        holder2.ll_check.setVisibility(View.VISIBLE);
                        if (this.items.get(position).selected) {
                            holder2.ivCheck.setVisibility(View.VISIBLE);
                        } else {
                            holder2.ivCheck.setVisibility(View.GONE);
                        }
                    }else{
                        holder2.ll_check.setVisibility(View.GONE);
                    }


                    // This block must run after the thumbnail block, because it reads ivFolder's
                    // visibility. A row showing the placeholder icon gets iv_fav_other_file, and a
                    // row with a thumbnail gets iv_fav_image. A failed load shows ivFolder only
                    // later, in its callback, so a thumbnail row keeps iv_fav_image even if the
                    // load then fails.
                    if (this.items.get(position).favourite) {
                         if (holder2.ivFolder.getVisibility() == View.VISIBLE) {
                            holder2.iv_fav_file.setVisibility(View.GONE);
                            holder2.iv_fav_image.setVisibility(View.GONE);
                            holder2.iv_fav_other_file.setVisibility(View.VISIBLE);
                        } else {
                            holder2.iv_fav_image.setVisibility(View.VISIBLE);
                            holder2.iv_fav_file.setVisibility(View.GONE);
                            holder2.iv_fav_other_file.setVisibility(View.GONE);
                        }
                    }else{
                        holder2.iv_fav_image.setVisibility(View.GONE);
                        holder2.iv_fav_file.setVisibility(View.GONE);
                        holder2.iv_fav_other_file.setVisibility(View.GONE);

                    }



                    // The date pattern comes from the key_date_formate string resource.
                    // dateModified is boxed to a Long, which SimpleDateFormat formats as
                    // milliseconds since the epoch, and a new formatter is built on every bind.
                    holder2.txtDateTime.setText(new SimpleDateFormat(this.context.getString(R.string.key_date_formate)).format(Long.valueOf(this.items.get(position).dateModified)));
                    // FileExtensions.formatSize turns size into the text shown in this view.
                    holder2.txtFolderItem.setText(FileExtensions.formatSize(this.items.get(position).size));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one row's bound views and acts as that row's click and long-click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.card_view)
        public CardView cardView;

        @BindView(R.id.iv_check)
        public AppCompatImageView ivCheck;

        @BindView(R.id.iv_folder)
        public AppCompatImageView ivFolder;

        @BindView(R.id.iv_uncheck)
        public AppCompatImageView ivUncheck;

         @BindView(R.id.iv_fav_file)
        public ImageView iv_fav_file;

         @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;

         @BindView(R.id.iv_fav_other_file)
        public ImageView iv_fav_other_file;

        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;

        @BindView(R.id.ll_check)
        public RelativeLayout ll_check;

        @BindView(R.id.txt_date_time)
        public AppCompatTextView txtDateTime;

        @BindView(R.id.txt_folder_item)
        public AppCompatTextView txtFolderItem;

        @BindView(R.id.txt_folder_name)
        public AppCompatTextView txtFolderName;

        @BindView(R.id.txt_mime_type)
        public AppCompatTextView txtMimeType;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind must run first, because it fills the fields that the next lines
            // use.
            ButterKnife.bind(this, view);

           // The radio icons and the filled favourite icon are set once per holder rather than on
           // each bind, because they are the same for every item.
           ImageLoader.load(AudioAdapter.this.context, R.drawable.ic_radio_btn_unseleted, this.ivUncheck);
           ImageLoader.load(AudioAdapter.this.context, R.drawable.ic_radio_btn_selected, this.ivCheck);
            this.iv_fav_image.setImageDrawable(AudioAdapter.this.context.getResources().getDrawable(R.drawable.ic_fav_fill));
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            OnItemClickListener onItemClickListener = AudioAdapter.this.itemClickListener;
            // getAdapterPosition returns NO_POSITION while a row is pending removal or the layout
            // has not caught up, and such clicks are ignored.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                // The listener must be an ItemClickHandler, since its activity field is read
                // through a cast; any other implementation throws ClassCastException.
                AudioActivity activity = ((ItemClickHandler) onItemClickListener).activity;
                if (activity.audioList.get(position).selectionMode) {
                    // In selection mode a click toggles the item's checked state
                    if (activity.audioList.get(position).selected) {
                        activity.audioList.get(position).selected = false;
                    } else {
                        activity.audioList.get(position).selected = true;
                    }
                    // notifyDataSetChanged rebinds every row so the check marks redraw, and
                    // updateSelectionState runs after the flag has changed.
                    activity.adapter.notifyDataSetChanged();
                    activity.updateSelectionState();
                } else {
                    // Outside selection mode, the file at the item's path is shared through a
                    // FileProvider whose authority is the package name followed by the
                    // tag_provider string. PathUtils.setDataAndType fills in the VIEW intent's
                    // data and type, and a chooser titled "Open with" offers apps that can open
                    // it.
                    File file = new File(activity.audioList.get(position).path);
                    Uri uri = FileProvider.getUriForFile(activity,
                            activity.getPackageName() + activity.getString(R.string.tag_provider), file);
                    Intent intent = MiscHelpers.createActionIntent("android.intent.action.VIEW");
                    PathUtils.setDataAndType(file, intent, uri, 1);
                    activity.startActivity(Intent.createChooser(intent, "Open with"));
                }
            }

        }

        @Override
        public boolean onLongClick(View v) {
            OnItemLongClickListener onItemLongClickListener = AudioAdapter.this.itemLongClickListener;
            if (onItemLongClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int position = getAdapterPosition();
                AudioActivity activity = ((ItemLongClickHandler) onItemLongClickListener).activity;
                // A long press selects the pressed item and puts every non-null item into
                // selection mode, so later taps toggle selection through onClick.
                activity.audioList.get(position).selected = true;
                // Switch every item into selection mode
                for (int i = 0; i < activity.audioList.size(); i++) {
                    if (activity.audioList.get(i) != null) {
                        activity.audioList.get(i).selectionMode = true;
                    }
                }
                activity.adapter.notifyDataSetChanged();
                activity.updateSelectionState();
            }
            // Returns true even when no listener is set. This consumes the long press, so the
            // click handler does not also run for it.
            return true;
        }
    }

    /**
     * Neither listener interface declares any methods. The holder casts them to
     * ItemLongClickHandler and ItemClickHandler to reach the activity.
     */
    public interface OnItemLongClickListener {
    }

    public interface OnItemClickListener {
    }
}
