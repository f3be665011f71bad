/*
 * A bottom-sheet dialog shows a list of song names, each prefixed with a dash and a tab, above two
 * action rows. onCreate sets up a transparent, centered window and binds the views. It then starts
 * DuplicateSongLoadRunnable on a new thread with the dialog, and attaches FirstChoiceClickListener
 * to the cancel row and SecondChoiceClickListener to the submit row, each given the dialog. The
 * inner adapter reads the shared songNames list for its count and row text, so it shows whatever
 * that list holds when the RecyclerView asks.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist.ui.DuplicateSongLoadRunnable;
import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class DuplicateSongDialog extends BottomSheetDialog {

    @BindView(R.id.li_cancel)
    public LinearLayout li_cancel;

    @BindView(R.id.li_submit)
    public LinearLayout li_submit;

    @BindView(R.id.rv_songsList)
    public RecyclerView rv_songsList;

    /**
     * The constructor replaces this with the caller's list by reference, so later changes to the
     * caller's list appear in the adapter.
     */
    public List<String> songNames = new ArrayList<>();

    public Activity activity;
    /**
     * Receives an int action code through SongActionListener; the dialog's public fields give
     * other code access to it.
     */
    public SongActionListener listener;

    public DuplicateSongDialog(Activity ctx, List<String> songNames, SongActionListener listener) {
        super(ctx, R.style.WideDialog);
        this.activity = ctx;
        this.songNames = songNames;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.duplicate_song_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // Must follow setContentView so the ids exist, and precede the listener setup, which
        // dereferences the bound rows.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Loading runs on a separate thread and gets the dialog itself, so it works on the same
        // public fields the adapter reads.
        new Thread(new DuplicateSongLoadRunnable(this)).start();


        li_cancel.setOnClickListener(new FirstChoiceClickListener(this));
        li_submit.setOnClickListener(new SecondChoiceClickListener(this));
    }


    /**
     * Inner class, so it reads the enclosing dialog's songNames; the context argument is not kept.
     */
    public class playListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public playListAdapter(Context ctx) { }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderData(ViewInflater.inflate(parent, R.layout.item_playlist,parent,false));
        }

        /**
         * Example: a name "Track 1" is shown as "-", a tab, then "Track 1"; the cast holds because
         * onCreateViewHolder only makes ViewHolderData.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolderData)holder).txt_playName.setText(new StringBuilder("-\t")
                    .append(songNames.get(position))
                    .toString());
        }

        @Override
        public int getItemCount() {
            return songNames.size();
        }

        public class ViewHolderData extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.txt_playName)
            public TextView txt_playName;


            public ViewHolderData(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

            }
        }
    }

    /**
     * Callback carrying a single int code for the chosen action.
     */
    public interface SongActionListener {
        void onSongAction(int pos);
    }
}
