/*
 * Click handler for the monthly date card. After resetPrefs clears the highlights and stored
 * filter, it paints this card in the primary color and stages grid mode 2 with date mode "M" for
 * submit.
 */
package app.sorting;

import android.view.View;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

public class FilterMonthlyListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public FilterMonthlyListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        panel.monthlyIcon.setColorFilter(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.monthlyIcon.setImageResource(R.drawable._radio_selected);
        panel.monthlyLabel.setTextColor(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.dateMode = "M";
        panel.gridMode = 2;
    }
}
