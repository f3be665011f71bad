/*
 * Robolectric tests drive ApkActivity as home opens it. Each test writes zero-filled files into
 * Download with set modification times and lists them in a TestMediaStore. It then builds the
 * activity and waits for its adapter. Selection is a long press on one row plus taps on others;
 * actions go through the bottom layouts, popup items chosen by calling the menu's listener, and
 * dialogs filled through edt_file_name and btn_ok.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.core.BusManager;
import app.model.ApkItem;
import events.FileListEvent;

/**
 * The APK list as home opens it, over APK files the test writes and lists in a test media store.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkActivityTest {
    /**
     * An hour in milliseconds, 3,600,000, used to space file times.
     */
    static final long HOUR = 3600L * 1000;
    /**
     * Cut to whole seconds and set once for the class, so every test in a run shares it.
     */
    static final long NOW = System.currentTimeMillis() / 1000 * 1000;
    TestMediaStore store;
    File dir;

    @Before
    public void setUp() {
        // Called before the store is installed and any screen is built.
        openTapGates();
        store = TestMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
    }

    /** A file of size bytes changed at time, listed in the media store. */
    static File write(TestMediaStore store, File dir, String name, int size, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(time);
        store.add(file);
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(condition.call());
    }

    /** Lays the list out and returns the view of a row. */
    static View row(RecyclerView list, int position) {
        // An exact 1080x4000 layout so the rows used are bound; a row not laid out makes this
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The popup must already be shown; its listener is called directly with the item of that id,
     * and the looper then runs.
     */
    static void chooseMenuItem(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /** Picks a field and order in the sort sheet the list's iv_more menu opens. */
    static void sortBy(Activity activity, View more, int field, int order) {
        // Opens the menu, picks sort, ticks the field and the order radio, then confirms with
        // btn_done.
        click(more);
        chooseMenuItem(R.id.menu_sort);
        activity.findViewById(field).performClick();
        activity.findViewById(order).performClick();
        click(activity.findViewById(R.id.btn_done));
    }

    /** Types text into the latest dialog's name field and taps its OK. */
    static void answer(String text) {
        // Fills the name field of the latest dialog and taps its OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText(text);
        click(dialog.findViewById(R.id.btn_ok));
    }

    private ApkActivity open() throws Exception {
        ApkActivity activity = Robolectric.buildActivity(ApkActivity.class).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    private List<String> names(ApkActivity activity) {
        List<String> names = new ArrayList<>();
        for (ApkItem item : activity.apkList) {
            names.add(item.name);
        }
        return names;
    }

    /** Long-presses the first row given and taps the others. */
    private void select(ApkActivity activity, int... positions) {
        // positions[0] is long-pressed to start selection, so an empty call throws.
        row(activity.recyclerView, positions[0]).performLongClick();
        for (int i = 1; i < positions.length; i++) {
            row(activity.recyclerView, positions[i]).performClick();
        }
        idle();
    }

    @Test
    public void listsApksNewestFirstAndSortsThemFromTheSheet() throws Exception {
        write(store, dir, "a.apk", 100, NOW);
        write(store, dir, "b.apk", 300, NOW - 2 * HOUR);
        write(store, dir, "c.apk", 200, NOW - HOUR);
        // empty.apk has no bytes and notes.txt is no APK; neither is listed.
        write(store, dir, "empty.apk", 0, NOW);
        write(store, dir, "notes.txt", 10, NOW);
        ApkActivity activity = open();
        // Newest first: a at NOW, c an hour back, b two hours back.
        assertEquals(List.of("a.apk", "c.apk", "b.apk"), names(activity));
        // Robolectric reads no package from these bytes: the row falls back to the extension.
        assertEquals("apk", ((TextView) row(activity.recyclerView, 0).findViewById(R.id.txt_mime_type)).getText().toString());

        // Size descending: b 300, c 200, a 100 bytes.
        sortBy(activity, activity.ivMore, R.id.radio_Size_Asc, R.id.radio_descending);
        assertEquals(List.of("b.apk", "c.apk", "a.apk"), names(activity));
        // Name descending: c, b, a.
        sortBy(activity, activity.ivMore, R.id.radio_Name_Asc, R.id.radio_descending);
        assertEquals(List.of("c.apk", "b.apk", "a.apk"), names(activity));
        // Time ascending: b, c, a, oldest first.
        sortBy(activity, activity.ivMore, R.id.radio_Time_Asc, R.id.radio_ascending);
        assertEquals(List.of("b.apk", "c.apk", "a.apk"), names(activity));
    }

    @Test
    public void renamesTheSelectedApkKeepingItsExtension() throws Exception {
        File apk = write(store, dir, "app.apk", 10, NOW);
        ApkActivity activity = open();
        select(activity, 0);
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        // Only the name is typed; the list and folder then hold game.apk.
        answer("game");
        assertFalse(apk.exists());
        assertTrue(new File(dir, "game.apk").exists());
        assertEquals("game.apk", activity.apkList.get(0).name);
    }

    @Test
    public void deletesTheSelectedApks() throws Exception {
        File a = write(store, dir, "a.apk", 10, NOW);
        File b = write(store, dir, "b.apk", 10, NOW - HOUR);
        ApkActivity activity = open();
        select(activity, 0);
        click(activity.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // One APK is left; the delete also ends selection, hiding the bottom options.
        waitFor(() -> activity.apkList.size() == 1);
        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(View.GONE, activity.llBottomOption.getVisibility());
    }

    @Test
    public void compressesTheSelectionIntoOneZipAndRemovesTheStagingFolder() throws Exception {
        write(store, dir, "a.apk", 10, NOW);
        write(store, dir, "b.apk", 20, NOW - HOUR);
        ApkActivity activity = open();
        select(activity, 0, 1);
        click(activity.loutCompress);
        // The name typed becomes apps.zip in the activity's outputPath.
        answer("apps");
        File zip = new File(activity.outputPath, "apps.zip");
        waitFor(() -> !activity.progressDialog.isShowing());
        List<String> entries = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(file.entries())) {
                entries.add(entry.getName());
            }
        }
        Collections.sort(entries);
        // Sorted first, so the order of entries in the archive does not matter.
        assertEquals(List.of("a.apk", "b.apk"), entries);
        // The staging folder Zip/apps, two levels up from the zip, is gone after compressing, and
        // the source APK stays.
        assertFalse(new File(zip.getParentFile().getParentFile(), "Zip/apps").exists());
        assertTrue(new File(dir, "a.apk").exists());
        // The new zip is no APK, and the list still follows later events: a removed APK leaves it.
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(), 2, new ArrayList<>(List.of(new File(dir, "a.apk").getPath()))));
        idle();
        assertEquals(List.of("b.apk"), names(activity));
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        select(activity, 0);
        // b.apk is deleted after being selected, before the compress runs.
        new File(dir, "b.apk").delete();
        click(activity.loutCompress);
        answer("gone");
        waitFor(() -> !activity.progressDialog.isShowing());
        // With no archive made, the progress dialog closes and error_msg_1 is toasted.
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheSelectedApks() throws Exception {
        write(store, dir, "a.apk", 10, NOW);
        write(store, dir, "b.apk", 10, NOW - HOUR);
        ApkActivity activity = open();
        select(activity, 0, 1);
        click(activity.loutSend);
        // The chooser wraps the send intent with both selected APKs as streams.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
