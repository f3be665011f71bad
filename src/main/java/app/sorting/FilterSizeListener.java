/*
 * Click handler for the size filter row. After resetPrefs clears the highlights and stored filter,
 * it paints this row in the primary color and stages grid mode 0 with date mode "D".
 */
package app.sorting;

import android.view.View;

import com.mirorel.myfileassistant.R;

import androidx.core.content.ContextCompat;

public class FilterSizeListener implements View.OnClickListener {
    public final SortFilterSheet panel;

    public FilterSizeListener(SortFilterSheet panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        panel.resetPrefs();
        panel.sizeLabel.setTextColor(ContextCompat.getColor(panel.activity, R.color.colorPrimary));
        panel.sizeIcon.setColorFilter(ContextCompat.getColor(panel.activity,R.color.colorPrimary));
        panel.sizeIcon.setImageResource( R.drawable._radio_selected);
        panel.dateMode = "D";
        panel.gridMode = 0;
    }
}
