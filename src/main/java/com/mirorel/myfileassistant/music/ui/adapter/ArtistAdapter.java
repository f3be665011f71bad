/*
 * Shows AlbumGroup entries in a RecyclerView, giving each entry one of three rows: a list artist
 * row, a grid artist row or an ad row. getItemViewType picks the type from the entry id and
 * gridMode, onCreateViewHolder maps that type to a layout and holder class, and onBindViewHolder
 * fills artist rows with a name, the first song's artist and its cover art, or passes ad rows to
 * AdManager. The shared PlaybackState.needsRefresh flag decides whether a click opens the artist
 * or toggles its selection, and a long click sets that flag. Each selection change posts an
 * AddToPlaylistEvent on BusManager.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import callbacks.AdapterCallback;
import androidx.core.content.ContextCompat;
import app.music.PlaybackState;
import app.core.BusManager;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import events.AddToPlaylistEvent;
import events.AlbumOpenEvent;

import app.music.model.AlbumGroup;
import app.music.model.Song;

/**
 * Adapter for artist rows. Each entry is an AlbumGroup, and an entry whose id is 0 is shown
 * as an ad slot instead of an artist.
 */
public class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public boolean gridMode;
    /**
     * Entries are read by adapter position; the constructor leaves this list empty, so callers
     * fill it.
     */
    public ArrayList<AlbumGroup> items = new ArrayList<>();
    /**
     * Plain clicks do nothing while this is null, but long clicks still toggle selection.
     */
    public AdapterListener listener;
    public Object extraData = null;

    @Override
    public int getItemViewType(int position) {
        // entries with id 0 are ad slots
        if (items.get(position).id == 0) {
            // Type 1 is the ad row; types 0 and 2 are the list and grid artist rows, the same
            // numbers onCreateViewHolder switches on.
            return 1;
        }
        // For example, an entry with id 5 gives 2 when gridMode is true and 0 when it is false.
        return gridMode ? 2 : 0;
    }

    public interface AdapterListener {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.li_mainView)
        public CardView li_mainView;
        @BindView(R.id.round_image)
        public ShapeableImageView round_image;
        @BindView(R.id.txt_folder_item)
        public TextView txt_folder_item;
        @BindView(R.id.txt_sub_title)
        public TextView txt_sub_title;
        @BindView(R.id.txt_title)
        public TextView txt_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ArtistAdapter(Context mcontext, boolean mgridMode, Object mextraData, AdapterCallback sm) {
        context = mcontext;
        gridMode = mgridMode;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, 1 or 2 throws, so getItemViewType must only return these three.
        if (viewType == 0) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_artist_item, parent, false));
        } else if (viewType == 2) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_artist_item_grid, parent, false));
        } else if (viewType == 1) {
            return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // The type is worked out again from the entry, so the cast below matches the holder
            // that onCreateViewHolder built for it.
            int type = getItemViewType(position);
            if (type == 0 || type == 2) {
                try {
                    final ViewHolder viewHolder = (ViewHolder) holder;
                    final String folderName = items.get(viewHolder.getAdapterPosition()).name;
                    // Holders are reused across rows, so the image is made visible again on every
                    // bind.
                    viewHolder.round_image.setVisibility(View.VISIBLE);
                    (items.get(viewHolder.getAdapterPosition()).selected ? viewHolder.li_mainView : viewHolder.li_mainView)
                            .setCardBackgroundColor(ContextCompat.getColor(context,
                                    items.get(viewHolder.getAdapterPosition()).selected ? R.color.colorAccentTrans2 : R.color.bgcolor));
                    ArrayList<Song> arr = items.get(viewHolder.getAdapterPosition()).songs;
                    viewHolder.txt_title.setText(folderName);
                    Bitmap bitmap = null;
                    try {
                        // Both the subtitle and the cover come from the first song only; with an
                        // empty list the bitmap stays null and the placeholder is shown.
                        if (arr.size() > 0) {
                            viewHolder.txt_sub_title.setText(arr.get(0).artist);
                            // Loads the cover from the first song's content uri; a missing file is
                            // ignored and leaves bitmap null.
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), arr.get(0).uri);
                        }
                    } catch (FileNotFoundException e) {
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    if (bitmap != null) {
                        ((ViewHolder) holder).round_image.setImageBitmap(bitmap);
                    } else {
                        ((ViewHolder) holder).round_image.setImageResource(R.drawable.music_placeholder);
                    }

                    // When needsRefresh is false, a click posts an AlbumOpenEvent with the entry
                    // name; when it is true, the click toggles the entry's selection instead.
                    viewHolder.li_mainView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // NO_POSITION means the holder is no longer tied to an entry, for
                            // example during a removal, so items cannot be indexed.
                            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }
                            if (listener != null) {
                                if (!PlaybackState.needsRefresh) {
                                    BusManager.getInstance().post(new AlbumOpenEvent(items.get(viewHolder.getAdapterPosition()).name, 4));
                                    return;
                                }
                                // Flips the flag, posts the new state with the entry's songs and
                                // name, then rebinds only this row so its background colour
                                // follows.
                                boolean isChecked = !items.get(viewHolder.getAdapterPosition()).selected;
                                items.get(viewHolder.getAdapterPosition()).selected = isChecked;
                                BusManager.getInstance().post(new AddToPlaylistEvent(isChecked, 1, items.get(viewHolder.getAdapterPosition()).songs, items.get(viewHolder.getAdapterPosition()).name, 0));
                                notifyItemRangeChanged(viewHolder.getAdapterPosition(), 1);
                            }
                        }
                    });
                    // Turns on needsRefresh so later plain clicks toggle selection, then toggles
                    // this entry the same way a click does.
                    viewHolder.li_mainView.setOnLongClickListener(new View.OnLongClickListener() {
                        public boolean onLongClick(View view) {
                            if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return true;
                            }
                            if (!PlaybackState.needsRefresh) {
                                PlaybackState.needsRefresh = true;
                            }
                            boolean isChecked = !items.get(viewHolder.getAdapterPosition()).selected;
                            items.get(viewHolder.getAdapterPosition()).selected = isChecked;
                            BusManager.getInstance().post(new AddToPlaylistEvent(isChecked, 1, items.get(viewHolder.getAdapterPosition()).songs, items.get(viewHolder.getAdapterPosition()).name, 0));
                            notifyItemRangeChanged(viewHolder.getAdapterPosition(), 1);
                            // Returning true consumes the long press, so no click follows it.
                            return true;
                        }
                    });
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (type == 1) {
                // Ad rows get no click handling; the holder's two ad containers go to AdManager.
                AdViewHolder viewHolder2 = (AdViewHolder) holder;
                AdManager.showNativeBannerAd(context, viewHolder2.templateView, viewHolder2.nativeAdLayout);
            }
        } catch (Exception e4) {
            // Any failure while binding is printed and the row is left as it was.
            e4.printStackTrace();
        }
    }

    /**
     * Holder for type 1 rows, built from layout_ad_adapter_item; its two fields are the views
     * onBindViewHolder passes to AdManager.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout nativeAdLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            RelativeLayout adLayout = (RelativeLayout) itemView.findViewById(R.id.ad_rl2);
            templateView = (TemplateView) itemView.findViewById(R.id.my_template2);
            nativeAdLayout = (NativeAdLayout) itemView.findViewById(R.id.fram_fbnative2);
        }
    }
}
