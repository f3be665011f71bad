/*
 * Click handler for the alphabetical filter row. It runs resetPrefs, which stores the defaults and
 * clears every filter highlight, then paints this row in the primary color and stages grid mode 1
 * with date mode "D".
 */
package app.sorting;

import android.view.View;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

public class FilterAlphaListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public FilterAlphaListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        panel.alphaIcon.setColorFilter(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.alphaIcon.setImageResource(R.drawable._radio_selected);
        panel.alphaLabel.setTextColor(ContextCompat.getColor(panel.activity, R.color.colorPrimary));
        // These fields reach storage only when SubmitFilterListener runs.
        panel.dateMode = "D";
        panel.gridMode = 1;
    }
}
