/*
 * Feeds a RecyclerView of album groups, mixing album rows with native ad rows, and drives
 * multi-select through the shared PlaybackState.needsRefresh flag. getItemViewType picks ad, list
 * or grid from each entry's id and the gridMode flag. onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder either fills in the title, the first song's artist and the artwork,
 * or shows an ad. Taps and long presses toggle an album's selected flag and post an
 * AddToPlaylistEvent through BusManager, or, outside selection mode, a tap posts an
 * AlbumOpenEvent. The more button opens MoreOptionsDialog1.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import app.music.PlaybackState;
import app.music.events.AlbumOptionsListener;
import app.ads.AdManager;
import app.core.BusManager;
import events.AlbumOpenEvent;
import events.AddToPlaylistEvent;
import androidx.core.content.ContextCompat;
import strings.StringFormatter;
import androidx.appcompat.app.AppCompatActivity;
import app.music.model.AlbumGroup;
import app.music.model.Song;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import callbacks.ListCallback;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, non-ad entries get view type 2 and the grid layout. When false, they get type 0
     * and the list layout.
     */
    public boolean gridMode;
    /**
     * Must be null or an AlbumFragment, because onClick casts it. While it is null, taps do
     * nothing at all, including selection toggles.
     */
    public ItemClickListener itemClickListener;
    /**
     * Follows the same cast rule. When it is null, the more button never opens its dialog.
     */
    public MoreOptionsListener moreOptionsListener;
    /**
     * Starts empty and is read by position in every callback, so each edit must be followed by the
     * matching notify call. An entry whose id is 0 is treated as an ad slot.
     */
    public ArrayList<AlbumGroup> items = new ArrayList<>();
    public Object pendingSelection = null;
    public Context context;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.img_more)
        public ImageView img_more;
        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;
        @BindView(R.id.li_mainView)
        public CardView li_mainView;
        @BindView(R.id.rl_mainView)
        public RelativeLayout rl_mainView;
        @BindView(R.id.txt_folder_item)
        public TextView txt_folder_item;
        @BindView(R.id.txt_sub_title)
        public TextView txt_sub_title;
        @BindView(R.id.txt_title)
        public TextView txt_title;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Skips taps on a row that is being removed or not yet laid out, when there is no
            // valid index into items.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (AlbumAdapter.this.itemClickListener != null) {
                int adapterPosition = getAdapterPosition();
                ArrayList<Song> songs = AlbumAdapter.this.items.get(adapterPosition).songs;
                // When the flag is set, a tap flips the entry's selected flag instead of opening
                // the album. Example: selected false becomes true, an AddToPlaylistEvent carrying
                // true plus the album's songs and name is posted, and the row rebinds with the
                // accent background.
                if (PlaybackState.needsRefresh) {
                    boolean selected = !AlbumAdapter.this.items.get(adapterPosition).selected;
                    AlbumAdapter.this.items.get(adapterPosition).selected = selected;
                    BusManager.getInstance().post(new AddToPlaylistEvent(selected, 1, AlbumAdapter.this.items.get(getLayoutPosition()).songs, AlbumAdapter.this.items.get(getLayoutPosition()).name, 0));
                    AlbumAdapter.this.notifyItemChanged(getLayoutPosition());
                    return;
                }
                // The listener is only cast to AlbumFragment, never called, so a listener of
                // another type throws ClassCastException here. The album itself is opened by the
                // posted event, which carries its name.
                ItemClickListener itemClickListener = AlbumAdapter.this.itemClickListener;
                getLayoutPosition();
                String title = AlbumAdapter.this.items.get(adapterPosition).name;
                Objects.requireNonNull((AlbumFragment) itemClickListener);
                BusManager busManager = BusManager.getInstance();
                AlbumOpenEvent event = new AlbumOpenEvent(title, 3);
                busManager.post(event);
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            Objects.requireNonNull(AlbumAdapter.this);
            // A long press enters selection mode, then toggles this row the same way a
            // selection-mode tap does. Nothing in this class clears the flag.
            if (!PlaybackState.needsRefresh) {
                PlaybackState.needsRefresh = true;
            }
            boolean selected = !AlbumAdapter.this.items.get(getLayoutPosition()).selected;
            AlbumAdapter.this.items.get(getLayoutPosition()).selected = selected;
            BusManager.getInstance().post(new AddToPlaylistEvent(selected, 1, AlbumAdapter.this.items.get(getLayoutPosition()).songs, AlbumAdapter.this.items.get(getLayoutPosition()).name, 0));
            AlbumAdapter.this.notifyItemChanged(getLayoutPosition());
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
        }

        public ViewHolder(View view) {
            super(view);
            // The annotated fields are bound before the listeners are attached. The whole row view
            // receives both tap and long-press handling.
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }
    }

    /**
     * Neither interface declares any methods. Implementers matter only through the casts to
     * AlbumFragment in the click handlers.
     */
    public interface ItemClickListener {
    }

    public interface MoreOptionsListener {
    }

    // Entries of type 0 are ad slots (view type 1); the rest use the grid or list layout
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        if (this.items.get(position).id == 0) {
            return 1;
        }
        // Example: with gridMode true, an entry whose id is 5 gets type 2, while an entry whose id
        // is 0 gets type 1 regardless of gridMode.
        if (this.gridMode) {
            return 2;
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // These values must stay in step with getItemViewType: 0 is a list row, 2 a grid cell and
        // 1 an ad row. Any other value throws.
        if (i == 0) {
            return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_music_song_item, viewGroup, false));
        }
        if (i == 2) {
            return new ViewHolder(ViewInflater.inflate(viewGroup, R.layout.item_music_album_grid, viewGroup, false));
        }
        if (i == 1) {
            return new AdViewHolder(ViewInflater.inflate(viewGroup, R.layout.layout_ad_adapter_item, viewGroup, false));
        }
        throw new RuntimeException(StringFormatter.format("there is no type that matches the type ", i, " + make sure your using types correctly").toString());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // The type is re-derived from the position rather than taken from the holder. If an
            // entry has changed type since its holder was created, the cast below throws and is
            // caught, and the row is left unbound.
            int itemViewType = getItemViewType(i);
            // Types 0 and 2 both fall through to the album binding below, type 1 shows an ad, and
            // any other type returns without binding.
            if (itemViewType != 0) {
                if (itemViewType != 1) {
                    if (itemViewType != 2) {
                        return;
                    }
                } else {
                    AdViewHolder adViewHolder = (AdViewHolder) viewHolder;
                    Context context = this.context;
                    AdManager.showNativeBannerAd(context, adViewHolder.templateView, adViewHolder.nativeAdLayout);
                    return;
                }
            }
            try {
                ViewHolder albumHolder = (ViewHolder) viewHolder;
                String title = this.items.get(i).name;
                ArrayList<Song> songs = this.items.get(i).songs;
                // Selection is shown only through the card background. Both branches set it, so a
                // recycled holder never keeps the previous row's color.
                if (this.items.get(i).selected) {
                    albumHolder.li_mainView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentTrans2));
                } else {
                    albumHolder.li_mainView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.bgcolor));
                }
                albumHolder.txt_title.setText(title);
                Bitmap bitmap = null;
                try {
                    // The subtitle and artwork come from the album's first song. When the album
                    // has no songs, the subtitle text is left as it was and the placeholder image
                    // is used.
                    if (songs.size() > 0) {
                        albumHolder.txt_sub_title.setText(songs.get(0).artist);
                        // A missing file is ignored silently and other I/O errors are printed.
                        // Either way bitmap stays null, so the placeholder is shown.
                        bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), songs.get(0).uri);
                    }
                } catch (FileNotFoundException ignored) {
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    albumHolder.iv_image.setImageBitmap(bitmap);
                } else {
                    albumHolder.iv_image.setImageResource(R.drawable.music_placeholder);
                }
                // The listener is replaced on every bind and reads the holder's adapter position
                // at click time.
                albumHolder.img_more.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The options dialog is suppressed while selection mode is on.
                        if (!PlaybackState.needsRefresh && AlbumAdapter.this.moreOptionsListener != null) {
                            int adapterPosition = viewHolder.getAdapterPosition();
                            MoreOptionsListener moreOptionsListener = AlbumAdapter.this.moreOptionsListener;
                            albumHolder.getLayoutPosition();
                            ArrayList<Song> albumSongs = AlbumAdapter.this.items.get(adapterPosition).songs;
                            String albumTitle = AlbumAdapter.this.items.get(adapterPosition).name;
                            // The more-options listener must be an AlbumFragment whose activity is
                            // an AppCompatActivity, or these casts fail.
                            AlbumFragment albumFragment = (AlbumFragment) moreOptionsListener;
                            Objects.requireNonNull(albumFragment);
                            new MoreOptionsDialog1((AppCompatActivity) albumFragment.getActivity(), albumSongs, albumTitle, new AlbumOptionsListener(albumFragment), false).show();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only gridMode and context are kept, and items starts as an empty list.
     */
    public AlbumAdapter(Context context, boolean gridMode, Object data, ListCallback callback) {
        this.gridMode = gridMode;
        this.context = context;
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout nativeAdLayout;

        public AdViewHolder(View view) {
            super(view);
            RelativeLayout adLayout = (RelativeLayout) view.findViewById(R.id.ad_rl2);
            // Ad rows expose the template view and the native ad layout that
            // AdManager.showNativeBannerAd receives when the row is bound.
            this.templateView = (TemplateView) view.findViewById(R.id.my_template2);
            this.nativeAdLayout = (NativeAdLayout) view.findViewById(R.id.fram_fbnative2);
        }
    }
}
