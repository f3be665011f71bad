/*
 * A RecyclerView adapter and Filter that list the songs matching a search. allSongs is the full
 * set; SearchFilter.performFiltering keeps the songs whose title or artist contains the query,
 * ignoring case, and publishResults copies them into songs, stores the query and refreshes the
 * list. Each bound row loads the song's artwork and colours every match of query in the title and
 * artist with the theme colour. Tapping a row posts a PlayListActionEvent holding just that song
 * on the EventBus, and the more icon opens a MoreOptionsDialog. Both listener fields are cast to
 * MusicSearchFragment when used, so they must hold that fragment.
 */
package com.mirorel.myfileassistant.music.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;

import androidx.core.content.ContextCompat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import events.PlayListActionEvent;

import app.music.model.Song;

import app.music.events.SearchMoreOptionsListener;

import org.greenrobot.eventbus.EventBus;

public class MusicSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows on screen; publishResults empties and refills this same list object.
     */
    public ArrayList<Song> songs = new ArrayList<>();
    /**
     * Source that SearchFilter reads; an empty query publishes all of it.
     */
    public ArrayList<Song> allSongs = new ArrayList<>();
    /**
     * Last published query, used only for highlighting; null or empty shows plain text.
     */
    public String query = "";
    /**
     * When set, the more icon opens the options dialog; the value is cast to MusicSearchFragment.
     */
    public MusicSearchAdapter.OptionsListener optionsListener;
    /**
     * When set, row taps play the song and publishResults toggles the fragment's no-data view;
     * cast to MusicSearchFragment.
     */
    public SearchResultListener resultListener;

    public MusicSearchAdapter(Context mContext) {
        this.context = mContext;
    }

    public static interface SearchResultListener {
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(ViewInflater.inflate(parent, R.layout.item_music_song_item, parent, false));
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int typeItem) {
        try {

            ViewHolder viewHolder = (ViewHolder) holder;
            Song item = songs.get(typeItem);
            Objects.requireNonNull(item);
            Bitmap result = null;
            try {
                // Artwork is read synchronously from the song's uri on each bind; a
                // FileNotFoundException leaves result null, so the placeholder is shown.
                result = MediaStore.Images.Media.getBitmap(context.getContentResolver(), songs.get(typeItem).uri);
            } catch (FileNotFoundException ignored) {
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (result != null) {
                viewHolder.iv_image.setImageBitmap(result);
            } else {
                viewHolder.iv_image.setImageResource(R.drawable.music_placeholder);
            }


            String MYDATA = songs.get(typeItem).title;

            // A null title sets no text, so a recycled row keeps the title it had before.
            if (MYDATA != null) {

                if (query == null)
                    viewHolder.txt_title.setText(MYDATA);
                else if (!query.isEmpty() && query.length() > 0) {
                    // Both strings are upper-cased so matching ignores case, while the span is
                    // applied to the original text. Example: title "Love me Love", query "love":
                    // indexOf gives 0, colouring 0 to 4, then the search from 1 finds 8, colouring
                    // 8 to 12, then -1 ends the loop.
                    String data = MYDATA.toUpperCase();
                    int iter = data.indexOf(query.toUpperCase());
                    SpannableStringBuilder sb = new SpannableStringBuilder(MYDATA);
                    while (iter >= 0) {
                        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), iter, iter + query.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Searching again from iter + 1 rather than past the match also colours
                        // overlapping matches, e.g. "aaa" with query "aa" gets spans 0 to 2 and 1
                        // to 3.
                        iter = data.indexOf(query.toUpperCase(), iter + 1);
                    }
                    viewHolder.txt_title.setText(sb);
                } else
                    viewHolder.txt_title.setText(MYDATA);
            }

            // The artist line gets the same highlighting through highlightText.
            highlightText(songs.get(typeItem).artist, viewHolder.txt_sub_title);

            // Set again on every bind, replacing the listener left from the row's previous song.
            viewHolder.img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (optionsListener != null) {
                        viewHolder.getAdapterPosition();
                        // Uses the position captured at bind time, not the holder's current
                        // position.
                        Song song = songs.get(typeItem);
                        MusicSearchFragment fragment = (MusicSearchFragment) optionsListener;
                        new MoreOptionsDialog(fragment.getActivity(), song, new SearchMoreOptionsListener(fragment)).show();
                    }
                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on each call, each one bound to this adapter.
        return new SearchFilter(MusicSearchAdapter.this);
    }

    public interface OptionsListener {

    }

    /**
     * Row holder whose whole item view handles taps and long presses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.iv_image)
        public AppCompatImageView iv_image;

        @BindView(R.id.txt_folder_item)
        public TextView txt_folder_item;

        @BindView(R.id.txt_sub_title)
        public TextView txt_sub_title;

        @BindView(R.id.img_more)
        public ImageView img_more;

        @BindView(R.id.txt_title)
        public TextView txt_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // Ignores taps when no result listener is set or the holder is no longer bound to a
            // position.
            if (resultListener != null && position != RecyclerView.NO_POSITION) {
                getAdapterPosition();
                ArrayList<Song> nowSongList = new ArrayList<>();
                // Only the tapped song goes into the event, not the whole result list.
                nowSongList.add(songs.get(position));
                PlayListActionEvent event = new PlayListActionEvent(0, nowSongList);
                event.action = 3;
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The long press is consumed with no other effect, so it does not also fire the tap.
            return true;
        }
    }

    public static class SearchFilter extends Filter {

        private final MusicSearchAdapter adapter;

        public SearchFilter(MusicSearchAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint yields null results, which publishResults ignores, leaving the
            // list and query as they were.
            if (constraint == null)
                return null;
            ArrayList<Song> filteredList = new ArrayList<>();
            String query = constraint.toString();
            // An empty query returns the full list, which publishResults then shows.
            if (query.isEmpty()) {
                // The query is written to the adapter when the results are published, on the
                // main thread.
                filteredList.addAll(adapter.allSongs);
            } else {
                for (int i = 0; i < adapter.allSongs.size(); i++) {

                    Song image = adapter.allSongs.get(i);
                    String title = image.title;
                    String artist = image.artist;

                    // && binds tighter than ||, so each side checks its own field for null.
                    // Example: query "ad" keeps a song titled "Adele" and also one whose artist is
                    // "Radiohead".
                    if (title != null && title.toLowerCase().contains(query.toLowerCase())
                            || artist != null && artist.toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(image);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            if (results != null) {
                // Storing the query here keeps the highlighting in step with the results now
                // shown; an empty query turns highlighting off.
                adapter.query = constraint.toString();
                adapter.songs.clear();
                adapter.songs.addAll((ArrayList<Song>) results.values);
                adapter.notifyDataSetChanged();
                // The no-data view shows only when no song matched.
                if (adapter.resultListener != null)
                    ((MusicSearchFragment) adapter.resultListener).li_noData.setVisibility(adapter.songs.size() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Sets text on the given view, colouring each case-insensitive match of query in the same way
     * as the title in onBindViewHolder; null text leaves the view untouched.
     */
    public final void highlightText(String title, TextView artsit) {
        if (title != null) {
            if (query == null)
                artsit.setText(title);
            else if (!query.isEmpty() && query.length() > 0) {

                String data = title.toUpperCase();
                int iter = data.indexOf(query.toUpperCase());

                SpannableStringBuilder sb = new SpannableStringBuilder(title);
                while (iter >= 0) {
                    sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), iter, iter + query.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    iter = data.indexOf(query.toUpperCase(), iter + 1);
                }

                artsit.setText(sb);
            } else
                artsit.setText(title);
        }
    }
}
