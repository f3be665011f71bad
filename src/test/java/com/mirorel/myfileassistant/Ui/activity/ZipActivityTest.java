/*
 * Drives ZipActivity and the OpenZipFileActivity it opens through Robolectric. Tests write small
 * archives with zip(), list them in a TestMediaStore and then build the list screen. The tap,
 * dialog-answer, sort and wait helpers, and the NOW and HOUR times, are shared from
 * ApkActivityTest. openArchive goes from list to archive: it taps a row, checks that the intent
 * names OpenZipFileActivity, builds that activity from the intent and waits for its adapter.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.model.FileItem2;

/**
 * The archive list as home's "Compress" opens it, and an archive opened from it, over ZIP files the
 * test writes and lists in a test media store.
 */
@RunWith(RobolectricTestRunner.class)
public class ZipActivityTest {
    private TestMediaStore store;
    private File dir;

    @Before
    public void setUp() {
        openTapGates();
        store = TestMediaStore.install();
        // Download under external storage holds the archives. mkdirs ensures the folder exists
        // before zip() opens a stream in it.
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    /** A ZIP with these entries (names ending in / are folders, the others hold their name), listed in the store. */
    private File zip(File folder, String name, long time, String... entries) throws Exception {
        File file = new File(folder, name);
        // Entries are written in the order given. try-with-resources finishes and closes the
        // archive before its time is set.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) {
                    // A file entry holds its own name's bytes, so longer names make bigger
                    // archives.
                    out.write(entry.getBytes());
                }
                out.closeEntry();
            }
        }
        // Set only after the stream is closed, so that writing the file does not change the time
        // afterwards.
        file.setLastModified(time);
        store.add(file);
        return file;
    }

    private static Set<String> entries(File zip) throws Exception {
        // A TreeSet gives sorted, duplicate-free names, so comparisons ignore the order of
        // entries.
        Set<String> names = new TreeSet<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                names.add(entry.getName());
            }
        }
        return names;
    }

    private ZipActivity open() throws Exception {
        ZipActivity activity = Robolectric.buildActivity(ZipActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private static List<String> names(List<FileItem2> items) {
        List<String> names = new ArrayList<>();
        for (FileItem2 item : items) {
            names.add(item.name);
        }
        return names;
    }

    /** Taps the archive at this row of the list and opens the screen its intent names. */
    private OpenZipFileActivity openArchive(ZipActivity list, int position) throws Exception {
        click(row(list.recyclerView, position));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(OpenZipFileActivity.class.getName(), intent.getComponent().getClassName());
        OpenZipFileActivity activity = Robolectric.buildActivity(OpenZipFileActivity.class, intent).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /**
     * Index of the first item with this name, or -1 if there is none, in which case the caller's
     * row or get call fails.
     */
    private static int position(List<FileItem2> items, String name) {
        return names(items).indexOf(name);
    }

    @Test
    public void listsZipsOutsideTheAndroidFolderNewestFirstAndSortsThem() throws Exception {
        // a.zip is newest, c.zip one hour back and b.zip two hours back. By entry bytes, b.zip is
        // the largest and a.zip the smallest.
        zip(dir, "a.zip", NOW, "x");
        zip(dir, "b.zip", NOW - 2 * HOUR, "x", "yyyyyyyyyyyyyyyyyyyy");
        zip(dir, "c.zip", NOW - HOUR, "x", "y");
        File android = new File(Environment.getExternalStorageDirectory(), "Android/data");
        android.mkdirs();
        // cache.zip under Android/data is also as new as NOW, yet it must not appear in the list.
        zip(android, "cache.zip", NOW, "x");
        ZipActivity activity = open();
        assertEquals(List.of("a.zip", "c.zip", "b.zip"), names(activity.zipList));

        // Size descending gives b, c, a.
        sortBy(activity, activity.ivMore, R.id.radio_Size_Asc, R.id.radio_descending);
        assertEquals(List.of("b.zip", "c.zip", "a.zip"), names(activity.zipList));
        // Name ascending gives a, b, c.
        sortBy(activity, activity.ivMore, R.id.radio_Name_Asc, R.id.radio_ascending);
        assertEquals(List.of("a.zip", "b.zip", "c.zip"), names(activity.zipList));
    }

    @Test
    public void opensAZipAndBrowsesIntoAFolderAndBack() throws Exception {
        // The top level holds a.txt and folder docs; docs holds b.txt and sub, and sub holds
        // c.txt.
        zip(dir, "docs.zip", NOW, "a.txt", "docs/", "docs/b.txt", "docs/sub/", "docs/sub/c.txt");
        OpenZipFileActivity activity = openArchive(open(), 0);
        assertEquals(Set.of("a.txt", "docs"), new TreeSet<>(names(activity.zipItems)));
        // txtSelect starts with 2, the number of top-level items, followed by the
        // tag_space_selected string.
        assertEquals("2" + activity.getString(R.string.tag_space_selected), activity.txtSelect.getText().toString());

        click(row(activity.recyclerView, position(activity.zipItems, "docs")));
        assertEquals(Set.of("b.txt", "sub"), new TreeSet<>(names(activity.zipItems)));
        // Inside docs the header holds two crumbs, and tapping crumb 0 returns to the top level.
        assertEquals(2, activity.rvHeader.getAdapter().getItemCount());
        click(row(activity.rvHeader, 0));
        assertEquals(Set.of("a.txt", "docs"), new TreeSet<>(names(activity.zipItems)));

        // An archive of one folder lists that folder's entries; one of unknown type is still a file.
        zip(dir, "data.zip", NOW - HOUR, "data/", "data/log.qqq", "data/sub/");
        // data.zip is an hour older than docs.zip, so it is row 1 of the list.
        activity = openArchive(open(), 1);
        assertFalse(activity.zipItems.get(position(activity.zipItems, "log.qqq")).isDirectory);
        // sub/ has no entries of its own but is still a folder.
        assertTrue(activity.zipItems.get(position(activity.zipItems, "sub")).isDirectory);
    }

    @Test
    public void extractsThePickedEntriesIntoANamedFolderKeepingAFolderOfThatName() throws Exception {
        zip(dir, "docs.zip", NOW, "a.txt", "docs/", "docs/b.txt");
        OpenZipFileActivity activity = openArchive(open(), 0);
        click(row(activity.recyclerView, position(activity.zipItems, "a.txt")));
        // Tapping a.txt takes it out of the pick: the count goes from 2 to 1, and a.txt is missing
        // from the extracted folder.
        assertEquals("1" + activity.getString(R.string.tag_space_selected), activity.txtSelect.getText().toString());
        // A folder named out already exists, so the extract is expected in out (1).
        new File(activity.extractPath, "out").mkdirs();

        click(activity.btnExtract);
        answer("out");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_create));
        // The screen finishes after extracting, and it sets RESULT_OK.
        waitFor(activity::isFinishing);
        File folder = new File(activity.extractPath, "out (1)");
        assertTrue(new File(folder, "docs/b.txt").exists());
        assertFalse(new File(folder, "a.txt").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void extractsAWholeArchiveBesideIt() throws Exception {
        zip(dir, "docs.zip", NOW, "a.txt", "docs/", "docs/b.txt");
        ZipActivity activity = open();
        // A long click selects the archive so the action bar offers extract.
        row(activity.recyclerView, 0).performLongClick();
        click(activity.loutExtract);
        answer("docs");
        waitFor(() -> !activity.progressDialog.isShowing());
        // The whole archive goes into Download/docs, so its own docs folder ends up as docs/docs.
        assertTrue(new File(dir, "docs/a.txt").exists());
        assertTrue(new File(dir, "docs/docs/b.txt").exists());
    }

    @Test
    public void renamesAnArchive() throws Exception {
        File zip = zip(dir, "old.zip", NOW, "x");
        ZipActivity activity = open();
        row(activity.recyclerView, 0).performLongClick();
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        // Only the base name is typed, and the renamed file keeps .zip.
        answer("new");
        assertFalse(zip.exists());
        assertTrue(new File(dir, "new.zip").exists());
        assertEquals("new.zip", activity.zipList.get(0).name);
    }

    @Test
    public void deletesTheSelectedArchives() throws Exception {
        File a = zip(dir, "a.zip", NOW, "x");
        File b = zip(dir, "b.zip", NOW - HOUR, "x");
        ZipActivity activity = open();
        // The second row's view is taken before the long click, so the later tap reaches that
        // earlier view.
        View second = row(activity.recyclerView, 1);
        row(activity.recyclerView, 0).performLongClick();
        // A quick tap on the next row before the list is laid out again does nothing.
        second.performClick();
        click(activity.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Only a.zip was selected, so one archive remains.
        waitFor(() -> activity.zipList.size() == 1);
        assertFalse(a.exists());
        assertTrue(b.exists());
    }

    @Test
    public void compressesSelectedArchivesIntoANewOneThatJoinsTheList() throws Exception {
        zip(dir, "a.zip", NOW, "x");
        zip(dir, "b.zip", NOW - HOUR, "y");
        ZipActivity activity = open();
        row(activity.recyclerView, 0).performLongClick();
        click(row(activity.recyclerView, 1));
        click(activity.loutCompress);
        answer("both");
        // Three archives are listed: the two sources plus both.zip.
        waitFor(() -> activity.zipList.size() == 3);
        // Each source archive is stored as a single entry under its file name.
        assertEquals(Set.of("a.zip", "b.zip"), entries(new File(activity.currentDir, "both.zip")));
        assertTrue(new File(dir, "a.zip").exists());
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        row(activity.recyclerView, 0).performLongClick();
        // The selected file is removed after the long click but before compress starts.
        new File(activity.zipList.get(0).path).delete();
        click(activity.loutCompress);
        answer("gone");
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }
}
