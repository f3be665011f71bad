/*
 * Same sort bottom sheet as SortMenuController, bound to the same view ids. It reports the chosen
 * mode to a SortListener instead of posting and saving it, and it can open itself through show().
 * The constructor leaves the sheet and backdrop hidden and preselects the stored mode. On Done,
 * ApplySortOrderClickListener reads the radio groups back from this object. Done, Cancel and
 * backdrop taps all end in hide().
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

import sorting.SortListener;

public class SortSheetController {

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
    /**
     * Receives the numeric sort code from ApplySortOrderClickListener when Done is pressed.
     */
    public SortListener listener;

    public SortSheetController(AppCompatActivity appActivity, SortListener listener) {
        host = appActivity;
        this.listener = listener;


        final FrameLayout rootLayout = appActivity.findViewById(R.id.rl_sort_back);
        backLayout = rootLayout;
        rootLayout.setVisibility(View.GONE);

        sheet = BottomSheetBehavior.from((CoordinatorLayout) appActivity.findViewById(R.id.bottom_view));
        // The sheet is hidden and not draggable, so only show() and hide() change its state from
        // this class.
        sheet.setState(5);
        sheet.setDraggable(false);

        SortSheetCallback bottomSheetBehaviorCallback = new SortSheetCallback(this);

        // Keeps the backdrop in step when the sheet reaches the hidden state by any route.
        sheet.addBottomSheetCallback(bottomSheetBehaviorCallback);

        rootLayout.setOnClickListener(new SortBackgroundClickListener(this));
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

        // A stored mode from 1 to 6 checks a field button, then the order button through the
        // shared setChecked below. For example, 4 checks Size and Ascending. With nothing stored,
        // getSortMode gives 5, which checks Time and Descending.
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

        done.setOnClickListener(new ApplySortOrderClickListener(this));

        cancel.setOnClickListener(new SortCancelClickListener(this));
    }

    /**
     * Closes the sheet without notifying the listener. Done, Cancel and backdrop taps all end
     * here.
     */
    public void hide() {
       backLayout.setVisibility(View.GONE);
        sheet.setState(5);
    }

    /**
     * Shows the backdrop at once and expands the sheet on a later pass of the current thread's
     * message loop. The calling thread must have a Looper, such as the main thread, for the
     * Handler to be built.
     */
    public void show() {
       backLayout.setVisibility(View.VISIBLE);
        Handler handler = new Handler(Looper.myLooper());
        final Runnable showSheet = new Runnable() {
            @Override
            public final void run() {
                sheet.setState(3);
                sheet.setSkipCollapsed(true);
            }
        };
        handler.postDelayed(showSheet, 0);
    }
}
