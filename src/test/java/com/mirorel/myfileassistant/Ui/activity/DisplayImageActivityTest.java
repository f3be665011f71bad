/*
 * Writes one real image, then puts a path that was never written ahead of it in
 * SharedFileLists.pathList and opens the viewer at position 0. Checks that the viewer keeps only
 * the existing image, titles it with its file name and empties the shared list. It then deletes
 * the image through the confirm dialog and expects the file gone and the viewer finishing.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.mirorel.myfileassistant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.SharedFileLists;

/**
 * The image viewer as a file screen opens it: with the paths of its images in the shared list.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayImageActivityTest {

    @Test
    public void aPathListOpensItsImagesAndDeletingTheLastOneClosesTheViewer() throws Exception {
        // The tap gates are static, so a gate left shut by an earlier test would swallow the
        // delete tap below.
        openTapGates();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File image = new File(dir, "only.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // gone.jpg is never written; position 0 points at it.
        SharedFileLists.pathList = new ArrayList<>(List.of(new File(dir, "gone.jpg").getPath(), image.getPath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImageActivity.class).putExtra("pos", 0);
        DisplayImageActivity viewer = Robolectric.buildActivity(DisplayImageActivity.class, intent).setup().get();
        assertEquals(1, DisplayImageActivity.imageList.size());
        assertEquals("only.jpg", viewer.txtTitle.getText().toString());
        // The viewer empties the shared list once it has taken the paths.
        assertTrue(SharedFileLists.pathList.isEmpty());

        viewer.findViewById(R.id.lout_delete).performClick();
        // The latest dialog is the confirmation the delete tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Runs the work the confirmation posted before the file and the finish are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(image.exists());
        assertTrue(viewer.isFinishing());
    }
}
