/*
 * A bottom-sheet menu of actions for one song. It shows the song's title, artist, album and
 * artwork, decides which rows are visible, and gives each action row and the favourite icon its
 * own listener object that holds the whole dialog. hideDelete, showRemoveFromPlaylist and
 * PlaybackState.needsRefresh are read only once, in onCreate, so callers must set the two flags
 * before the dialog is shown. A background thread then looks up whether the song is a favourite,
 * stores the answer in isFavorite and posts the matching icon and tint to the UI thread.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.music.dao.PlaylistDao;
import app.playlist.ui.MoreOptionsOption3Listener;
import app.playlist.ui.MoreOptionsOption4Listener;
import app.playlist.ui.MoreOptionsOption5Listener;
import app.playlist.ui.MoreOptionsFavoriteToggleListener;
import app.playlist.ui.MoreOptionsQueueLastListener;
import app.playlist.ui.MoreOptionsQueueNextListener;
import app.playlist.ui.MoreOptionsOption6Listener;
import entity.FavoriteSongEntity;
import app.music.model.Song;
import app.music.PlaybackState;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class MoreOptionsDialog extends BottomSheetDialog {
    @BindView(R.id.li_add_to_playlist)
    public LinearLayout li_add_to_playlist;

    @BindView(R.id.li_play_next)
    public LinearLayout li_play_next;

    @BindView(R.id.li_delete_from_device)
    public LinearLayout li_delete_from_device;

    @BindView(R.id.li_removefromPlaylist)
    public LinearLayout li_removefromPlaylist;

    @BindView(R.id.li_details)
    public LinearLayout li_details;

    @BindView(R.id.li_add_to_queue)
    public LinearLayout li_add_to_queue;

    @BindView(R.id.img_fav)
    public ImageView img_fav;
    @BindView(R.id.img_placeholder) public ImageView img_placeholder;
    @BindView(R.id.txtTitle) public TextView txtTitle;
    @BindView(R.id.txtsubTitle) public TextView txtsubTitle;
    @BindView(R.id.txtsubTitle1) public TextView txtsubTitle1;

    /**
     * Stays false until the background favourites query finishes, so a listener reading it right
     * after the dialog opens may see false for a favourite song.
     */
    public boolean isFavorite = false;
    /**
     * Has an effect only when PlaybackState.needsRefresh is false.
     */
    public boolean hideDelete = false;
    /**
     * Read once in onCreate to show or hide the remove-from-playlist row.
     */
    public boolean showRemoveFromPlaylist = false;
    public Activity activity;
    public MoreOptionsListener listener;
    public Song song;

    public MoreOptionsDialog(Activity ctx, Song song, MoreOptionsListener listener) {
        super(ctx, R.style.WideDialog);
        this.activity = ctx;
        this.song = song;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.music_more_options_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // Binding must follow setContentView and come before any bound field is used below.
        ButterKnife.bind(this,getWindow().getDecorView());

        txtTitle.setText(this.song.title);
        txtsubTitle.setText(this.song.artist);
        txtsubTitle1.setText(this.song.album);
        // bmp stays null when decoding fails, which selects the placeholder image below.
        Bitmap bmp = null;
        try {
            // Decodes the image at the song's uri through the content resolver; a
            // FileNotFoundException is ignored, while any other IOException is printed, and both
            // leave the placeholder in place.
            bmp = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), song.uri);
        }
        catch(FileNotFoundException exception){
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        if(bmp!= null) {
            img_placeholder.setImageBitmap(bmp);
        }
        else {
            img_placeholder.setImageResource(R.drawable.music_placeholder);
        }
        // Cases: needsRefresh true hides details and leaves the delete row as the layout defines
        // it; needsRefresh false with hideDelete false shows both rows; needsRefresh false with
        // hideDelete true hides both.
        if(!PlaybackState.needsRefresh) {
            if(!this.hideDelete) {
                li_delete_from_device.setVisibility(View.VISIBLE);
                li_details.setVisibility(View.VISIBLE);
            }else {
                li_delete_from_device.setVisibility(View.GONE);
                li_details.setVisibility(View.GONE);
            }
        }else {
            li_details.setVisibility(View.GONE);
        }
        // Every call sets this row explicitly, so the layout's default visibility does not matter
        // here.
        if(this.showRemoveFromPlaylist) {
            li_removefromPlaylist.setVisibility(View.VISIBLE);
        }else {
            li_removefromPlaylist.setVisibility(View.GONE);
        }

        // Rows hidden above still receive listeners, but a row with GONE visibility cannot be
        // tapped.
        li_add_to_playlist.setOnClickListener(new MoreOptionsOption3Listener(this));
        li_play_next.setOnClickListener(new MoreOptionsQueueNextListener(this));
        li_add_to_queue.setOnClickListener(new MoreOptionsQueueLastListener(this));
        li_delete_from_device.setOnClickListener(new MoreOptionsOption4Listener(this));
        li_removefromPlaylist.setOnClickListener(new MoreOptionsOption6Listener(this));
        li_details.setOnClickListener(new MoreOptionsOption5Listener(this));
        img_fav.setOnClickListener(new MoreOptionsFavoriteToggleListener(this));

        // The favourites lookup runs off the UI thread; the image and text set above are already
        // showing while it runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlaylistDao dao = AppDatabase.getInstance(activity).getMusicDao();
                // Matches by both song id and path.
                List<FavoriteSongEntity> favoriteSongEntityList = dao.findFavorites(song.songId,song.path);
                // A null or empty result counts as not a favourite.
                if(favoriteSongEntityList != null && favoriteSongEntityList.size() > 0) {
                    isFavorite = true;
                    // View changes are posted with runOnUiThread because this code runs on the
                    // worker thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img_fav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_image_fill));
                            // The tint is set together with the drawable, so the filled and
                            // unfilled icons each get their own color.
                            img_fav.setColorFilter(ContextCompat.getColor(activity, R.color.kelly_7));
                        }
                    });
                }
                else {
                    isFavorite = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            img_fav.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fav_image_unfill));
                            img_fav.setColorFilter(ContextCompat.getColor(activity, R.color.gray));
                        }
                    });
                }
            }
        }).start();
    }




    /**
     * Callback receiving the song and an int action code.
     */
    public interface MoreOptionsListener {
        void onOptionSelected(Song emp, int pos);
    }



}
