/*
 * Runs a slideshow on a countdown. On each tick it schedules a Glide load, half a second later, of
 * the image at the activity's position in DisplayImageActivity.imageList. The image goes into the
 * activity's zoomable imageView, after which position advances and wraps to 0 at the end of the
 * list. When the countdown ends, the activity's back action runs.
 */
package app.gallery.action;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.mirorel.myfileassistant.Gallery.activity.SlideShowActivity;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;

import androidx.core.content.ContextCompat;
import com.alexvasilkov.gestures.Settings;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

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
        // The handler uses the looper of the thread delivering the tick, and the 500 ms delay
        // makes each image appear half a second after its tick.
        new Handler(Looper.myLooper()).postDelayed(
            new Runnable() {
                @Override
                public final void run() {
                    // Glide is asked to size the image to 900 by 900, set as the request manager's
                    // default options.
                    RequestOptions options = new RequestOptions()
                            .override(900, 900);
                    Settings settings = activity
                            .imageView
                            .getController().getSettings();
                    // Zoom limits on the image view's gesture settings are set again on every
                    // slide before the load.
                    settings.setMaxZoom(6.0f);
                    settings.setMinZoom(0.0f);
                    settings.setDoubleTapZoom(3.0f);
                    RequestManager requestManager = com.bumptech.glide.Glide.with(activity);
                    requestManager.applyDefaultRequestOptions(options);
                    RequestBuilder<Drawable> request = requestManager.load(DisplayImageActivity.imageList.get(activity.position).path);
                    GenericTransitionOptions<Drawable> transitionConfig = new GenericTransitionOptions<>();
                    transitionConfig.transition(R.anim.fade_in);
                    RequestBuilder<Drawable> withTransition = request.transition(transitionConfig);
                    SlideShowActivity slideShow = activity;
                    Object lock = new Object();
                    ((RequestBuilder) withTransition.placeholder(ContextCompat.getDrawable(slideShow, R.color.black))).into(activity.imageView);
                    // Position moves on after the request is made, so with 3 images, successive
                    // ticks show 0, 1, 2, then 0 again.
                    activity.position++;
                    if (activity.position >= DisplayImageActivity.imageList.size()) {
                        activity.position = 0;
                    }
                }
            },
            (long) 500);
    }
}
