/*
 * Handles the Done button of SortMenuController's sheet. It turns the checked field and order
 * radio buttons into a numeric sort mode, posts that mode on the event bus as a ListUpdateEvent,
 * stores it as the saved sort mode and hides the sheet.
 */
package app.core;

import android.view.View;

import com.mirorel.myfileassistant.R;

import app.event.ListUpdateEvent;

public class ApplySortClickListener implements View.OnClickListener {
    public final SortMenuController owner;

    public ApplySortClickListener(SortMenuController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Codes match the ones SortMenuController restores: Name gives 1 ascending or 2
        // descending, Size 4 or 3, Time 6 or 5. For example, Size with Descending gives 3.
        int sortMode = 1;
        boolean ascending;
        int checkedRadioButtonId = owner.orderGroup.getCheckedRadioButtonId();
        int checkedRadioButtonId2 = owner.sortGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radio_ascending) {
            ascending = true;
        } else {
            ascending = false;
        }
        if (checkedRadioButtonId2 != R.id.radio_Name_Asc) {
            if (checkedRadioButtonId2 == R.id.radio_Time_Asc) {
                if (ascending) {
                    sortMode = 6;
                } else {
                    sortMode = 5;
                }
            } else if (checkedRadioButtonId2 == R.id.radio_Size_Asc) {
                if (ascending) {
                    sortMode = 4;
                } else {
                    sortMode = 3;
                }
            } else {
                // Any other field id, including -1 when no field button is checked, yields mode 0.
                // The sheets restore that code by checking only the Name button.
                sortMode = 0;
            }
        } else if (!ascending) {
            sortMode = 2;
        }
        BusManager busManager = BusManager.getInstance();
        ListUpdateEvent listUpdateEvent = new ListUpdateEvent(sortMode);
        busManager.post(listUpdateEvent);
        PreferenceStore.setSortMode(v.getContext(), sortMode);
        owner.hide();
    }
}
