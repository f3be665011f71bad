/*
 * Keeps the player screen in step with the sliding-up panel. While the panel slides, the full
 * player layout fades in and the mini player fades out by the slide offset. On EXPANDED the mini
 * player is hidden and the activity is told. On COLLAPSED the mini player returns, the full layout
 * is placed below it, and the activity is told.
 */
package app.music.listeners;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class SlidingPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final MusicHomeActivity activity;

    public SlidingPanelListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        Log.e("SlidingUp", "onPanelSlide call-- >>" + slideOffset);
        // A cross-fade: at offset 0.25 the full layout has alpha 0.25 and the mini player 0.75, so
        // the two alphas always add up to 1.
        activity.rlPlayingSongActivityLayout.setAlpha(slideOffset);
        activity.rlPlayingSong.setAlpha(1 - slideOffset);
        // New match-parent params are built and applied on every slide callback, so both views are
        // laid out again on each step of the drag.
        RelativeLayout.LayoutParams slidingLayer = new RelativeLayout.LayoutParams(-1, -1);
        slidingLayer.addRule(0, 0);
        activity.slidingUpPanelLayout.setLayoutParams(slidingLayer);
        activity.rlPlayingSongActivityLayout.setLayoutParams(slidingLayer);
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Log.e("SlidingUp", "onPanelStateChanged call--->> " + newState);
        // States are compared by their enum names, so any state other than EXPANDED or COLLAPSED
        // is ignored here.
        if (newState.toString().equals("EXPANDED")) {
            // While expanded, the panel's second child loses its click listener.
            activity.slidingUpPanelLayout.getChildAt(1).setOnClickListener(null);
            activity.rlPlayingSong.setVisibility(View.GONE);
            activity.onPanelExpanded();
        } else if (newState.toString().equals("COLLAPSED")) {
            RelativeLayout.LayoutParams slidingLayer2 = new RelativeLayout.LayoutParams(-1, -1);
            activity.slidingUpPanelLayout.setLayoutParams(slidingLayer2);
            activity.rlPlayingSong.setVisibility(View.VISIBLE);
            slidingLayer2 = new RelativeLayout.LayoutParams(-1, -1);
            // Rule 3 is RelativeLayout.BELOW, so when collapsed the full player layout sits under
            // the view with id rlPlayingSong1.
            slidingLayer2.addRule(3, R.id.rlPlayingSong1);
            activity.rlPlayingSongActivityLayout.setLayoutParams(slidingLayer2);
            activity.frame_sub.getVisibility();
            activity.onPanelCollapsed();
        }
    }
}
