/*
 * Drives the sort bottom sheet of a host activity. It binds the backdrop, the field and order
 * radio groups and their buttons by view id, starts with sheet and backdrop hidden, preselects the
 * stored sort mode and wires Done, Cancel and backdrop taps. Done goes through
 * ApplySortClickListener, which reads the two radio groups back from this object, then posts and
 * saves the new mode. Done, Cancel and backdrop taps all end in hide().
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

public class SortMenuController {
    public AppCompatActivity host;
    public BottomSheetBehavior sheet;
    public FrameLayout backLayout;
    public RadioGroup sortGroup;
    public RadioGroup orderGroup;
    public RadioButton nameAscButton;
    public RadioButton sizeAscButton;
    public RadioButton timeAscButton;
  public RadioButton ascendingButton;
    public RadioButton descendingButton;

    public SortMenuController(AppCompatActivity appActivity) {
        host = appActivity;


        final FrameLayout rootLayout = appActivity.findViewById(R.id.rl_sort_back);
        backLayout = rootLayout;
        rootLayout.setVisibility(View.GONE);

        sheet = BottomSheetBehavior.from((CoordinatorLayout) appActivity.findViewById(R.id.bottom_view));
        // The sheet starts hidden and cannot be dragged, so it opens and closes only through code
        // such as ShowSheetTask and hide().
        sheet.setState(5);
        sheet.setDraggable(false);

        // Registered so the backdrop also disappears when the sheet becomes hidden by any other
        // route.
        SheetHideCallback bottomSheetBehaviorCallback = new SheetHideCallback(this);

        sheet.addBottomSheetCallback(bottomSheetBehaviorCallback);

        rootLayout.setOnClickListener(new SheetCloseClickListener(this));
        sortGroup =  appActivity.findViewById(R.id.radio_button_group);
        orderGroup =  appActivity.findViewById(R.id.group_order);
        nameAscButton = appActivity.findViewById(R.id.radio_Name_Asc);
        RadioButton nameDescButton =  appActivity.findViewById(R.id.radio_Name_Des);
        sizeAscButton = appActivity.findViewById(R.id.radio_Size_Asc);
        RadioButton sizeDescButton =  appActivity.findViewById(R.id.radio_Size_Des);
        timeAscButton = appActivity.findViewById(R.id.radio_Time_Asc);
        RadioButton timeDescButton =  appActivity.findViewById(R.id.radio_Time_Dec);
        ascendingButton = appActivity.findViewById(R.id.radio_ascending);
        descendingButton = appActivity.findViewById(R.id.radio_descending);
        LinearLayout cancel = appActivity.findViewById(R.id.btn_cancel);
        LinearLayout done = appActivity.findViewById(R.id.btn_done);


        // restore the saved sort mode: 1-2 name, 3-4 size, 5-6 time
        int sortType = PreferenceStore.getSortMode(appActivity);
        RadioButton sortBtn;

        // Each branch checks the field button, then leaves the order button in sortBtn for the
        // shared setChecked below. For example, the default mode 5 checks Time and then
        // Descending.
        if (sortType == 1) {
            sortBtn = nameAscButton;
            sortBtn.setChecked(true);
            sortBtn = ascendingButton;
        } else if (sortType == 2) {
            sortBtn = nameAscButton;
            sortBtn.setChecked(true);
            sortBtn = descendingButton;
        } else if (sortType == 3) {
            sortBtn = sizeAscButton;
            sortBtn.setChecked(true);
            sortBtn = descendingButton;
        } else if (sortType == 4) {
            sortBtn = sizeAscButton;
            sortBtn.setChecked(true);
            sortBtn = ascendingButton;
        } else if (sortType == 5) {
            sortBtn = timeAscButton;
            sortBtn.setChecked(true);
            sortBtn = descendingButton;
        } else if (sortType == 6) {
            sortBtn = timeAscButton;
            sortBtn.setChecked(true);
            sortBtn = ascendingButton;
        } else {
            sortBtn = nameAscButton;
        }
        sortBtn.setChecked(true);

        done.setOnClickListener(new ApplySortClickListener(this));

        cancel.setOnClickListener(new CancelSortClickListener(this));
    }

    /**
     * Hides the backdrop and the sheet together. The sheet callback then also sees the hidden
     * state.
     */
    public void hide() {
       backLayout.setVisibility(View.GONE);
        sheet.setState(5);
    }
}
