package app.gallery2;

import android.os.Handler;
import android.view.View;

import com.mirorel.myfileassistant.Gallery.activity.HiddenCollection;

import androidx.appcompat.app.AppCompatActivity;
import app.util.CollectionUtil;
import app.gallery.AlbumAdapter2;
import app.album.dialog.CollectionLoadTask;

import java.io.File;

/**
 * Handles a tap in the sort sheet's album list, and the sheet is hidden first in every case.
 * Position -2 starts OpenSortSheetTask after 500 ms. Any other position picks that album, and only
 * a HiddenCollection activity acts on it. There the folder of the album's first item initialises
 * storageHelper, and CollectionLoadTask follows 500 ms later.
 */
public class SortChoiceListener implements AlbumAdapter2.AlbumClickListener {
    public final SortSheetController controller;

    public SortChoiceListener(SortSheetController sortSheetController) {
        this.controller = sortSheetController;
    }

    @Override
    public final void onItemClick(int i, View view) {
        SortSheetController controller = this.controller;
        controller.hide();
        if (i == -2) {
            new Handler().postDelayed(new OpenSortSheetTask(controller), 500);
            return;
        }
        // Position i indexes albumGroups' keys in iteration order, so i = 0 takes the first album
        // and its first item's path. An album with no items throws IndexOutOfBoundsException here.
        File file = new File(controller.albumGroups.get(CollectionUtil.toList(controller.albumGroups.keySet()).get(i)).get(0).path);
        AppCompatActivity appActivity = controller.activity;
        if (!(appActivity instanceof HiddenCollection)) {
            return;
        }
        ((HiddenCollection) appActivity).storageHelper.init(appActivity, file.getParentFile().getAbsolutePath(), controller.sheetShown, controller.activity);
        // The transfer panel then shows on that folder with the selected files.
        new Handler().postDelayed(new CollectionLoadTask(((HiddenCollection) appActivity).helper, ((HiddenCollection) appActivity).storageHelper), 500);
    }
}
