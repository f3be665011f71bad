/*
 * Pages through a list of videos in a ViewPager. For each position it builds a page with its own
 * VideoView, seek bar, time labels, and play, previous, next and lock controls. instantiateItem
 * wires every listener to that page's views through final locals, and stores the latest page's
 * handler, runnables and video view in fields that release uses. Two runnables drive the UI during
 * playback: one updates the seek bar and current-time label every second once the video is
 * prepared, and the other hides the centre overlay and toolbar two seconds after play is pressed.
 * Moving between videos is left to the VideoPlayCallback, which receives the page position on
 * next, on previous and on completion.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.VideoPlayActivity;

import callback.VideoPlayCallback;
import app.core.SharedFileLists;
import images.ImageLoader;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoPlayAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Replaced by the list passed to the constructor; the page count and each page's video path
     * come from it.
     */
    public List<MediaItem> items = new ArrayList<>();
    public VideoPlayCallback callback;
    public Handler handler;
    public Runnable hideRunnable;
    public Runnable progressRunnable;
    /**
     * Points at the video view of the most recently built page, which need not be the page on
     * screen, since a ViewPager can build pages beside the visible one.
     */
    public VideoView videoView;

    public VideoPlayAdapter(Context context2, List<MediaItem> list, VideoPlayCallback callback2) {
        this.context = context2;
        this.items = list;
        this.callback = callback2;
        this.inflater = (LayoutInflater) context2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Each page is returned as its root view, so the key object and the view are the same
        // instance.
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The root of item_video_play is expected to be a RelativeLayout; any other root makes
        // this cast throw.
        viewGroup.removeView((RelativeLayout) obj);
    }

    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int i) {
        View inflate = this.inflater.inflate(R.layout.item_video_play, viewGroup, false);
        final RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.lout_center);
        final CardView cardView = (CardView) inflate.findViewById(R.id.btn_play_pause);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_center_play_pause);
        final ImageView imageView2 = (ImageView) inflate.findViewById(R.id.previous);
        final ImageView imageView3 = (ImageView) inflate.findViewById(R.id.next);
        final ImageView imageView4 = (ImageView) inflate.findViewById(R.id.ic_lock);
        this.videoView = (VideoView) inflate.findViewById(R.id.video_view);
        // Captured in a final local so this page's listeners keep their own video view after the
        // next page overwrites the field.
        final VideoView pageVideoView = this.videoView;
        final SeekBar seekBar = (SeekBar) inflate.findViewById(R.id.video_seek);
        final AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.txt_video_current_dur);
        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(R.id.txt_video_total_dur);
        final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.lout_bottom);
        // The empty listener consumes taps on the bottom bar, so those taps never reach the page's
        // own listener that toggles the controls.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Assigned to the field for release and to a final local for this page's play button.
        final Runnable hideRunnable = this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                relativeLayout.setVisibility(View.GONE);
                VideoPlayActivity.toolbar.setVisibility(View.GONE);
            }
        };
        // A new Handler per page; the play button removes and reposts this page's hideRunnable on
        // this page's handler.
        final Handler handler = this.handler = new Handler();
        final Runnable progressRunnable = this.progressRunnable = new Runnable() {
            @Override
            public void run() {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                if (seekBar != null) {
                    seekBar.setProgress(pageVideoView.getCurrentPosition());
                    // Time is split from milliseconds. For 3,725,000 ms: 3725 s, hours 1, minutes
                    // 3725/60 − 60 = 2, seconds 3725 − 3600 − 120 = 5. Only minutes and seconds
                    // are passed to the format string, so the hours never appear in the label.
                    int currentPosition = pageVideoView.getCurrentPosition() / 1000;
                    int i = currentPosition / 3600;
                    int i2 = (currentPosition / 60) - (i * 60);
                    appCompatTextView.setText(String.format(videoPlayAdapter.context.getResources().getString(R.string.string_time_formate), Integer.valueOf(i2), Integer.valueOf((currentPosition - (i * 3600)) - (i2 * 60))));
                }
                // Reposts itself every second, so a single post starts a loop that runs until its
                // callback is removed; the centre icon is refreshed from isPlaying on each tick.
                seekBar.postDelayed(this, 1000);
                imageView.setImageDrawable(videoPlayAdapter.context.getResources().getDrawable(pageVideoView.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play));
            }
        };
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                // ImageLoader.load is static; it is reached through a typed null reference.
                if (pageVideoView.isPlaying()) {
                    ((ImageLoader) null).load(videoPlayAdapter.context, R.drawable.ic_play, imageView);
                    pageVideoView.pause();
                    return;
                }
                ((ImageLoader) null).load(videoPlayAdapter.context, R.drawable.ic_pause, imageView);
                pageVideoView.start();
                // Pausing leaves any pending hide in place. Starting always removes the pending
                // hide before posting a new one two seconds out, so repeated presses restart the
                // delay.
                handler.removeCallbacks(hideRunnable);
                handler.postDelayed(hideRunnable, 2000);
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                // Passes this page's position, captured when the page was built; choosing and
                // showing another video is up to the callback.
                videoPlayAdapter.callback.onNext(i);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                videoPlayAdapter.callback.onPrevious(i);
            }
        });
        // Registered through the field, which at this point still holds this page's video view.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                AppCompatTextView appCompatTextView = appCompatTextView2;
                ((ImageLoader) null).load(videoPlayAdapter.context, R.drawable.ic_pause, imageView);
                // The seek bar's range is the duration in milliseconds, the same unit as the
                // positions set by progressRunnable and passed to seekTo.
                seekBar.setMax(mediaPlayer.getDuration());
                int duration = mediaPlayer.getDuration() / 1000;
                int i = duration / 3600;
                int i2 = (duration / 60) - (i * 60);
                appCompatTextView.setText(String.format(videoPlayAdapter.context.getResources().getString(R.string.string_time_formate), Integer.valueOf(i2), Integer.valueOf((duration - (i * 3600)) - (i2 * 60))));
                // The progress loop starts only once the player is prepared and the seek bar's
                // range has been set.
                seekBar.postDelayed(progressRunnable, 1000);
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                Objects.requireNonNull(videoPlayAdapter);
                imageView.setVisibility(View.VISIBLE);
                ((ImageLoader) null).load(videoPlayAdapter.context, R.drawable.ic_play, imageView);
                // On completion the play icon is shown and the callback is asked for the next
                // video with this page's position.
                videoPlayAdapter.callback.onNext(i);
            }
        });
        // The lock listener decides its state from the seek bar's visibility, while the page tap
        // below decides from the lock icon's visibility; both act on these same views.
        imageView4.setOnClickListener(new VideoLockClickListener(this, seekBar, imageView4, appCompatTextView, linearLayout, appCompatTextView2, imageView2, imageView3, cardView));
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayAdapter videoPlayAdapter = VideoPlayAdapter.this;
                ImageView imageView = imageView4;
                TextView textView = appCompatTextView;
                TextView textView2 = appCompatTextView2;
                FrameLayout frameLayout = cardView;
                Objects.requireNonNull(videoPlayAdapter);
                // A visible lock icon means the controls are showing, so this tap hides all of
                // them, the lock included; otherwise it shows them all.
                if (imageView.getVisibility() == View.VISIBLE) {
                    linearLayout.setBackgroundColor(videoPlayAdapter.context.getResources().getColor(R.color.transparent));
                    seekBar.setVisibility(View.INVISIBLE);
                    textView.setVisibility(View.INVISIBLE);
                    textView2.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                    imageView2.setVisibility(View.INVISIBLE);
                    imageView3.setVisibility(View.INVISIBLE);
                    frameLayout.setVisibility(View.INVISIBLE);
                    VideoPlayActivity.toolbar.setVisibility(View.GONE);
                } else {
                    Drawable drawable = ContextCompat.getDrawable(videoPlayAdapter.context, R.drawable.bg_transparent_gradient);
                    linearLayout.setBackground(drawable);
                    seekBar.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    textView2.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView2.setVisibility(View.VISIBLE);
                    imageView3.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    VideoPlayActivity.toolbar.setVisibility(View.VISIBLE);
                }
                // The centre overlay then follows the lock icon's new visibility: INVISIBLE after
                // hiding, VISIBLE after showing.
                relativeLayout.setVisibility(imageView.getVisibility());
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback stays paused while the thumb is dragged; onProgressChanged seeks on
                // each user move.
                pageVideoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                pageVideoView.start();
                ((ImageLoader) null).load(VideoPlayAdapter.this.context, R.drawable.ic_pause, imageView);
                // Another progress loop is posted only if playback actually resumed.
                if (pageVideoView.isPlaying()) {
                    seekBar.postDelayed(progressRunnable, 1000);
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // The label shows the player's position, which during a drag can lag the seek
                // requested below. The fromUser flag z limits seeking to user changes, so the
                // setProgress calls from progressRunnable never seek.
                int currentPosition = pageVideoView.getCurrentPosition() / 1000;
                int i2 = currentPosition / 3600;
                int i3 = (currentPosition / 60) - (i2 * 60);
                appCompatTextView.setText(String.format(VideoPlayAdapter.this.context.getResources().getString(R.string.string_time_formate), Integer.valueOf(i3), Integer.valueOf((currentPosition - (i2 * 3600)) - (i3 * 60))));
                if (z) {
                    pageVideoView.seekTo(i);
                }
            }
        });
        seekBar.setProgress(0);
        // The path is set after every listener is registered, so the prepared and completion
        // listeners are in place when loading starts.
        this.videoView.setVideoPath(this.items.get(i).path);
        this.videoView.requestFocus();
        ArrayList<MediaItem> sharedItems = SharedFileLists.allItems;
        // Adds the page to the pager container and returns that same view as the key object, which
        // is what isViewFromObject expects.
        viewGroup.addView(inflate);
        return inflate;
    }

    /**
     * Stops the video built last and drops its pending hide and progress updates, so an adapter
     * that is being replaced no longer plays or posts.
     */
    public void release() {
        // handler and videoView stay null until the first page has been built.
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
        }
        if (videoView != null) {
            videoView.removeCallbacks(progressRunnable);
            // Stops only that one page's player; other pages already built keep their own
            // VideoViews.
            videoView.stopPlayback();
        }
    }
}
