package app.gallery2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatActivity;
import app.gallery.AlbumAdapter2;
import app.model.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Drives the sort bottom sheet of an activity. The constructor looks up the back layout, sheet and
 * list, and starts the sheet hidden and undraggable. It wires SheetStateListener and
 * SheetDismissClickListener, then fills the list. show() rebuilds the list from a copy of
 * AlbumsFragment.albumMap and expands the sheet after 100 ms; hide() hides the back layout and the
 * sheet. activity and sheetShown are static, so the last controller built sets them for all
 * instances, including SortChoiceListener's reads.
 */
public class SortSheetController {
    /**
     * Static, so each new controller overwrites it for every existing controller.
     */
    public static AppCompatActivity activity;
    /**
     * Set to true on construction and on show(); hide() leaves it unchanged.
     */
    public static boolean sheetShown;

    public LinkedHashMap<String, ArrayList<MediaItem>> albumGroups;
    public BottomSheetBehavior behavior;
    public FrameLayout backLayout;
    public AlbumAdapter2 adapter;
    public RecyclerView sortList;

    public SortSheetController(AppCompatActivity activity1) {
        activity = activity1;
        sheetShown = true;
        backLayout = (FrameLayout) activity.findViewById(R.id.rl_sort_back);
        backLayout.setVisibility(View.GONE);
        behavior = BottomSheetBehavior.from(
                (CoordinatorLayout) activity.findViewById(R.id.bottom_view1));
        // State 5 is STATE_HIDDEN, so the sheet starts off screen.
        behavior.setState(5);
        // With dragging off, the sheet moves only through setState calls in show() and hide().
        behavior.setDraggable(false);
        SheetStateListener stateListener = new SheetStateListener(this);
        behavior.addBottomSheetCallback(stateListener);
        backLayout.setOnClickListener(new SheetDismissClickListener(this));
        sortList = (RecyclerView) activity.findViewById(R.id.sortList);
        // refreshList must run before the check below because it is what creates adapter.
        refreshList();
        AlbumAdapter2 currentAdapter = adapter;
        SortChoiceListener choiceListener = new SortChoiceListener(this);
        Objects.requireNonNull(currentAdapter);
        // The listener goes into a static field, so it is shared by all AlbumAdapter2 instances,
        // including those that later refreshList calls create, until another controller replaces
        // it.
        AlbumAdapter2.clickListener = choiceListener;
    }

    public void hide() {
        backLayout.setVisibility(View.GONE);
        behavior.setState(5);
    }

    public void refreshList() {
        // The clone is shallow: later key changes in albumMap do not reach albumGroups, but the
        // item lists are shared. The cast needs albumMap to be a LinkedHashMap at run time.
        albumGroups = (LinkedHashMap) AlbumsFragment.albumMap.clone();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not reversed.
        sortList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        adapter = new AlbumAdapter2(activity, albumGroups);
        sortList.setAdapter(adapter);
        sortList.setHasFixedSize(false);
    }

    public void show() {
        sheetShown = true;
        backLayout.setVisibility(View.VISIBLE);
        refreshList();
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Runs 100 ms after the back layout is shown and the list is rebuilt;
                // skipCollapsed makes a later hide go straight from expanded to hidden.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
            }
        }, 100);
    }
}
