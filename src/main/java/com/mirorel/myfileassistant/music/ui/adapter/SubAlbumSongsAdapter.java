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

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import app.music.events.MusicSubAlbumOptionsListener;
import app.music.model.Song;
import events.PlayListActionEvent;
import views.ViewInflater;

/**
 * Adapter for the songs of one album, artist, playlist or the favourites. A tap plays the song;
 * the more button opens its options sheet, which offers "remove from playlist" when the screen
 * shows a playlist (type 0).
 */
public class SubAlbumSongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * songList, songs and items name one list, which the screen and its listeners fill and edit.
     */
    public ArrayList<Song> songList = new ArrayList<>();
    /**
     * Aliases, not copies: assigning a new list to songList leaves songs and items on the old one.
     */
    public ArrayList<Song> songs = songList;
    public ArrayList<Song> items = songList;
    public SelectionListener selectionListener;
    public OptionsListener optionsListener;
    /**
     * Screen told of the song count when songs are removed; none is set by default.
     */
    public Object listener;

    public SubAlbumSongsAdapter(Context context) {
        this.context = context;
    }

    /** Set by the screen that plays a tapped song. */
    public interface SelectionListener {
    }

    /** Set by the screen that handles the options sheet's choices. */
    public interface OptionsListener {
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        Song song = songList.get(position);
        // Both colours are set on each bind, since a recycled row keeps the last song's
        // background.
        viewHolder.li_mainView.setCardBackgroundColor(ContextCompat.getColor(context,
                song.selected ? R.color.colorAccentTrans2 : R.color.bgcolor));
        viewHolder.txt_title.setText(song.title);
        viewHolder.txt_sub_title.setText(song.artist);
        Bitmap bitmap = null;
        try {
            // A song without art, or a missing art file, falls back to the placeholder.
            if (song.uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), song.uri);
            }
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
            // Any other read error is only logged, and the row still gets the placeholder.
            e.printStackTrace();
        }
        // Either branch sets the image, so a recycled row never shows the previous song's art.
        if (bitmap != null) {
            viewHolder.iv_image.setImageBitmap(bitmap);
        } else {
            viewHolder.iv_image.setImageResource(R.drawable.music_placeholder);
        }
    }

    /** Rows of songs. */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            // A tap anywhere on the row goes to onClick below.
            view.setOnClickListener(this);
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION while the row is being removed or not yet laid out; the tap is
                    // then dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (optionsListener != null) {
                        // The options listener must be a MusicSubAlbumFragment; any other type
                        // throws ClassCastException here.
                        MusicSubAlbumFragment fragment = (MusicSubAlbumFragment) optionsListener;
                        MoreOptionsDialog dialog = new MoreOptionsDialog(fragment.getActivity(),
                                songList.get(getAdapterPosition()), new MusicSubAlbumOptionsListener(fragment));
                        // Remove from playlist shows only for type 0, the playlist screen.
                        dialog.showRemoveFromPlaylist = fragment.type == 0;
                        dialog.show();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener only gates playback; the song itself goes out on the EventBus.
            if (selectionListener != null) {
                // The tapped song is played at once through the playback queue.
                ArrayList<Song> list = new ArrayList<>();
                list.add(songList.get(getAdapterPosition()));
                // The 0 passed here is replaced by the next line: action 3 plays now.
                PlayListActionEvent event = new PlayListActionEvent(0, list);
                event.action = 3;
                EventBus.getDefault().post(event);
            }
        }
    }
}
