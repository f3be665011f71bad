/*
 * A bottom-sheet dialog lists playlists and reports the one the user taps to a
 * PlayListSelectListener. onCreate sets up a transparent, centered window and binds the views. It
 * then starts ChoosePlayListLoadRunnable on a new thread, handing it the whole dialog so it can
 * reach these public fields, and wires the two header rows to listener objects that also get the
 * dialog. The inner adapter reads the shared playLists field for both its item count and the row
 * text, so rows appear only for what has been put into that list.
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

import app.playlist.ui.ChoosePlayListFirstClickListener;
import app.playlist.ui.ChoosePlayListLoadRunnable;
import app.playlist.ui.ChoosePlayListSecondClickListener;
import app.music.entity.PlaylistEntity;
import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ChoosePlayListDialog extends BottomSheetDialog {
    @BindView(R.id.rv_playList)
    public RecyclerView rv_playList;

    @BindView(R.id.li_fav_playlist)
    public LinearLayout li_fav_playlist;
    @BindView(R.id.li_new_playlist)
    public LinearLayout li_new_playlist;

    public AppDatabase database;
    public Activity activity;
    public PlayListSelectListener listener;
    /**
     * Starts empty, so the adapter reports zero rows until other code fills or replaces this list.
     */
    public List<PlaylistEntity> playLists = new ArrayList<>();

    public ChoosePlayListDialog(Activity ctx, PlayListSelectListener listener) {
        super(ctx, R.style.WideDialog);
        this.activity = ctx;
        this.listener = listener;
        this.database =  AppDatabase.getInstance(ctx);
    }



    /**
     * Order matters: the window must lose its title before setContentView, and the views must be
     * bound after setContentView, or the ids are not in the decor view yet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_playlist_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Loading runs off the UI thread and gets the dialog itself, not copies of its fields.
        new Thread(new ChoosePlayListLoadRunnable(this)).start();


        // These listeners can only be set after ButterKnife.bind, because the bound fields stay
        // null until then.
        li_new_playlist.setOnClickListener(new ChoosePlayListFirstClickListener(this));
        li_fav_playlist.setOnClickListener(new ChoosePlayListSecondClickListener(this));
    }


    /**
     * An inner, non-static class, so it reads the enclosing dialog's playLists and listener
     * directly; the constructor's context argument is not stored.
     */
    public class playListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public playListAdapter(Context ctx) { }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderData(ViewInflater.inflate(parent,R.layout.item_playlist,parent,false));
        }

        /**
         * The cast is valid because onCreateViewHolder only ever builds ViewHolderData.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ViewHolderData)holder).txt_playName.setText(playLists.get(position).name);
        }

        @Override
        public int getItemCount() {
            return playLists.size();
        }

        /**
         * Each row becomes its own click listener, so a tap is handled by the holder that knows
         * its current adapter position.
         */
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
                // With no listener the tap does nothing and the dialog stays open.
                if(listener != null) {
                    // The first argument is always the fixed code 3, not the row index; the chosen
                    // playlist is the element at the holder's current adapter position.
                    listener.onPlayListChosen(3, playLists.get(getAdapterPosition()));
                    dismiss();
                }
            }
        }
    }

    /**
     * Callback that receives an action code and the chosen playlist.
     */
    public interface PlayListSelectListener {
        void onPlayListChosen(int pos, PlaylistEntity emp);
    }
}
