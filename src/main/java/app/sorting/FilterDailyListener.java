/*
 * Click handler for the daily date card. After resetPrefs clears the highlights and stored filter,
 * it paints this card and stages grid mode 2 with date mode "D", the same pair resetPrefs stores.
 */
package app.sorting;

import android.view.View;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

public class FilterDailyListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public FilterDailyListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        panel.dailyIcon.setColorFilter(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.dailyIcon.setImageResource(R.drawable._radio_selected);
        panel.dailyLabel.setTextColor(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.dateMode = "D";
        panel.gridMode = 2;
    }
}
