/*
 * A bottom-sheet menu of actions for a group of songs, using the same layout as the single-song
 * menu. onCreate shows the given title, the first song's artist and artwork, and the song count
 * followed by the space_songs string. isPlaylist hides the artist and dot, shows the rename row
 * and switches the delete label between the playlist and device strings. The favourite icon is
 * always hidden, and each of the five action rows gets its own listener object holding the whole
 * dialog, which reaches songs, title and listener through its public fields.
 */
package com.mirorel.myfileassistant.music.dialogs;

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

import androidx.appcompat.app.AppCompatActivity;
import app.playlist.ui.MoreOptions1Option3Listener;
import app.playlist.ui.MoreOptions1Option4Listener;
import app.playlist.ui.MoreOptions1QueueLastListener;
import app.playlist.ui.MoreOptions1QueueNextListener;
import app.playlist.ui.MoreOptions1Option5Listener;
import app.music.model.Song;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class MoreOptionsDialog1 extends BottomSheetDialog {
    @BindView(R.id.li_add_to_playlist) public LinearLayout li_add_to_playlist;
    @BindView(R.id.li_play_next) public LinearLayout li_play_next;
    @BindView(R.id.li_delete_from_device) public LinearLayout li_delete_from_device;
    @BindView(R.id.li_rename_playlist) public LinearLayout li_rename_playlist;
    @BindView(R.id.li_add_to_queue) public LinearLayout li_add_to_queue;
    @BindView(R.id.img_fav) public ImageView img_fav;
    @BindView(R.id.img_placeholder) public ImageView img_placeholder;
    @BindView(R.id.img_dot) public ImageView img_dot;
    @BindView(R.id.txtTitle) public TextView txtTitle;
    @BindView(R.id.txt_deleteTitle) public TextView txt_deleteTitle;
    @BindView(R.id.txtsubTitle) public TextView txtsubTitle;
    @BindView(R.id.txtsubTitle1) public TextView txtsubTitle1;

    public AppCompatActivity activity;
    public PlayListOptionsListener listener;
    public List<Song> songs;
    public String title;
    /**
     * Read only in onCreate, so it must be set through the constructor before the dialog is shown.
     */
    public boolean isPlaylist = false;

    public MoreOptionsDialog1(AppCompatActivity ctx, List<Song> songs, String  title, PlayListOptionsListener listener, boolean isPlaylist) {
        super(ctx, R.style.WideDialog);
        this.activity = ctx;
        this.songs = songs;
        this.title = title;
        this.listener = listener;
        this.isPlaylist = isPlaylist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.music_more_options_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // Binding must follow setContentView so the ids exist, and precede every field access
        // below.
        ButterKnife.bind(this,getWindow().getDecorView());
        txtTitle.setText(this.title);
        // With an empty or null songs list, songs.get(0) throws and is caught here; the title
        // still shows, but the subtitles, the artwork and the isPlaylist hiding of the artist and
        // dot are skipped, so those views keep their layout defaults.
        try {
            txtsubTitle.setText(this.songs.get(0).artist);
            // Example: 12 songs give the text "12" followed by the space_songs string.
            txtsubTitle1.setText(songs.size()+ activity.getString(R.string.space_songs));
            if(isPlaylist) {
                txtsubTitle.setVisibility(View.GONE);
                img_dot.setVisibility(View.GONE);
            }
            Bitmap bmp = null;
            try {
                // Artwork comes from the first song only; a missing file is ignored and any other
                // IOException is printed, and both fall back to the placeholder.
                bmp = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), songs.get(0).uri);
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(bmp!= null) {
                img_placeholder.setImageBitmap(bmp);
            }
            else {
                img_placeholder.setImageResource(R.drawable.music_placeholder);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the rename row and delete label are set even when the songs list is
        // empty.
        if(isPlaylist) {
            li_rename_playlist.setVisibility(View.VISIBLE);
            txt_deleteTitle.setText(activity.getResources().getString(R.string.deletePlayList));
        }else{
            li_rename_playlist.setVisibility(View.GONE);
            txt_deleteTitle.setText(activity.getResources().getString(R.string.delete_from_device));
        }

        li_add_to_playlist.setOnClickListener(new MoreOptions1Option3Listener(this));
        li_play_next.setOnClickListener(new MoreOptions1QueueNextListener(this));
        li_add_to_queue.setOnClickListener(new MoreOptions1QueueLastListener(this));
        li_delete_from_device.setOnClickListener(new MoreOptions1Option4Listener(this));
        // The rename row gets a listener even when it is hidden; it can only be tapped when
        // isPlaylist made it visible.
        li_rename_playlist.setOnClickListener(new MoreOptions1Option5Listener(this));

        // Hidden in every case, so the favourite icon has no listener in this dialog.
        img_fav.setVisibility(View.GONE);
    }




    /**
     * Callback receiving the song list and an int action code.
     */
    public interface PlayListOptionsListener {
        void onPlayListOptionSelected(List<Song> emp, int pos);
    }



}
