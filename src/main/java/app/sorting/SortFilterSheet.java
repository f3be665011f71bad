/*
 * Drives the sort-and-filter bottom sheet of an activity. The constructor stores the activity and
 * calls bindViews, which looks up the views, starts the sheet hidden and not draggable, restores
 * highlights from saved preferences and attaches a listener object to each row and button. The row
 * listeners stage choices in the public fields sortMode, gridMode and dateMode and repaint through
 * the methods here; SubmitFilterListener stores them and ResetFilterListener restores defaults.
 * Highlighting works like a radio group: a clear method paints a whole group black with the
 * unselected drawable, then one row is painted in the primary color.
 */
package app.sorting;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatActivity;
import app.core.PreferenceStore;
import androidx.core.content.ContextCompat;

public class SortFilterSheet {


    public  AppCompatActivity activity;
    public Context context;
    /**
     * Staged sort order: 1 last updated, 2 created, 3 name, 4 size; any other value highlights no
     * sort row. bindViews loads it from PreferenceStore.
     */
    public int sortMode = 0;
    /**
     * Staged filter kind, written to "setSorting" on submit: 0 from the size row, 1 from the
     * alphabetical row, 2 from the daily, monthly and yearly cards.
     */
    public int gridMode = 0;
    /**
     * Staged date grouping, "D", "M" or "Y", written to "customDate" on submit; the size and
     * alphabetical rows set it back to "D".
     */
    public String dateMode = "D";

    public TextView resetLabel, dailyLabel, monthlyLabel , yearlyLabel;
   public TextView alphaLabel , sizeLabel;
    public TextView sortSizeLabel, sortNameLabel, sortCreatedLabel, sortUpdatedLabel;
    public ImageView dailyIcon, monthlyIcon, yearlyIcon, sizeIcon, alphaIcon;
    public ImageView sortSizeIcon, sortNameIcon, sortCreatedIcon, sortUpdatedIcon;
    public CardView cancelCard, submitCard;
    public LinearLayout yearlyCard, monthlyCard, dailyCard, alphaRow, sizeRow;
    public LinearLayout sortSizeRow, sortNameRow, sortCreatedRow, sortUpdatedRow;

    /**
     * Layout whose click closes the sheet; bindViews and closeSheet hide it, and the sheet
     * callback hides it on STATE_HIDDEN.
     */
    public  FrameLayout backLayout;
    public  CoordinatorLayout sheetContainer;
    public FrameLayout dummyFrame;

    /**
     * Behavior of sheetContainer; state 5 is STATE_HIDDEN and 3, used by ExpandSheetTask, is
     * STATE_EXPANDED.
     */
    public BottomSheetBehavior sheet;
    /**
     * Typed as the empty SortHost interface; the reset and submit listeners cast it to
     * GalleryMainHost to reach the media fragment.
     */
    public SortHost host;

    /**
     * Needs activity set first, since every lookup goes through activity.findViewById. The layout
     * must contain each id looked up here, because the highlight methods use these fields
     * directly.
     */
    public final void bindViews() {
        this.backLayout = (FrameLayout) this.activity.findViewById(R.id.rl_sort_back);
        backLayout.setVisibility(View.GONE);
        this.sheetContainer = (CoordinatorLayout) this.activity.findViewById(R.id.bottom_view3);
        this.dummyFrame = (FrameLayout) this.activity.findViewById(R.id.frame_dummy);
        // from requires the view's layout params to be CoordinatorLayout params holding a
        // BottomSheetBehavior, otherwise it throws IllegalArgumentException.
        this.sheet = BottomSheetBehavior.from(this.sheetContainer);
        // Starts hidden; with dragging off the user cannot drag it, so the state changes through
        // setState calls such as closeSheet and ExpandSheetTask.
        this.sheet.setState(5);
        this.sheet.setDraggable(false);

        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) { }
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    backLayout.setVisibility(View.GONE);
                }
            }
        };
        this.sheet.addBottomSheetCallback(callback);
        backLayout.setOnClickListener((view)-> {
            closeSheet();
        });
        // context is the same activity; ResetFilterListener and SubmitFilterListener read it to
        // open the "mainSorting" file.
        this.context = this.activity;
        this.resetLabel = this.activity.findViewById(R.id.filterResetCard);
        this.cancelCard = this.activity.findViewById(R.id.filterCancelCard);
        this.submitCard = this.activity.findViewById(R.id.btnSubmitFilter);

        this.yearlyCard = this.activity.findViewById(R.id.filterDateYearlyCard);
        this.monthlyCard = this.activity.findViewById(R.id.filterDateMonthlyCard);
        this.dailyCard = this.activity.findViewById(R.id.filterDateDailyCard);
        this.alphaRow = this.activity.findViewById(R.id.layoutAlpha);
        this.sizeRow = this.activity.findViewById(R.id.layoutFilterSize);
        this.sizeLabel = this.activity.findViewById(R.id.tvFilterSize);
        this.sizeIcon = this.activity.findViewById(R.id.iconSizeFilter);
        this.alphaLabel = this.activity.findViewById(R.id.tvFilterAlpha);
        this.alphaIcon = this.activity.findViewById(R.id.iconAlpha);

        this.sortSizeRow = this.activity.findViewById(R.id.sortingFileSize);
        this.sortNameRow = this.activity.findViewById(R.id.sortingFileName);
        this.sortCreatedRow = this.activity.findViewById(R.id.sortingCreated);
        this.sortUpdatedRow = this.activity.findViewById(R.id.layoutSortLU);

        this.dailyLabel = this.activity.findViewById(R.id.tvDaily);
        this.monthlyLabel = this.activity.findViewById(R.id.tvDateMonthly);
        this.yearlyLabel = this.activity.findViewById(R.id.tvDateYearly);

        this.sortSizeLabel = this.activity.findViewById(R.id.tvSortFileSize);
        this.sortNameLabel = this.activity.findViewById(R.id.tvSortFileName);
        this.sortCreatedLabel = this.activity.findViewById(R.id.tvSortCreated);
        this.sortUpdatedLabel = this.activity.findViewById(R.id.tvSortLastUpdate);

        this.dailyIcon = this.activity.findViewById(R.id.iconDateDaily);
        this.monthlyIcon = this.activity.findViewById(R.id.iconDateMonthly);
        this.yearlyIcon = this.activity.findViewById(R.id.iconDateYearly);
        this.sortSizeIcon = this.activity.findViewById(R.id.iconSortFileSize);
        this.sortNameIcon = this.activity.findViewById(R.id.iconSortFileName);
        this.sortCreatedIcon = this.activity.findViewById(R.id.iconSortCreated);
        this.sortUpdatedIcon = this.activity.findViewById(R.id.iconSortLastUpdate);

        // Fields start from the stored values, so tapping submit without changing anything writes
        // the loaded choices back.
        sortMode = PreferenceStore.getSavedSortMode(activity);
        this.gridMode = SortPrefs.getSortType(activity);
        this.dateMode = SortPrefs.getDateMode(activity);

        // Grid mode picks the filter row to highlight: 0 size, 1 alphabetical, 2 a date card
        // chosen by date mode; any other value skips the clear and leaves the rows as they are.
        int sortTypeInitial = SortPrefs.getSortType(activity);
        if (sortTypeInitial == 0) {
            clearFilterHighlights();
            sizeLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
            sizeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sizeIcon.setImageResource( R.drawable._radio_selected);
        }
        else if (sortTypeInitial == 1) {
            clearFilterHighlights();
            alphaIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            alphaIcon.setImageResource(R.drawable._radio_selected);
            alphaLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
        else if (sortTypeInitial == 2) {
            clearFilterHighlights();
            // A date mode other than "D", "M" or "Y" leaves all three date cards unhighlighted
            // after the clear above.
            String dateModeInitial = SortPrefs.getDateMode(activity);
            switch (dateModeInitial){
                case "D": {
                    dailyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
                    dailyIcon.setImageResource(R.drawable._radio_selected);
                    dailyLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
                    break;
                }

                case "M": {
                    monthlyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
                    monthlyIcon.setImageResource(R.drawable._radio_selected);
                    monthlyLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
                    break;
                }

                case "Y": {
                    yearlyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
                    yearlyIcon.setImageResource(R.drawable._radio_selected);
                    yearlyLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
                    break;
                }
            }


        }
        // The listeners hold this sheet and work on its public fields; the filter rows also call
        // resetPrefs, while reset and submit store preferences and close the sheet.
        this.cancelCard.setOnClickListener(new CancelFilterListener(this));
        this.resetLabel.setOnClickListener(new ResetFilterListener(this));
        this.sortUpdatedRow.setOnClickListener(new SortUpdatedListener(this));
        this.sortCreatedRow.setOnClickListener(new SortCreatedListener(this));
        this.sortNameRow.setOnClickListener(new SortNameListener(this));
        this.sortSizeRow.setOnClickListener(new SortSizeListener(this));
        this.sizeRow.setOnClickListener(new FilterSizeListener(this));
        this.alphaRow.setOnClickListener(new FilterAlphaListener(this));
        this.dailyCard.setOnClickListener(new FilterDailyListener(this));
        this.monthlyCard.setOnClickListener(new FilterMonthlyListener(this));
        yearlyCard.setOnClickListener(new FilterYearlyListener(this));
        this.submitCard.setOnClickListener(new SubmitFilterListener(this));

        // Same radio-group pattern as highlightSortMode, read from PreferenceStore instead of the
        // sortMode field; the field was just loaded by the same call, so both agree.
        clearSortHighlights();
        int savedMode = PreferenceStore.getSavedSortMode(activity);
        if (savedMode == 1) {
            sortUpdatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortUpdatedIcon.setImageResource(R.drawable._radio_selected);
            sortUpdatedLabel.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        }
        else if (savedMode == 2) {
            sortCreatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortCreatedIcon.setImageResource(R.drawable._radio_selected);
            sortCreatedLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
        else if (savedMode == 3) {
            sortNameIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortNameIcon.setImageResource(R.drawable._radio_selected);
            sortNameLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
        else if (savedMode == 4) {
            sortSizeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortSizeIcon.setImageResource(R.drawable._radio_selected);
            sortSizeLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }

    }

    /**
     * Writes grid mode 2 and date mode "D" to the files and key that SortPrefs reads, the same
     * values SortPrefs returns when nothing is stored. It clears the filter highlights but leaves
     * gridMode and dateMode as they are; the filter listeners set those right after calling it.
     */
    public void resetPrefs() {
        SharedPreferences sharedPrefs = this.activity.getSharedPreferences("setSorting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("my_file_manager_dir_list_grid", 2);
        // commit returns only after the write, so a SortPrefs read that follows sees the defaults.
        editor.commit();

        SharedPreferences dataSharedPrefs = this.activity.getSharedPreferences("customDate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editr = dataSharedPrefs.edit();
        editr.putString("my_file_manager_dir_list_grid", "D");
        editr.commit();
        clearFilterHighlights();

    }

    /**
     * All view lookup and restoring happens here, so the activity's content view must already be
     * set.
     */
    public SortFilterSheet(AppCompatActivity activity) {
        this.activity = activity;
        this.bindViews();

    }

    /**
     * Repaints the sort group from the sortMode field; the sort listeners set the field first and
     * then call this. Example: SortNameListener sets 3, so only the name row turns primary.
     */
    public void highlightSortMode() {

        clearSortHighlights();
        if (sortMode == 1) {
            sortUpdatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortUpdatedIcon.setImageResource(R.drawable._radio_selected);
            sortUpdatedLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
        else if (sortMode == 2) {
            sortCreatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortCreatedIcon.setImageResource(R.drawable._radio_selected);
            sortCreatedLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
        else if (sortMode == 3) {
            sortNameIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortNameIcon.setImageResource(R.drawable._radio_selected);
            sortNameLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
        else if (sortMode == 4) {
            sortSizeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.colorPrimary));
            sortSizeIcon.setImageResource(R.drawable._radio_selected);
            sortSizeLabel.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
    }

    /**
     * Sets state 5 (STATE_HIDDEN); the callback in bindViews hides backLayout again when the sheet
     * reports that state.
     */
    public void closeSheet() {

        backLayout.setVisibility(View.GONE);
        sheet.setState(5);
    }

    /**
     * Resets all five filter rows (size, alphabetical, daily, monthly, yearly) to black with the
     * unselected drawable; callers then paint one row.
     */
    public void clearFilterHighlights() {
        alphaIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        alphaIcon.setImageResource(R.drawable._radio_unselect);
        alphaLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));
        sizeLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));
        sizeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        sizeIcon.setImageResource(R.drawable._radio_unselect);
        dailyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        dailyIcon.setImageResource(R.drawable._radio_unselect);
        dailyLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));
        monthlyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        monthlyIcon.setImageResource(R.drawable._radio_unselect);
        monthlyLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));
        yearlyIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        yearlyIcon.setImageResource(R.drawable._radio_unselect);
        yearlyLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));
    }

    /**
     * Same reset for the four sort rows; highlightSortMode and bindViews call it before painting
     * the chosen row.
     */
    public void clearSortHighlights() {
        sortUpdatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        sortUpdatedIcon.setImageResource(R.drawable._radio_unselect);
        sortUpdatedLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));

        sortCreatedIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        sortCreatedIcon.setImageResource(R.drawable._radio_unselect);
        sortCreatedLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));

        sortNameIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        sortNameIcon.setImageResource(R.drawable._radio_unselect);
        sortNameLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));

        sortSizeIcon.setColorFilter(ContextCompat.getColor(activity,R.color.black));
        sortSizeIcon.setImageResource(R.drawable._radio_unselect);
        sortSizeLabel.setTextColor(ContextCompat.getColor(activity,R.color.black));

    }

    /**
     * Type of the host field; it declares no members, so callers cast to a concrete host to use
     * it.
     */
    public interface SortHost {
    }
}
