/*
 * Drives the audio list screen in Robolectric over .mp3 files written into a Music folder and
 * registered in a test media store. Each test writes its files, then open() builds the activity
 * and polls until its adapter exists. The helpers shared from ApkActivityTest then press rows,
 * menus and dialogs. Assertions read the activity's audioList and the intents it starts, so the
 * list order after each step is what the tests check.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.HOUR;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.NOW;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.answer;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.chooseMenuItem;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.click;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.row;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.sortBy;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.waitFor;
import static com.mirorel.myfileassistant.Ui.activity.ApkActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.AudioItem;

/**
 * The audio list, which nothing in the app opens, started directly over audio files the test writes
 * and lists in a test media store.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {
    private TestMediaStore store;
    private File dir;

    @Before
    public void setUp() {
        openTapGates();
        store = TestMediaStore.install();
        // Registers the mp3 extension with the shadow MIME map so an .mp3 name resolves to
        // audio/mpeg, the type the first test expects on the view intent.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        dir = new File(Environment.getExternalStorageDirectory(), "Music");
        // The folder must exist before write() puts files into it.
        dir.mkdirs();
    }

    private AudioActivity open() throws Exception {
        // setup() takes the activity through create, start and resume.
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class).setup().get();
        // The list can be read only once the adapter is set, so the helper polls for it before
        // returning.
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private static List<String> names(AudioActivity activity) {
        List<String> names = new ArrayList<>();
        for (AudioItem item : activity.audioList) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void listsAudioNewestFirstSortsItAndOpensATappedFile() throws Exception {
        // By modified time, a is newest, c is one hour older and b two hours older, so newest
        // first reads a, c, b. Sizes 100, 300 and 200 give b, c, a by size descending. notes.txt
        // is not audio and must not be listed.
        write(store, dir, "a.mp3", 100, NOW);
        write(store, dir, "b.mp3", 300, NOW - 2 * HOUR);
        write(store, dir, "c.mp3", 200, NOW - HOUR);
        write(store, dir, "notes.txt", 10, NOW);
        AudioActivity activity = open();
        assertEquals(List.of("a.mp3", "c.mp3", "b.mp3"), names(activity));

        sortBy(activity, activity.ivMore, R.id.radio_Size_Asc, R.id.radio_descending);
        assertEquals(List.of("b.mp3", "c.mp3", "a.mp3"), names(activity));
        // Name descending orders c.mp3, b.mp3, a.mp3, so row 0, tapped next, is c.mp3.
        sortBy(activity, activity.ivMore, R.id.radio_Name_Asc, R.id.radio_descending);
        assertEquals(List.of("c.mp3", "b.mp3", "a.mp3"), names(activity));

        click(row(activity.recyclerView, 0));
        // The started activity is a chooser, and the view intent it offers is carried as its
        // EXTRA_INTENT.
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mpeg", view.getType());
    }

    @Test
    public void renamesTheSelectedFileKeepingItsExtension() throws Exception {
        File song = write(store, dir, "track.mp3", 10, NOW);
        AudioActivity activity = open();
        // A long press starts selection on the only row, and the more sheet then offers Rename.
        row(activity.recyclerView, 0).performLongClick();
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        // Only the base name is typed, and the screen keeps the .mp3 extension.
        answer("song");
        assertFalse(song.exists());
        assertTrue(new File(dir, "song.mp3").exists());
        assertEquals("song.mp3", activity.audioList.get(0).name);
    }

    @Test
    public void deletesTheSelectedFiles() throws Exception {
        File a = write(store, dir, "a.mp3", 10, NOW);
        File b = write(store, dir, "b.mp3", 10, NOW - HOUR);
        AudioActivity activity = open();
        // Row 0 is a.mp3, the newer file, so b.mp3 must survive.
        row(activity.recyclerView, 0).performLongClick();
        click(activity.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The test polls until the list shrinks to one item before it checks the disk.
        waitFor(() -> activity.audioList.size() == 1);
        assertFalse(a.exists());
        assertTrue(b.exists());
    }

    @Test
    public void compressZipsTheSelectionAndReportsAFailure() throws Exception {
        File a = write(store, dir, "a.mp3", 10, NOW);
        AudioActivity activity = open();
        row(activity.recyclerView, 0).performLongClick();
        click(activity.loutCompress);
        answer("songs");
        // Success means the archive exists in the activity's zipFolder and the progress dialog has
        // closed. Only then is the success toast read.
        waitFor(() -> new File(activity.zipFolder, "songs.zip").exists() && !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.compress_success_msg), ShadowToast.getTextOfLatestToast());
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        row(activity.recyclerView, 0).performLongClick();
        // The file is deleted after its row is selected, so the selection still holds the missing
        // path.
        a.delete();
        click(activity.loutCompress);
        answer("gone");
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheSelectedFiles() throws Exception {
        write(store, dir, "a.mp3", 10, NOW);
        write(store, dir, "b.mp3", 10, NOW - HOUR);
        AudioActivity activity = open();
        row(activity.recyclerView, 0).performLongClick();
        // While selection is on, a tap on row 1 adds b.mp3 instead of opening it, which gives two
        // selected files.
        click(row(activity.recyclerView, 1));
        click(activity.loutSend);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
