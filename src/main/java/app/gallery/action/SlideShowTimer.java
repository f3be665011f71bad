package app.gallery.action;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.Gallery.activity.SlideShowActivity;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import androidx.core.content.ContextCompat;
import gesture.ZoomSettings;
import imageload.DefaultTransitionConfig;
import imageload.ImageRequestBuilder;
import imageload.ImageRequestManager;
import imageload.TransitionConfig;
import request.BaseImageOptions;
import request.GlideRequestOptions;
import transition.AnimationResourceFactory;

/**
 * Drives a slideshow: each tick shows the next image, and when the timer ends the activity is
 * closed.
 */
public class SlideShowTimer extends CountDownTimer {

    public final SlideShowActivity activity;

    public SlideShowTimer(SlideShowActivity slideShowActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = slideShowActivity;
    }

    @Override
    public void onFinish() {
        this.activity.onBackPressed();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each tick schedules the image change 500 ms later on the current thread's looper, so
        // myLooper() must not be null here.
        new Handler(Looper.myLooper()).postDelayed(
            new Runnable() {
                @Override
                public final void run() {
                    GlideRequestOptions options = new GlideRequestOptions()
                            .resize(900, 900).build();
                    ZoomSettings settings = activity
                            .imageView
                            .getController().settings;
                    // Zoom limits are set again on every tick, so changes made elsewhere are
                    // overwritten.
                    settings.maxZoom = 6.0f;
                    settings.minZoom = 0.0f;
                    settings.doubleTapZoom = 3.0f;
                    ImageRequestManager requestManager = com.bumptech.glide.a_2.e(activity);
                    requestManager.applyOptions(options);
                    // The current position is loaded before it is advanced, so the first tick
                    // shows the image at the starting position.
                    ImageRequestBuilder<Drawable> request = requestManager.load(DisplayImageActivity.images.get(activity.position).path);
                    TransitionConfig transitionConfig = new DefaultTransitionConfig<>();
                    transitionConfig.factory = new AnimationResourceFactory<>(R.anim.fade_in);
                    BaseImageOptions withTransition = request.transition(transitionConfig);
                    SlideShowActivity slideShow = activity;
                    Object lock = new Object();
                    ((ImageRequestBuilder) withTransition.placeholder(ContextCompat.getDrawable(slideShow, R.color.black))).into(activity.imageView);
                    activity.position++;
                    // The position wraps to 0 after the last image, so the slideshow loops until
                    // the timer finishes.
                    if (activity.position >= DisplayImageActivity.images.size()) {
                        activity.position = 0;
                    }
                }
            },
            (long) 500);
    }
}
