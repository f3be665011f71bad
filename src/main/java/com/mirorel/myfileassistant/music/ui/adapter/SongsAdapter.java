package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.ads.AdManager;
import app.core.BusManager;
import app.music.PlaybackState;
import app.music.events.SongOptionsListener;
import app.music.model.Song;
import events.AddToPlaylistEvent;
import events.PlayListActionEvent;
import views.ViewInflater;

/**
 * Adapter for the song list. A null entry (the header the song screen keeps at the top) is shown
 * as an ad slot; every other entry is a song row. A tap plays the song, or toggles it while
 * PlaybackState.needsRefresh (selection mode) is set; a long press starts selection mode.
 */
public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * songs and items name the same list; the song screen assigns both.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * Only songs is read in this class. Reassigning one field leaves the other pointing at the old
     * list.
     */
    public ArrayList<Song> items = songs;
    public SongClickListener clickListener;
    public SongSelectionListener selectionListener;
    public SongListListener listener;

    public SongsAdapter(Context context) {
        this.context = context;
    }

    /** Set by the screen that plays a tapped song. */
    public interface SongClickListener {
    }

    /** Set by the screen whose rows can be selected with a long press. */
    public interface SongSelectionListener {
    }

    /** Set by the screen that shows its empty state once the list runs out of songs. */
    public interface SongListListener {
    }

    @Override
    public int getItemCount() {
        // The count includes the null header entry.
        return songs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks the ad slot and 0 a song row. onCreateViewHolder relies on exactly these two
        // values.
        return songs.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        }
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            // The ad slot has no song, so binding ends here.
            AdManager.showNativeBannerAd(context, ((AdViewHolder) holder).templateView, ((AdViewHolder) holder).nativeAdLayout);
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        Song song = songs.get(position);
        // The tint is set on every bind because holders are reused. Otherwise a recycled row would
        // keep the previous song's tint.
        viewHolder.li_mainView.setCardBackgroundColor(ContextCompat.getColor(context,
                song.selected ? R.color.colorAccentTrans2 : R.color.bgcolor));
        viewHolder.txt_title.setText(song.title);
        viewHolder.txt_sub_title.setText(song.artist);
        Bitmap bitmap = null;
        try {
            // A song without art, or a missing art file, falls back to the placeholder.
            if (song.uri != null) {
                // The art is decoded anew on every bind, on the thread that binds.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), song.uri);
            }
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            viewHolder.iv_image.setImageBitmap(bitmap);
        } else {
            // The placeholder also replaces the art a recycled row still shows.
            viewHolder.iv_image.setImageResource(R.drawable.music_placeholder);
        }
    }

    /** Rows of songs; the more button opens the song's options sheet. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView img_more;
        public AppCompatImageView iv_image;
        public CardView li_mainView;
        public TextView txt_sub_title;
        public TextView txt_title;

        public ViewHolder(View view) {
            super(view);
            img_more = view.findViewById(R.id.img_more);
            iv_image = view.findViewById(R.id.iv_image);
            li_mainView = view.findViewById(R.id.li_mainView);
            txt_sub_title = view.findViewById(R.id.txt_sub_title);
            txt_title = view.findViewById(R.id.txt_title);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes while the row is being removed or not yet laid out; such
                    // taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The options sheet is not offered in selection mode.
                    if (!PlaybackState.needsRefresh && clickListener != null) {
                        // clickListener must be a SongFragment here; any other implementer throws
                        // ClassCastException.
                        SongFragment fragment = (SongFragment) clickListener;
                        // The song is looked up by its position at tap time, not at bind time.
                        new MoreOptionsDialog(fragment.getActivity(), songs.get(getAdapterPosition()),
                                new SongOptionsListener(fragment)).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Song song = songs.get(getAdapterPosition());
            if (PlaybackState.needsRefresh) {
                toggle(song);
            } else if (clickListener != null) {
                // The tapped song is played at once through the playback queue.
                ArrayList<Song> list = new ArrayList<>();
                list.add(song);
                PlayListActionEvent event = new PlayListActionEvent(0, list);
                // action is set after construction to 3, the value onPlayListAction plays on, so
                // the one-song list is queued and played.
                event.action = 3;
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                // Returning true consumes the long press, so no click follows it, even when the
                // position is gone.
                return true;
            }
            if (selectionListener != null) {
                // The flag is set before the toggle so that later taps select rather than play.
                // This adapter never clears it.
                PlaybackState.needsRefresh = true;
                toggle(songs.get(getAdapterPosition()));
            }
            return true;
        }

        /** Flips the song's selection and reports it, so the selection toolbar follows. */
        private void toggle(Song song) {
            // The selection lives on the Song object, not in the adapter.
            song.selected = !song.selected;
            // The new state goes with the event so listeners can add or drop the song.
            BusManager.getInstance().post(new AddToPlaylistEvent(song.selected, song));
            // Redraws the row so its tint follows the new state.
            notifyItemChanged(getAdapterPosition());
        }
    }

    /** Holds the ad containers of the header slot. */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public TemplateView templateView;
        public NativeAdLayout nativeAdLayout;

        public AdViewHolder(View view) {
            super(view);
            this.templateView = view.findViewById(R.id.my_template2);
            this.nativeAdLayout = view.findViewById(R.id.fram_fbnative2);
        }
    }
}
