/*
 * Opens the sliding-up player panel on click. Both panel layouts get match-parent params, the
 * state is set to EXPANDED, and the activity's onPanelExpanded is called.
 */
package app.music.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ExpandPanelClickListener implements View.OnClickListener {

    public final MusicHomeActivity activity;

    public ExpandPanelClickListener(MusicHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 is MATCH_PARENT for both width and height.
        RelativeLayout.LayoutParams slidingLayer = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 0 is LEFT_OF, and a subject of 0 leaves that rule unset; the same params object is
        // applied to both views.
        slidingLayer.addRule(0, 0);
        activity.slidingUpPanelLayout.setLayoutParams(slidingLayer);
        activity.rlPlayingSongActivityLayout.setLayoutParams(slidingLayer);
        activity.slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.onPanelExpanded();
    }
}
