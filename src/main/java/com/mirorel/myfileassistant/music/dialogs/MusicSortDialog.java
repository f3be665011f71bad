/*
 * Shows a centered list of sort options with no title bar, for albums, songs or artists as chosen
 * by sortType 0, 1 or 2, and saves the tapped option to MusicPrefs. Each stored sort code packs a
 * row and a direction: code = 2 × row, plus 1 when descending. onCreate decodes the current code
 * into the sortItems list and marks one row as selected with its direction. sortAdapter draws that
 * list. A tap re-encodes the row and direction, writes the code back, passes the row index to the
 * OnSortChangedListener and dismisses the dialog.
 */
package com.mirorel.myfileassistant.music.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;

import java.util.ArrayList;

import app.music.MusicPrefs;

import androidx.core.content.ContextCompat;

import listeners.OnSortChangedListener;

import models.SortItem;

public class MusicSortDialog extends Dialog {
    /**
     * Serves as the dialog's context and as the context for every MusicPrefs read and write and
     * for the row label strings.
     */
    public Activity activity;
    @BindView(R.id.rv_sort)
    public RecyclerView rv_sort;
    /**
     * sortAdapter reads this field through the outer instance on every call. onCreate replaces it
     * with a freshly built list, so the rows shown always come from the latest onCreate.
     */
    public ArrayList<SortItem> sortItems = new ArrayList<>();

    /**
     * Keeps no copy of the rows, so the item count and the bound rows follow whatever list the
     * dialog holds.
     */
    public class sortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;

        /**
         * The whole item view is the click target, so a tap anywhere on the row commits that
         * option.
         */
        public class ViewHolderData extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.img_sort_icon)
            public ImageView img_sort_icon;
            @BindView(R.id.li_mainView)
            public LinearLayout li_mainView;
            @BindView(R.id.txtSortLabel)
            public TextView txtSortLabel;

            public ViewHolderData(View view) {
                super(view);
                // Fills the three @BindView fields before onBindViewHolder uses them.
                ButterKnife.bind(this, view);
                view.setOnClickListener(this);
            }

            /**
             * Tapping the already-selected row flips its direction; tapping any other row uses
             * that row's own ascending flag. Example in the song list: the saved code is 5, so row
             * 2 is selected and descending. Tapping row 2 makes it ascending and saves 2 × 2 + 0 =
             * 4, while tapping row 0 saves 0 or 1 depending on row 0's flag.
             */
            @Override
            public void onClick(View view) {
                MusicSortDialog dialog = MusicSortDialog.this;
                SortItem sortItem = dialog.sortItems.get(getAdapterPosition());
                // The same index picks the code below and is the value handed to onSortChanged.
                int position = getAdapterPosition();
                // sortType picks the preference to write: 0 album, 1 song, 2 artist. Any other
                // value writes nothing, but the listener is still notified and the dialog still
                // dismissed.
                int i = dialog.sortType;
                if (i == 0) {
                    boolean z = sortItem.ascending;
                    if (sortItem.selected) {
                        z = !z;
                    }
                    // Rows 0 to 3 map to codes 0 to 7, with the ascending code first. A position
                    // outside this range writes nothing.
                    switch (position) {
                        case 0:
                            if (z) {
                                MusicPrefs.setAlbumSortType(dialog.activity, 0);
                                break;
                            } else {
                                MusicPrefs.setAlbumSortType(dialog.activity, 1);
                                break;
                            }
                        case 1:
                            if (z) {
                                MusicPrefs.setAlbumSortType(dialog.activity, 2);
                                break;
                            } else {
                                MusicPrefs.setAlbumSortType(dialog.activity, 3);
                                break;
                            }
                        case 2:
                            if (z) {
                                MusicPrefs.setAlbumSortType(dialog.activity, 4);
                                break;
                            } else {
                                MusicPrefs.setAlbumSortType(dialog.activity, 5);
                                break;
                            }
                        case 3:
                            if (z) {
                                MusicPrefs.setAlbumSortType(dialog.activity, 6);
                                break;
                            } else {
                                MusicPrefs.setAlbumSortType(dialog.activity, 7);
                                break;
                            }
                    }
                } else if (i == 1) {
                    boolean z2 = sortItem.ascending;
                    if (sortItem.selected) {
                        z2 = !z2;
                    }
                    switch (position) {
                        case 0:
                            if (z2) {
                                MusicPrefs.setSongSortType(dialog.activity, 0);
                                break;
                            } else {
                                MusicPrefs.setSongSortType(dialog.activity, 1);
                                break;
                            }
                        case 1:
                            if (z2) {
                                MusicPrefs.setSongSortType(dialog.activity, 2);
                                break;
                            } else {
                                MusicPrefs.setSongSortType(dialog.activity, 3);
                                break;
                            }
                        case 2:
                            if (z2) {
                                MusicPrefs.setSongSortType(dialog.activity, 4);
                                break;
                            } else {
                                MusicPrefs.setSongSortType(dialog.activity, 5);
                                break;
                            }
                        case 3:
                            if (z2) {
                                MusicPrefs.setSongSortType(dialog.activity, 6);
                                break;
                            } else {
                                MusicPrefs.setSongSortType(dialog.activity, 7);
                                break;
                            }
                        case 4:
                            Activity activity = dialog.activity;
                            if (z2) {
                                // Rows 4 to 6 put the code in i before the write: 8/9, 10/11 and
                                // 12/13. i is not read again after this chain.
                                i = 8;
                            } else {
                                i = 9;
                            }
                            MusicPrefs.setSongSortType(activity, i);
                            break;
                        case 5:
                            Activity activity2 = dialog.activity;
                            if (z2) {
                                i = 10;
                            } else {
                                i = 11;
                            }
                            MusicPrefs.setSongSortType(activity2, i);
                            break;
                        case 6:
                            Activity activity3 = dialog.activity;
                            if (z2) {
                                i = 12;
                            } else {
                                i = 13;
                            }
                            MusicPrefs.setSongSortType(activity3, i);
                            break;
                    }
                } else if (i == 2) {
                    boolean z3 = sortItem.ascending;
                    if (sortItem.selected) {
                        z3 = !z3;
                    }
                    // Nested form of the same mapping: row 0 gives 0/1, row 1 gives 2/3 and row 2
                    // gives 4/5, with the ascending code first.
                    if (position != 0) {
                        if (position != 1) {
                            if (position == 2) {
                                if (z3) {
                                    MusicPrefs.setArtistSortType(dialog.activity, 4);
                                } else {
                                    MusicPrefs.setArtistSortType(dialog.activity, 5);
                                }
                            }
                        } else if (z3) {
                            MusicPrefs.setArtistSortType(dialog.activity, 2);
                        } else {
                            MusicPrefs.setArtistSortType(dialog.activity, 3);
                        }
                    } else if (z3) {
                        MusicPrefs.setArtistSortType(dialog.activity, 0);
                    } else {
                        MusicPrefs.setArtistSortType(dialog.activity, 1);
                    }
                }

                // The listener receives the row position, not the stored code, and it is optional.
                // The dialog closes either way, after the preference has been saved.
                OnSortChangedListener onSortChangedListener = dialog.listener;

                if (onSortChangedListener != null) {
                    onSortChangedListener.onSortChanged(position);
                }
                dialog.dismiss();
            }
        }

        public sortAdapter(Context context2) {
            this.context = context2;
        }

        @Override
        public int getItemCount() {
            return MusicSortDialog.this.sortItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolderData viewHolderData = (ViewHolderData) viewHolder;
            // Only the selected row gets the direction icon and the highlight colors; the label
            // text is set on every row.
            if (MusicSortDialog.this.sortItems.get(i).selected) {
                viewHolderData.img_sort_icon.setVisibility(0);
                if (MusicSortDialog.this.sortItems.get(i).ascending) {
                    viewHolderData.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.iv_music_sort));
                } else {
                    // A descending sort shows the trans drawable in place of iv_music_sort. The
                    // icon stays visible; only its image changes.
                    viewHolderData.img_sort_icon.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.trans));
                }
                viewHolderData.li_mainView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.colorAccentTrans2));
                viewHolderData.txtSortLabel.setTextColor(ContextCompat.getColor(this.context, R.color.theme_color));
            } else {
                // INVISIBLE (4) rather than GONE keeps the icon's space in the layout for
                // unselected rows.
                viewHolderData.img_sort_icon.setVisibility(4);
                // RecyclerView reuses holders, so colors are reset here. Without this, a recycled
                // holder that was highlighted would keep its highlight.
                viewHolderData.li_mainView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                viewHolderData.txtSortLabel.setTextColor(ContextCompat.getColor(this.context, R.color.black));
            }
            // Concatenating with the empty string turns a null label into the text "null" instead
            // of failing.
            viewHolderData.txtSortLabel.setText("" + MusicSortDialog.this.sortItems.get(i).label);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row uses item_music_sort; the view-type argument is ignored.
            return new ViewHolderData(ViewInflater.inflate(viewGroup, R.layout.item_music_sort, viewGroup, false));
        }
    }

    /**
     * Only stores its arguments. The list and adapter are built later, in onCreate.
     */
    public MusicSortDialog(Activity activity2, int i, OnSortChangedListener onSortChangedListener) {
        super(activity2);
        this.activity = activity2;
        this.sortType = i;
        this.listener = onSortChangedListener;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's argument replaces
     * this default of 0.
     */
    public int sortType = 0;

    public OnSortChangedListener listener;

    @Override
    public void onCreate(Bundle bundle) {
        int currentItem;
        super.onCreate(bundle);
        // 1 is Window.FEATURE_NO_TITLE. The platform requires it to be requested before
        // setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.sortdialog);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 17 is Gravity.CENTER.
        getWindow().setGravity(17);
        // Must follow setContentView so that rv_sort can be found in the decor view; rv_sort is
        // used just below.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.sortItems = new ArrayList<>();
        boolean z = false;
        if (this.sortType == 0) {
            int albumSortType = MusicPrefs.getAlbumSortType(this.activity);
            if (albumSortType % 2 == 0) {
                z = true;
            }
            // Pairs 2/3, 4/5 and 6/7 pick rows 1 to 3. Codes 0 and 1, and any code outside 0–7,
            // fall back to row 0. Example: code 7 gives row 3, descending.
            if (albumSortType == 2 || albumSortType == 3) {
                currentItem = 1;
            } else if (albumSortType == 4 || albumSortType == 5) {
                currentItem = 2;
            } else if (albumSortType == 6 || albumSortType == 7) {
                currentItem = 3;
            } else {
                currentItem = 0;
            }
            // The order of these labels must match the row-to-code mapping in onClick and the
            // decoding above.
            this.sortItems.add(new SortItem(this.activity.getString(R.string.album_name)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.tag_year)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.songcount)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.date_added)));
            // Exactly one row is marked. The adapter reads selected and ascending to draw the icon
            // and the highlight.
            this.sortItems.get(currentItem).selected = true;
            this.sortItems.get(currentItem).ascending = z;
            // The layout manager and adapter are set inside each branch, so a sortType other than
            // 0, 1 or 2 leaves rv_sort without an adapter.
            this.rv_sort.setLayoutManager(new LinearLayoutManager(this.activity));
            this.rv_sort.setAdapter(new sortAdapter(this.activity));
        } else if (this.sortType == 1) {
            int songSortType = MusicPrefs.getSongSortType(this.activity);
            if (songSortType % 2 == 0) {
                z = true;
            }
            // Same decoding over seven rows: for k from 1 to 6, the pair 2k/2k+1 selects row k,
            // and anything else selects row 0. Example: code 10 gives row 5, ascending.
            if (songSortType == 2 || songSortType == 3) {
                currentItem = 1;
            } else if (songSortType == 4 || songSortType == 5) {
                currentItem = 2;
            } else if (songSortType == 6 || songSortType == 7) {
                currentItem = 3;
            } else if (songSortType == 8 || songSortType == 9) {
                currentItem = 4;
            } else if (songSortType == 10 || songSortType == 11) {
                currentItem = 5;
            } else if (songSortType == 12 || songSortType == 13) {
                currentItem = 6;
            } else {
                currentItem = 0;
            }
            // The label order must match the song cases 0 to 6 in onClick.
            this.sortItems.add(new SortItem(this.activity.getString(R.string.name)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.album_name)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.artist_name)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.duration1)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.tag_year)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.date_modified)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.date_added)));
            this.sortItems.get(currentItem).selected = true;
            this.sortItems.get(currentItem).ascending = z;
            this.rv_sort.setLayoutManager(new LinearLayoutManager(this.activity));
            this.rv_sort.setAdapter(new sortAdapter(this.activity));
        } else if (this.sortType == 2) {
            int artistSortType = MusicPrefs.getArtistSortType(this.activity);
            // Even codes mean ascending, as in the other two branches.
            boolean z2 = artistSortType % 2 == 0;
            // There are only three rows, and the else branch sends every code other than 0 to 3,
            // including 4 and 5, to row 2.
            if (artistSortType == 0 || artistSortType == 1) {
                currentItem = 0;
            } else if (artistSortType == 2 || artistSortType == 3) {
                currentItem = 1;
            } else {
                currentItem = 2;
            }
            this.sortItems.add(new SortItem(this.activity.getString(R.string.name)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.songcount)));
            this.sortItems.add(new SortItem(this.activity.getString(R.string.albumcount)));
            this.sortItems.get(currentItem).selected = true;
            this.sortItems.get(currentItem).ascending = z2;
            this.rv_sort.setLayoutManager(new LinearLayoutManager(this.activity));
            this.rv_sort.setAdapter(new sortAdapter(this.activity));
        }
    }
}
