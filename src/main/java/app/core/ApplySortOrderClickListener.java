/*
 * Handles Done on SortSheetController's sheet. It maps the checked field and order to the same
 * numeric codes as ApplySortClickListener, hands the code to the controller's SortListener and
 * then hides the sheet. Unlike that listener, it neither posts the mode on the bus nor saves it.
 */
package app.core;

import android.view.View;

import com.mirorel.myfileassistant.R;

public class ApplySortOrderClickListener implements View.OnClickListener {
    public final SortSheetController owner;

    public ApplySortOrderClickListener(SortSheetController owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        boolean ascending;
        int checkedRadioButtonId = owner.orderGroup.getCheckedRadioButtonId();
        int checkedRadioButtonId2 = owner.sortGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.radio_ascending) {
            ascending = true;
        } else {
            ascending = false;
        }
        if (checkedRadioButtonId2 == R.id.radio_Name_Asc) {
            if (ascending) {
                owner.listener.onSortSelected(1);
            } else {
                owner.listener.onSortSelected(2);
            }
        } else if (checkedRadioButtonId2 == R.id.radio_Time_Asc) {
            if (ascending) {
                owner.listener.onSortSelected(6);
            } else {
                owner.listener.onSortSelected(5);
            }
        } else if (checkedRadioButtonId2 == R.id.radio_Size_Asc) {
            if (ascending) {
                owner.listener.onSortSelected(4);
            } else {
                owner.listener.onSortSelected(3);
            }
        }
        // When no field button is checked, the listener gets no call at all and the sheet simply
        // closes.
        owner.hide();
    }
}
