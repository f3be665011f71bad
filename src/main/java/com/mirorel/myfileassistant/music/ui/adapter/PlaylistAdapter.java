/*
 * RecyclerView adapter for playlists that mixes ad slots with playlist list rows or grid cells.
 * getItemViewType turns a playlist whose type is 0 into an ad slot and otherwise picks the grid or
 * list layout from selectionMode, which setSongList also overwrites. A playlist row shows its
 * name, its song count and the first song's artwork, and colours its card by the selected flag.
 * While the static PlaybackState.needsRefresh is set, a tap toggles that flag and posts an
 * AddToPlaylistEvent through BusManager; otherwise a tap posts an AlbumOpenEvent and the more icon
 * opens MoreOptionsDialog1. A long press sets needsRefresh, so it starts that selection state for
 * every row.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import views.ViewInflater;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import events.AddToPlaylistEvent;
import events.AlbumOpenEvent;

import app.music.model.Playlist;
import app.music.model.Song;

import app.music.events.PlaylistAdapterListener;
import app.music.events.PlaylistFragmentHolder;
import app.music.events.PlaylistOptionsListener;

import app.music.PlaybackState;


import app.core.BusManager;

import app.ads.AdManager;

import host.PlaylistHost;

public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Object pendingItem = null;

    /**
     * Chooses grid cells when true and list rows when false, and in list mode the artwork frame is
     * shrunk.
     */
    public boolean selectionMode;
    public int selectedPosition = 0;

    public Context context;
    public ArrayList<Playlist> playlists = new ArrayList<>();
    /**
     * When set, a tap outside selection opens the playlist.
     */
    public PlaylistClickListener clickListener;
    /**
     * When set, the more icon opens the options dialog; cast to PlaylistAdapterListener.
     */
    public PlaylistMoreListener moreListener;
    /**
     * When set, a long press hides the fragment's top bar; cast to PlaylistFragmentHolder.
     */
    public PlaylistLongClickListener longClickListener;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD_ITEM = 1;
    private static final int TYPE_GRID_ITEM = 2;

    public PlaylistAdapter(Context context, boolean selectionMode, Object owner, PlaylistHost host) {
        this.selectionMode = selectionMode;
        this.context = context;
    }

    /**
     * Shows the given playlists, as grid cells when grid is set and as list rows otherwise.
     */
    public void setSongList(boolean grid, ArrayList<Playlist> playlists) {
        // The grid flag overwrites selectionMode, so it drives getItemViewType and the artwork
        // size from the next bind on.
        this.selectionMode = grid;
        // The caller's list is kept as is, not copied.
        this.playlists = playlists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A playlist with type 0 is an ad slot, whatever the layout mode.
        if (playlists.get(position).type == 0)
            return TYPE_AD_ITEM;
        else if (selectionMode)
            return TYPE_GRID_ITEM;
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_song_item, parent, false));

            case TYPE_GRID_ITEM:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_album_grid, parent, false));

            case TYPE_AD_ITEM:
                return new AdViewHolder(ViewInflater.inflate(parent, R.layout.layout_ad_adapter_item, parent, false));
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int typeItem) {
        try {
            // The view type is recomputed from the position with the same rules that made the
            // holder.
            final int viewType = getItemViewType(typeItem);

            switch (viewType) {
                // List rows fall through to the grid case, so both layouts share one bind path.
                case TYPE_ITEM:

                case TYPE_GRID_ITEM:

                    try {
                        ViewHolder viewHolder = (ViewHolder) holder;
                        String aname = playlists.get(typeItem).name;
                        ArrayList<Song> songList = playlists.get(typeItem).songs;

                        // selected is flipped by taps in selection mode and by long presses;
                        // notifyItemChanged rebinds the row so this colour follows.
                        if (playlists.get(typeItem).selected)
                            ((ViewHolder) holder).li_mainView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccentTrans2));
                        else
                            ((ViewHolder) holder).li_mainView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.bgcolor));

                        viewHolder.txt_title.setText(aname);
                        // List rows force a 55sdp square artwork frame, and requestLayout makes
                        // the new size apply; grid cells keep the layout's size.
                        if (!selectionMode) {
                            viewHolder.rl_mainView.getLayoutParams().width = context.getResources().getDimensionPixelOffset(R.dimen._55sdp);
                            viewHolder.rl_mainView.getLayoutParams().height = context.getResources().getDimensionPixelOffset(R.dimen._55sdp);
                            viewHolder.rl_mainView.requestLayout();
                        }

                        Bitmap result = null;
                        try {

                            ((ViewHolder) holder).txt_sub_title.setText(songList.size() + " songs");

                            // Artwork comes from the first song only; an empty playlist or missing
                            // artwork shows the placeholder.
                            if (songList.size() > 0)
                                result = MediaStore.Images.Media.getBitmap(context.getContentResolver(), songList.get(0).uri);
                        } catch (FileNotFoundException ignored) {
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        if (result != null) {
                            ((ViewHolder) holder).iv_image.setImageBitmap(result);
                        } else {
                            ((ViewHolder) holder).iv_image.setImageResource(R.drawable.music_placeholder);
                        }

                        viewHolder.li_MainView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Taps that arrive after the row has lost its position are
                                // dropped.
                                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                // In selection mode a tap toggles the playlist instead of opening
                                // it.
                                if (PlaybackState.needsRefresh) {
                                    playlists.get(viewHolder.getAdapterPosition()).selected = !playlists.get(viewHolder.getAdapterPosition()).selected;

                                    // The event carries the new selected state and the playlist's
                                    // songs, name and id, marked as coming from a playlist.
                                    AddToPlaylistEvent action = new AddToPlaylistEvent(playlists.get(viewHolder.getAdapterPosition()).selected, 1, playlists.get(viewHolder.getAdapterPosition()).songs,
                                            playlists.get(viewHolder.getAdapterPosition()).name, playlists.get(viewHolder.getAdapterPosition()).id);
                                    action.fromPlaylist = true;
                                    BusManager.getInstance().post(action);
                                    // Rebinds this row so the card colour shows the new state.
                                    notifyItemChanged(viewHolder.getAdapterPosition());


                                } else if (clickListener != null) {
                                    viewHolder.getAdapterPosition();

                                    Playlist playlist = playlists.get(viewHolder.getAdapterPosition());
                                    AlbumOpenEvent openEvent = new AlbumOpenEvent(playlist.name, 0);
                                    openEvent.playId = playlist.id;
                                    BusManager.getInstance().post(openEvent);
                                }

                            }
                        });

                        viewHolder.li_MainView1.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // A long press on a row without a position is still consumed.
                                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                    return true;
                                }

                                if (longClickListener != null) {
                                    viewHolder.getAdapterPosition();

                                    PlaylistFragmentHolder fragmentHolder = (PlaylistFragmentHolder) longClickListener;
                                    // Hides the fragment's top bar while the selection is being
                                    // made.
                                    if (fragmentHolder.fragment.li_top.getVisibility() == View.VISIBLE)
                                        fragmentHolder.fragment.li_top.setVisibility(View.GONE);
                                }

                                // Turns on the shared selection flag, after which taps on any row
                                // toggle instead of open.
                                if (!PlaybackState.needsRefresh)
                                    PlaybackState.needsRefresh = true;

                                // The long-pressed playlist is toggled and announced exactly as a
                                // tap in selection mode does.
                                playlists.get(viewHolder.getAdapterPosition()).selected = !playlists.get(viewHolder.getAdapterPosition()).selected;

                                AddToPlaylistEvent action = new AddToPlaylistEvent(playlists.get(viewHolder.getAdapterPosition()).selected, 1, playlists.get(viewHolder.getAdapterPosition()).songs,
                                        playlists.get(viewHolder.getAdapterPosition()).name, playlists.get(viewHolder.getAdapterPosition()).id);
                                action.fromPlaylist = true;
                                BusManager.getInstance().post(action);

                                notifyItemChanged(viewHolder.getAdapterPosition());

                                return true;
                            }
                        });

                        viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The more menu does nothing while the selection flag is set.
                                if (!PlaybackState.needsRefresh) {
                                    if (moreListener != null) {
                                        // Reads the layout position here, where the other handlers
                                        // use the adapter position.
                                        int pos = holder.getLayoutPosition();
                                        viewHolder.getAdapterPosition();
                                        PlaylistAdapterListener listener = (PlaylistAdapterListener) moreListener;
                                        new MoreOptionsDialog1((AppCompatActivity) listener.fragment.getActivity(), playlists.get(pos).songs,
                                                playlists.get(pos).name, new PlaylistOptionsListener(listener, playlists.get(pos)), true).show();
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case TYPE_AD_ITEM:

                    AdViewHolder viewHolder = (AdViewHolder) holder;
                    // The ad views are handed to AdManager on every bind of the slot.
                    AdManager.showNativeBannerAd(context, viewHolder.templateView, viewHolder.nativeAdLayout);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A non-null instance lets taps open playlists outside selection mode.
     */
    public interface PlaylistClickListener {
        /**
         * Told the number of playlists after playlists were removed.
         */
        void onPlaylistCountChanged(int count);
    }

    public interface PlaylistLongClickListener {

    }

    public interface PlaylistMoreListener {

    }

    /**
     * Holder shared by list rows and grid cells, so both layouts fill these same fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_more)
        public ImageView img_more;

        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;

        @BindView(R.id.li_MainView1)
        public LinearLayout li_MainView1;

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for ad slots that keeps the two views AdManager fills.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView templateView;
        public NativeAdLayout nativeAdLayout;

        public AdViewHolder(View itemView) {
            super(itemView);

            RelativeLayout nativeAdContainer = (RelativeLayout) itemView.findViewById(R.id.ad_rl2);
            templateView = (TemplateView) itemView.findViewById(R.id.my_template2);
            nativeAdLayout = (NativeAdLayout) itemView.findViewById(R.id.fram_fbnative2);
        }
    }
}
