/*
 * Shows Song entries as rows with cover art, title and artist, and supports a selection mode. A
 * long click turns selectionMode on and marks a row; after that, clicks toggle rows, and before
 * that, a click posts a PlayListActionEvent holding that one song. selectedCount is changed step
 * by step with each flag change and sent, together with the list size, to the fragment that
 * selectionListener is cast to. Both listeners are cast to MusicHistoryFragment, so whatever is
 * assigned to them must be that fragment. The more button opens a MoreOptionsDialog for the row's
 * song.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import app.music.events.MusicHistoryOptionsListener;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import events.PlayListActionEvent;

import app.music.model.Song;

public class MusicHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean allSelected = false;
    public Context context;
    public ArrayList<Song> items = new ArrayList<>();
    public OptionsListener optionsListener;

    public boolean selectionMode = false;
    public SelectionListener selectionListener;
    /**
     * Not recounted from the flags; it stays correct only while the flags change through
     * onLongClick, onClick and toggleSelectAll.
     */
    public int selectedCount = 0;


    public MusicHistoryAdapter(Context context2) {
        context = context2;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The background shows the selected flag, so every place that flips a flag must also
            // notify that row.
            viewHolder.li_mainView
                    .setCardBackgroundColor(ContextCompat.getColor(context,
                            items.get(position).selected ? R.color.colorAccentTrans2 : R.color.bgcolor));
            items.get(position);
            Bitmap bitmap = null;
            try {
                // The cover comes from the song's content uri; a missing file leaves bitmap null,
                // which shows the placeholder.
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), items.get(position).uri);
            } catch (FileNotFoundException e) {
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            if (bitmap != null) {
                viewHolder.iv_image.setImageBitmap(bitmap);
            } else {
                viewHolder.iv_image.setImageResource(R.drawable.music_placeholder);
            }
            viewHolder.txt_title.setText(items.get(position).title);
            viewHolder.txt_sub_title.setText(items.get(position).artist);
            // The listener keeps the position given to this bind to choose the song, and it only
            // acts when optionsListener is set.
            viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (optionsListener != null) {
                        viewHolder.getAdapterPosition();
                        Song song = items.get(position);
                        // The cast supplies both the activity that hosts the dialog and the
                        // fragment for MusicHistoryOptionsListener.
                        MusicHistoryFragment musicHistoryFragment = (MusicHistoryFragment) optionsListener;
                        new MoreOptionsDialog(musicHistoryFragment.getActivity(), song,
                                new MusicHistoryOptionsListener(musicHistoryFragment)).show();
                    }
                }
            });
        } catch (Exception e3) {
            try {
                e3.printStackTrace();
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
    }

    public void toggleSelectAll() {
        // z is the target state. Only flags that differ from it are changed and notified; for
        // example, with 5 items of which 2 are selected and z true, 3 rows are rebound and
        // selectedCount becomes 5.
        boolean z = !allSelected;
        for (int i = 0; i < items.size(); i++) {
            Song itm = items.get(i);
            if (z) {
                if (!itm.selected) {
                    items.get(i).selected = true;
                    notifyItemChanged(i);
                }
            } else if (itm.selected) {
                items.get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        if (z) {
            selectedCount = items.size();
        } else {
            selectedCount = 0;
        }
        // Reports the new count against the total so the fragment can refresh its selection
        // display.
        if (selectionListener != null) {
            ((MusicHistoryFragment) selectionListener).updateSelectionUi(selectedCount, items.size());
        }
    }

    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // Only one row type exists, so onCreateViewHolder accepts only 0.
        return 0;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_song_item, parent, false));
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }


    /**
     * The holder listens to its own row for clicks and long clicks, so each listener is set once
     * when the holder is created, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener  {
        @BindView(R.id.img_more)
        public ImageView img_more;
        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;
        @BindView(R.id.li_mainView)
        public CardView li_mainView;
        @BindView(R.id.txt_folder_item)
        public TextView txt_folder_item;
        @BindView(R.id.txt_sub_title)
        public TextView txt_sub_title;
        @BindView(R.id.txt_title)
        public TextView txt_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            // Without a position the row cannot be matched to a song; returning true still
            // consumes the press.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return true;
            }
            if (!selectionMode) {
                selectionMode = true;
            }

            // Counts the row only when it was not already selected, so a second long press on the
            // same row does not count it twice.
            if (!items.get(getAdapterPosition()).selected){
                selectedCount++;
            }
            items.get(getAdapterPosition()).selected = true;
            notifyItemChanged(getAdapterPosition());
            if (selectionListener != null) {
                ((MusicHistoryFragment) selectionListener).updateSelectionUi(selectedCount, items.size());
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (selectionMode) {
                boolean isChecked = items.get(getAdapterPosition()).selected;
                // For example, with selectedCount at 3 and this row selected, the count drops to 2
                // and the flag is cleared.
                selectedCount += isChecked ? -1 : 1;
                items.get(getAdapterPosition()).selected = !isChecked;
                notifyItemChanged(getAdapterPosition());
                if (selectionListener != null) {
                    ((MusicHistoryFragment) selectionListener).updateSelectionUi(selectedCount, items.size());
                }
            } else if (selectionListener != null) {
                getAdapterPosition();
                ArrayList<Song> list = new ArrayList<>();
                list.add(items.get(getAdapterPosition()));
                PlayListActionEvent event = new PlayListActionEvent(0, list);
                event.action = 3;
                EventBus.getDefault().post(event);
            }
        }
    }



    public interface OptionsListener {
    }

    public interface SelectionListener {
    }
}
