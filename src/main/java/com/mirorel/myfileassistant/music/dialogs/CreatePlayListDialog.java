/*
 * A centered dialog asks for a playlist name, with cancel and submit rows. onCreate reads
 * isEditMode and editingPlaylist once, so callers must set them before the dialog is first shown.
 * In edit mode it fills in the current name and labels the button with the save string; otherwise
 * it labels it with the ok string. Clicks go to CreatePlayListCancelListener and
 * CreatePlayListSubmitListener, each given the whole dialog, so they reach songs, callback,
 * database and the name field through its public fields.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import listeners.ActionCallback;
import app.playlist.ui.CreatePlayListCancelListener;
import app.playlist.ui.CreatePlayListSubmitListener;
import app.music.model.Playlist;
import app.music.model.Song;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class CreatePlayListDialog extends Dialog
{
    @BindView(R.id.li_cancel)
    public LinearLayout li_cancel;

    @BindView(R.id.li_submit)
    public LinearLayout li_submit;

    @BindView(R.id.txt_submit) public TextView txt_submit;
    @BindView(R.id.et_playlistName) public TextInputEditText et_playlistName;
    public ActionCallback callback;

    public Activity activity;
    /**
     * Defaults to create mode; setting it after onCreate has run changes neither the label nor the
     * name field.
     */
    public boolean isEditMode = false;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so a null
     * argument leaves the field null.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * Read only when isEditMode is true, and then it must be non-null or onCreate throws.
     */
    public Playlist editingPlaylist;
    public AppDatabase database;

    public CreatePlayListDialog(Activity ctx,ArrayList<Song> songs,ActionCallback callback)
    {
        super(ctx, R.style.WideDialog2);
        this.activity = ctx;
        database =  AppDatabase.getInstance(ctx);
        this.songs = songs;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.create_playlist_dialog);

        // Binding must come after setContentView and before the listeners are attached, since the
        // fields are null until bound.
        ButterKnife.bind(this,getWindow().getDecorView());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        li_cancel.setOnClickListener(new CreatePlayListCancelListener(this));
        li_submit.setOnClickListener(new CreatePlayListSubmitListener(this));
        if(isEditMode)
        {
            // Concatenating with an empty string shows a null name as the text "null" instead of
            // throwing.
            this.et_playlistName.setText(""+this.editingPlaylist.name);
            this.txt_submit.setText(activity.getString(R.string.save));
        }else
        {
            this.txt_submit.setText(activity.getString(R.string.ok) );
        }

    }

    /**
     * Only calls the superclass, so dismiss listeners behave exactly as in Dialog.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
