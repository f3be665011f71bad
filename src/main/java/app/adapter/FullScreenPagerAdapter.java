/*
 * Builds ViewPager pages on demand, one per MediaItem. Items with mediaType 0 or 1 get a zoomable
 * gesture image loaded by Glide. Items with mediaType 3 get a video page whose play/pause, seek
 * bar, time labels, previous/next, lock and favourite controls are wired through locals captured
 * by their listeners. Any other type gets the image layout with nothing loaded. Navigation goes to
 * PageListener and image taps to ImageToolbarListener, and pages show or hide the host activity's
 * toolbar and more icon. Favourite toggles update the item, the list kept by PreferenceStore and
 * the bus.
 */
package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.bumptech.glide.Glide;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import events.ItemCheckResult;

import app.model.MediaItem;

import androidx.core.content.ContextCompat;

import com.alexvasilkov.gestures.Settings;


import images.ImageLoader;

import listeners.ImageToolbarListener;
import listeners.PageListener;

import com.bumptech.glide.request.RequestOptions;

import app.core.BusManager;
import app.core.PreferenceStore;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class FullScreenPagerAdapter extends PagerAdapter {


    public Context context;
    public List<MediaItem> items;
    public DisplayImageActivity activity;
    public ImageToolbarListener imageToolbarListener;
    public PageListener pageListener;
    public LayoutInflater inflater;
    /**
     * These fields are reassigned on every instantiateItem call, so they refer to the page created
     * last. The listeners below read per-page locals, not these fields.
     */
    public ImageView previousButton, nextButton, playPauseButton, lockIcon;

    /**
     * Like the buttons above, these hold the views, handler and tasks of the last video page
     * built; gestureImageView likewise holds the last image page's view.
     */
    public SeekBar seekBar;
    public VideoView videoView;
    public AppCompatTextView currentTimeText;
    public AppCompatTextView totalTimeText;
    public RelativeLayout centerLayout;
    public LinearLayout bottomLayout;
    public GestureImageView gestureImageView;
    public Handler handler;
    public Runnable hideControlsTask;
    public Runnable progressUpdater;
    public CardView cardView;

    public FullScreenPagerAdapter(Context context, List<MediaItem> items, ImageToolbarListener imageToolbarListener, PageListener pageListener, DisplayImageActivity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        this.pageListener = pageListener;
        this.imageToolbarListener = imageToolbarListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return (view == o);
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This inflation only survives for media types other than 0, 1 and 3; both handled
        // branches inflate their own layout.
        View view = inflater.inflate(R.layout.item_full_screen_image, container, false);

        if (items.get(position).mediaType == 1 || items.get(position).mediaType == 0) {
            view = inflater.inflate(R.layout.item_full_screen_image, container, false);
            gestureImageView = view.findViewById(R.id.iv_display);

            // 900 x 900 caps the decoded size, and lock() freezes the options so later calls
            // cannot modify them.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(900, 900).lock();

            Settings settings = gestureImageView.getController().getSettings();
            // Zoom ranges from 0 up to 6x, and a double tap zooms to 3x.
            settings.setMaxZoom(6f);
            settings.setMinZoom(0f);
            settings.setDoubleTapZoom(3f);

            RequestManager requestManager = Glide.with(context);
            // The capped options become the request manager's defaults, so the load on the next
            // line uses them.
            requestManager.applyDefaultRequestOptions(options);
            requestManager.load(items.get(position).path).into(gestureImageView);
            // Taps on the image pass the tapped view on to the toolbar listener.
            gestureImageView.setOnClickListener(v -> imageToolbarListener.OnImageToolbar(v));

        } else if (items.get(position).mediaType == 3) {

            view = inflater.inflate(R.layout.item_full_screen_video, container, false);

            // Each view goes both into a local, which this page's listeners capture, and into the
            // shared field, which later pages overwrite.
            RelativeLayout centerLayout = this.centerLayout = view.findViewById(R.id.lout_center);
            CardView cardView = this.cardView = view.findViewById(R.id.btn_play_pause);

            ImageView playPauseButton = this.playPauseButton = view.findViewById(R.id.iv_center_play_pause);
            ImageView previousButton = this.previousButton = view.findViewById(R.id.previous);
            ImageView nextButton = this.nextButton = view.findViewById(R.id.next);
            ImageView lockIcon = this.lockIcon = view.findViewById(R.id.ic_lock);

            VideoView videoView = this.videoView = view.findViewById(R.id.video_view);
            SeekBar seekBar = this.seekBar = (SeekBar) view.findViewById(R.id.video_seek);
            AppCompatTextView currentTimeText = this.currentTimeText = view.findViewById(R.id.txt_video_current_dur);
            AppCompatTextView totalTimeText = this.totalTimeText = view.findViewById(R.id.txt_video_total_dur);

            LinearLayout bottomLayout = this.bottomLayout = view.findViewById(R.id.lout_bottom);

            ImageView favIcon = view.findViewById(R.id.ic_fav);
            // Building a video page makes the activity's toolbar and more icon visible.
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.ivMore.setVisibility(View.VISIBLE);

            // The icon starts from the item's flag: filled and tinted with the theme color when it
            // is a favourite, outline and tinted white when it is not.
            if (items.get(position).favourite) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_fav_image_fill);
                favIcon.setImageDrawable(drawable);
                favIcon.setColorFilter(ContextCompat.getColor(context, R.color.theme_color), PorterDuff.Mode.SRC_IN);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_fav_image_unfill);
                favIcon.setImageDrawable(drawable);
                favIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            }

            // This still image is loaded from the same path as the video and is hidden the first
            // time playback starts.
            ImageView displayView = view.findViewById(R.id.iv_display);
            RequestManager requestManager = Glide.with(context);
            requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).override(900, 900).lock());
            requestManager.load(items.get(position).path).into(displayView);

            // Hides the center controls and the toolbar while the video plays
            Runnable hideControlsTask = this.hideControlsTask = () -> {
                centerLayout.setVisibility(View.GONE);
                activity.toolbar.setVisibility(View.GONE);
                activity.ivMore.setVisibility(View.GONE);

            };

            // The no-argument Handler posts to the looper of the thread that builds the page.
            Handler handler = this.handler = new Handler();

            // Each run refreshes the bar and the current-time label, then reposts itself one
            // second later through the seek bar.
            Runnable progressUpdater = this.progressUpdater = new Runnable() {
                @Override
                public void run() {
                    if (seekBar != null) {
                        seekBar.setProgress(videoView.getCurrentPosition());
                        // hh is subtracted out so mm stays within 0..59, and only mm:ss is
                        // printed; for example 125000 ms gives total 125, mm 2, ss 5, "02:05".
                        int total = videoView.getCurrentPosition() / 1000;
                        int hh = total / 3600;
                        int mm = (total / 60) - (hh * 60);
                        int ss = total - (hh * 3600) - (mm * 60);
                        String strTime = String.format("%02d:%02d", mm, ss);
                        currentTimeText.setText(strTime);
                    }

                    seekBar.postDelayed(this, 1000); // Update the seek bar progress every second
                    // The icon follows the player's actual state on every tick, so pauses from
                    // seeking or completion are also reflected.
                    if (videoView.isPlaying()) {
                        playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
                    } else {
                        playPauseButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                    }
                }
            };


            // Toggles playback. Starting hides the still image, then schedules hideControlsTask
            // for 2000 ms later; the preceding removeCallbacks makes repeated starts restart that
            // countdown.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoView.isPlaying()) {
                        ImageLoader.load(context, R.drawable.ic_play, playPauseButton);
                        videoView.pause();

                    } else {
                        // Checking if the image is being displayed
                        if (displayView.getVisibility() == View.VISIBLE) {
                            // Hiding the image 'displayView'
                            displayView.setVisibility(View.GONE);
                        }
                        ImageLoader.load(context, R.drawable.ic_pause, playPauseButton);
                        videoView.start();
                        // Reset the handler for removing the runnable
                        handler.removeCallbacks(hideControlsTask);
                        handler.postDelayed(hideControlsTask, 2000);
                    }
                }
            });
            // Passes the position this page was built for; the listener decides which page comes
            // next.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageListener.onNextPage(position);
                }
            });


            // Same as next, but the position is handed to onPreviousPage.
            previousButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageListener.onPreviousPage(position);

                }
            });

            // Playback does not start on its own once prepared. The bar's max is the duration in
            // milliseconds, so its progress values are positions that can be passed directly to
            // seekTo.
            videoView.setOnPreparedListener(mp -> {
                ImageLoader.load(context, R.drawable.ic_play, playPauseButton);
                seekBar.setMax(videoView.getDuration());
                int total = mp.getDuration() / 1000;
                int hh = total / 3600;
                int mm = (total / 60) - (hh * 60);
                int ss = total - (hh * 3600) - (mm * 60);
                String strTime = String.format("%02d:%02d", mm, ss);
                totalTimeText.setText(strTime);
                seekBar.postDelayed(progressUpdater, 1000); // Update the seek bar progress after 1 second
            });

            // When the video ends, the play icon is restored and the pager is asked to advance
            // from this page's position.
            videoView.setOnCompletionListener(mp -> {
                playPauseButton.setVisibility(View.VISIBLE);
                ImageLoader.load(context, R.drawable.ic_play, playPauseButton);
                pageListener.onNextPage(position);
            });


            // The seek bar's visibility serves as the lock state: visible means unlocked, so a tap
            // hides the playback controls and toolbar. lockIcon itself stays visible in both
            // branches, so the page can always be unlocked again.
            lockIcon.setOnClickListener(v -> {
                if (seekBar.getVisibility() == View.VISIBLE) {
                    ImageLoader.load(context, R.drawable.ic_unlock, lockIcon);
                    seekBar.setVisibility(View.INVISIBLE);
                    currentTimeText.setVisibility(View.INVISIBLE);
                    bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                    totalTimeText.setVisibility(View.INVISIBLE);
                    previousButton.setVisibility(View.INVISIBLE);
                    nextButton.setVisibility(View.INVISIBLE);
                    cardView.setVisibility(View.INVISIBLE);
                    activity.toolbar.setVisibility(View.GONE);
                    activity.ivMore.setVisibility(View.GONE);
                } else {
                    ImageLoader.load(context, R.drawable.ic_loack, lockIcon);
                    seekBar.setVisibility(View.VISIBLE);
                    bottomLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_gradient));
                    currentTimeText.setVisibility(View.VISIBLE);
                    totalTimeText.setVisibility(View.VISIBLE);
                    lockIcon.setVisibility(View.VISIBLE);
                    previousButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    cardView.setVisibility(View.VISIBLE);
                    activity.toolbar.setVisibility(View.VISIBLE);
                    activity.ivMore.setVisibility(View.VISIBLE);

                }
            });

            // Flips the item's favourite flag and its icon, then updates the saved path list; a
            // missing list counts as empty. The event posted on the bus carries the new state.
            favIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (items.get(position).favourite) {
                        favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav_image_unfill));
                        favIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
                        favIcon.invalidate();
                        items.get(position).favourite = false;
                        String path = items.get(position).path;
                        ArrayList<String> favorites = PreferenceStore.getFavourites(context);
                        if (favorites == null) {
                            favorites = new ArrayList<>();
                        }

                        // now remove this path from the list
                        for (int i = 0; i < favorites.size(); i++) {
                            // Null or empty entries are skipped, and paths are compared ignoring
                            // case.
                            if (favorites.get(i) == null || favorites.get(i).equalsIgnoreCase("")) {
                                continue;
                            }
                            // check if this is the path
                            if (favorites.get(i).equalsIgnoreCase(path)) {
                                // Only the first match is removed; the break also stops the loop
                                // before indices shift after removal.
                                favorites.remove(i);
                                break;
                            }
                        }

                        // save the list
                        PreferenceStore.saveFavourites(context, favorites);
                        // push event
                        BusManager.getInstance().post(new ItemCheckResult(items.get(position).path, false));
                    } else {
                        favIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fav_image_fill));
                        favIcon.setColorFilter(ContextCompat.getColor(context, R.color.theme_color), PorterDuff.Mode.SRC_IN);
                        favIcon.invalidate();
                        items.get(position).favourite = true;
                        String path = items.get(position).path;
                        ArrayList<String> favorites = PreferenceStore.getFavourites(context);
                        if (favorites == null) {
                            favorites = new ArrayList<>();
                        }
                        // The path is appended to the end of the saved list.
                        favorites.add(path);
                        // save the list
                        PreferenceStore.saveFavourites(context, favorites);
                        // push event
                        BusManager.getInstance().post(new ItemCheckResult(items.get(position).path, true));
                    }
                }
            });

            // Lock icon hidden means the controls were hidden by an earlier tap, so this tap shows
            // them all. If the lock icon is visible and the seek bar is too, the tap hides
            // everything. If the lock icon is visible but the seek bar is hidden, the page is
            // locked and the tap does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lockIcon.getVisibility() != View.VISIBLE) {
                        centerLayout.setVisibility(View.VISIBLE);

                        seekBar.setVisibility(View.VISIBLE);
                        currentTimeText.setVisibility(View.VISIBLE);
                        bottomLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_transparent_gradient));
                        totalTimeText.setVisibility(View.VISIBLE);
                        lockIcon.setVisibility(View.VISIBLE);
                        previousButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.VISIBLE);
                        centerLayout.setVisibility(View.VISIBLE);
                        activity.toolbar.setVisibility(View.VISIBLE);
                        activity.ivMore.setVisibility(View.VISIBLE);
                    } else {
                        if (seekBar.getVisibility() == View.VISIBLE) {
                            bottomLayout.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                            seekBar.setVisibility(View.INVISIBLE);
                            currentTimeText.setVisibility(View.INVISIBLE);
                            totalTimeText.setVisibility(View.INVISIBLE);
                            lockIcon.setVisibility(View.INVISIBLE);
                            previousButton.setVisibility(View.INVISIBLE);
                            nextButton.setVisibility(View.INVISIBLE);
                            cardView.setVisibility(View.INVISIBLE);
                            centerLayout.setVisibility(View.INVISIBLE);
                            activity.toolbar.setVisibility(View.GONE);
                            activity.ivMore.setVisibility(View.GONE);
                        }
                    }

                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label reads the player's own position rather than the bar's progress
                    // value.
                    int total = videoView.getCurrentPosition() / 1000;
                    int hh = total / 3600;
                    int mm = (total / 60) - (hh * 60);
                    int ss = total - (hh * 3600) - (mm * 60);
                    String strTime = String.format("%02d:%02d", mm, ss);
                    currentTimeText.setText(strTime);
                    // Only drags by the user seek; progress set by progressUpdater only refreshes
                    // the label.
                    if (fromUser) {
                        videoView.seekTo(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Playback pauses while the thumb is held and resumes when it is released.
                    videoView.pause();
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    videoView.start();
                    ImageLoader.load(context, R.drawable.ic_pause, playPauseButton);
                    // The updater is reposted only if the restart actually left the video playing.
                    if (videoView.isPlaying()) {
                        // Update the position after 1 second and start the handler callback
                        seekBar.postDelayed(progressUpdater, 1000);
                    }
                }
            });

            // setVideoPath starts preparation asynchronously; the controls are finished off in the
            // prepared listener.
            seekBar.setProgress(0);
            videoView.setVideoPath(items.get(position).path);
            videoView.requestFocus();
            ImageLoader.load(context, R.drawable.ic_play, playPauseButton);
        }

        // The page is attached and returned as its own key, which isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of every page layout to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }


}
