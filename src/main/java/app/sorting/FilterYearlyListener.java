/*
 * Click handler for the yearly date card. After resetPrefs clears the highlights and stored
 * filter, it paints this card in the primary color and stages grid mode 2 with date mode "Y" for
 * submit.
 */
package app.sorting;

import android.view.View;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

public class FilterYearlyListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public FilterYearlyListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        panel.yearlyIcon.setColorFilter(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.yearlyIcon.setImageResource(R.drawable._radio_selected);
        panel.yearlyLabel.setTextColor(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.dateMode = "Y";
        panel.gridMode = 2;
    }
}
