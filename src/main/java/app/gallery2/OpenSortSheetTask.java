/*
 * Runs the follow-up for position -2 of the sort sheet, which SortChoiceListener posts after 500
 * ms. In a HiddenCollection activity it reopens the collection-name panel: the panel is shown, its
 * input focused and watched, and its bottom sheet expanded. In any other activity it shows a new
 * AddAlbumSheet.
 */
package app.gallery2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import app.album.dialog.AddAlbumSheet;
import app.album.dialog.CollectionNameSheet;
import app.album.dialog.ShowKeyboardTask2;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class OpenSortSheetTask implements Runnable {

    public final SortSheetController controller;

    public OpenSortSheetTask(SortSheetController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        AppCompatActivity activity = controller.activity;
        if (activity instanceof HiddenCollection) {
            CollectionNameSheet nameSheet = ((HiddenCollection) activity).helper;
            nameSheet.sortBackContainer.setVisibility(View.VISIBLE);
            nameSheet.nameInput.requestFocus();
            nameSheet.nameInput.addTextChangedListener(nameSheet.textWatcher);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED; with skipCollapsed set, hiding goes
            // straight from expanded to hidden.
            nameSheet.bottomSheet.setState(3);
            nameSheet.bottomSheet.setSkipCollapsed(true);
            // ShowKeyboardTask2 runs 300 ms later on the current thread's looper, after the sheet
            // state has been set.
            new Handler(Looper.myLooper()).postDelayed(new ShowKeyboardTask2(nameSheet), 300L);
            return;
        }
        AddAlbumSheet addAlbumSheet = new AddAlbumSheet();
        // The picked-path callback only checks that controller is non-null.
        addAlbumSheet.callback = new AddAlbumSheet.FolderPickedCallback() {
            @Override
            public void onPathSelected(String str) {
                Objects.requireNonNull(controller);
            }
        };
        addAlbumSheet.show(controller.activity.getSupportFragmentManager(), "exampleBottomSheet");
    }
}
