/*
 * Seeds ImageDataService's static date groups with two real image files under Pictures in
 * Robolectric's external storage, then drives ImageActivity through a long-press selection, a
 * confirmed delete and a named compress. After recreating the screen, it posts a FileListEvent on
 * the BusManager bus and checks that the new activity lists the file while the destroyed one does
 * not react. The test borrows StorageActivityTest's static idle, waitFor and layOut helpers to run
 * the main looper and lay the grid out.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BusManager;
import app.model.DateHeaderItem;
import app.model.MediaItem;

import events.FileListEvent;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * ImageActivity over the image index ImageDataService keeps, grouped by date.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void listsTheImagesDeletesOneAndCompressesOne() throws Exception {
        openTapGates();
        ArrayList<MediaItem> group = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
            file.getParentFile().mkdirs();
            // Each file gets its own name as content, so it really exists on disk and the later
            // delete can be checked with File.exists.
            Files.write(file.toPath(), name.getBytes());
            MediaItem item = new MediaItem();
            item.path = file.getPath();
            item.name = name;
            item.date = file.lastModified();
            group.add(item);
        }
        // Putting the map in place and setting dataLoaded before the activity is built makes the
        // screen read this single group: one DateHeaderItem at row 0, then the two images at rows
        // 1 and 2, three rows in all.
        ImageDataService.dateGroups = new LinkedHashMap<>();
        ImageDataService.dateGroups.put("01 Jan 2024", group);
        ImageDataService.dataLoaded = true;
        var screen = Robolectric.buildActivity(ImageActivity.class).setup();
        ImageActivity activity = screen.get();
        // waitFor polls, idling the main looper, until photoAdapter is set, so the row count is
        // read only after the list exists.
        StorageActivityTest.waitFor(() -> activity.photoAdapter != null);
        assertEquals(3, activity.items.size());
        assertTrue(activity.items.get(0) instanceof DateHeaderItem);

        // Without this fixed 1080x5000 layout the grid would have no bound view holders, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView grid = StorageActivityTest.layOut(activity.recyclerView);
        MediaItem first = (MediaItem) activity.items.get(1);
        // Row 1 is a.jpg, the first image after the header, and a long press opens the bottom
        // option bar.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        StorageActivityTest.idle();
        assertEquals(View.VISIBLE, activity.llBottomOption.getVisibility());
        activity.findViewById(R.id.lout_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Both conditions are needed: two rows (header plus b.jpg) and a dismissed progress dialog
        // mean the delete finished and the screen settled.
        StorageActivityTest.waitFor(() -> activity.items.size() == 2 && !activity.progressDialog.isShowing());
        assertFalse(new File(first.path).exists());
        assertFalse(activity.items.contains(first));
        assertEquals(View.GONE, activity.llBottomOption.getVisibility());

        // The image left, compressed under the name typed.
        grid.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // Row 1 is now b.jpg, selected again by the long press just before.
        activity.findViewById(R.id.lout_compress).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_file_name)).setText("pics");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The zip is named from the typed text plus ".zip" and is written into the activity's
        // compressPath.
        StorageActivityTest.waitFor(() -> new File(activity.compressPath, "pics.zip").exists());

        // Closed and opened again, the screen lists an image saved meanwhile, and the closed one
        // no longer handles events.
        screen.pause().stop().destroy();
        // A fresh activity is built only after the first one is destroyed, so any bus handling by
        // the old one would show up in its own list.
        ImageActivity again = Robolectric.buildActivity(ImageActivity.class).setup().get();
        StorageActivityTest.waitFor(() -> again.photoAdapter != null);
        // Row count of the destroyed screen, kept so the final assertion can show the event left
        // it untouched.
        int closedRows = activity.items.size();
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/c.jpg");
        Files.write(saved.toPath(), new byte[1]);
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(saved)), 2, new ArrayList<>()));
        StorageActivityTest.idle();
        // Exactly one c.jpg row: a missing row or a duplicate both fail.
        assertEquals(1, again.items.stream().filter(item -> item instanceof MediaItem && ((MediaItem) item).name.equals("c.jpg")).count());
        assertEquals(closedRows, activity.items.size());
    }
}
