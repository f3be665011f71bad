/*
 * Drives the favourites screen in Robolectric. The files are a Fav folder holding a Docs subfolder
 * and two files, and four paths are saved as favourites, one of them for a file that does not
 * exist. Each test calls open(), which builds the activity and polls until the adapter exists and
 * the progress bar is hidden, then acts through the shared ScreenTests helpers. Assertions read
 * favouriteList, the stored favourites and the files on disk. Sorted by name, the list reads Docs,
 * notes.txt, photo.jpg, so tests address rows by those positions.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.chooseMenuItem;
import static com.mirorel.myfileassistant.ScreenTests.click;
import static com.mirorel.myfileassistant.ScreenTests.idle;
import static com.mirorel.myfileassistant.ScreenTests.longPress;
import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static com.mirorel.myfileassistant.ScreenTests.row;
import static com.mirorel.myfileassistant.ScreenTests.waitFor;
import static com.mirorel.myfileassistant.ScreenTests.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.mirorel.myfileassistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.core.BusManager;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.model.FileItem2;
import events.PathListEvent;

/**
 * The favourites screen as the user opens it, over files the test writes and marks favourite in
 * the app's favourites store.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    private File dir;
    private File folder;
    private File photo;
    private File notes;

    @Before
    public void setUp() throws Exception {
        openTapGates();
        dir = new File(Environment.getExternalStorageDirectory(), "Fav");
        folder = new File(dir, "Docs");
        // a.txt and b.txt are 1 byte each at times 1000 and 2000, photo.jpg is 30 bytes at 3000,
        // and notes.txt is 20 bytes at 4000.
        write(new File(folder, "a.txt"), 1, 1000);
        write(new File(folder, "b.txt"), 1, 2000);
        photo = write(new File(dir, "photo.jpg"), 30, 3000);
        notes = write(new File(dir, "notes.txt"), 20, 4000);
        // Sort by name A-Z; a favourite whose file is gone is still stored.
        PreferenceStore.setSortMode(RuntimeEnvironment.getApplication(), 1);
        mark(folder, photo, notes, new File(dir, "gone.txt"));
    }

    private void mark(File... files) {
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        // The paths are stored through PreferenceStore. Tests that call this again pass the whole
        // set they want listed.
        PreferenceStore.saveFavourites(RuntimeEnvironment.getApplication(), paths);
    }

    private FavouriteActivity open() throws Exception {
        FavouriteActivity activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
        // Loading counts as done only when the adapter is set and the progress bar is gone.
        waitFor(() -> activity.adapter != null && activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private static List<String> names(FavouriteActivity activity) {
        List<String> names = new ArrayList<>();
        for (FileItem2 item : activity.favouriteList) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void listsExistingFavouritesAndStepsIntoAFavouriteFolder() throws Exception {
        FavouriteActivity activity = open();
        // gone.txt is stored but has no file, so only three favourites are listed.
        assertEquals(List.of("Docs", "notes.txt", "photo.jpg"), names(activity));
        // Each row shows its icon or its thumbnail.
        for (int i = 0; i < 3; i++) {
            View row = row(activity.recyclerView, i);
            assertTrue(row.findViewById(R.id.iv_folder).isShown() || row.findViewById(R.id.iv_image).isShown());
        }
        // A text file shows its type icon, not the image thumbnail.
        assertTrue(row(activity.recyclerView, 1).findViewById(R.id.iv_folder).isShown());
        assertFalse(row(activity.recyclerView, 1).findViewById(R.id.iv_image).isShown());

        click(row(activity.recyclerView, 0));
        assertEquals(List.of("a.txt", "b.txt"), names(activity));
        // Stepping in adds the folder's path after the root entry, currentFolder, so the
        // breadcrumb has two entries.
        assertEquals(List.of(activity.currentFolder, folder.getPath()), activity.pathList);

        // The breadcrumb's first entry leads back to the favourites.
        click(row(activity.rvHeader, 0));
        waitFor(() -> names(activity).size() == 3);
        // Back at the favourites, the path list shrinks to its root entry.
        assertEquals(1, activity.pathList.size());
    }

    @Test
    public void removedFavouriteLeavesTheListAndTheStore() throws Exception {
        FavouriteActivity activity = open();
        // Row 2 is photo.jpg. Because it is a favourite, selecting it shows the filled favourite
        // icon.
        longPress(activity.recyclerView, 2);
        assertEquals(View.VISIBLE, activity.ivFavFill.getVisibility());
        // Tapping Favourite on a favourite removes it from the list and from the store, but leaves
        // the file on disk.
        click(activity.llFavourite);

        assertEquals(List.of("Docs", "notes.txt"), names(activity));
        assertFalse(PreferenceStore.getFavourites(activity).contains(photo.getPath()));
        assertTrue(photo.exists());

        // A favourite deleted on another screen leaves the open list too.
        assertTrue(notes.delete());
        // The event carries the deleted path, and the row for it goes once the looper runs.
        BusManager.getInstance().post(new PathListEvent(new ArrayList<>(List.of(notes.getPath()))));
        idle();
        assertEquals(List.of("Docs"), names(activity));
    }

    @Test
    public void renameKeepsTheFileAFavourite() throws Exception {
        File readme = write(new File(dir, "readme"), 10, 5000);
        // readme has no extension. Sorted by name it comes after photo.jpg, and notes.txt stays at
        // row 1.
        mark(folder, photo, notes, readme);
        FavouriteActivity activity = open();
        rename(activity, 1, "todo");

        File renamed = new File(dir, "todo.txt");
        assertTrue(renamed.exists() && !notes.exists());
        // The renamed file keeps .txt, stays at row 1, and is stored as a favourite under its new
        // path.
        assertEquals("todo.txt", activity.favouriteList.get(1).name);
        assertTrue(PreferenceStore.getFavourites(activity).contains(renamed.getPath()));
        // A file without an extension takes the name as typed, once the new extension is confirmed.
        rename(activity, names(activity).indexOf("readme"), "readme.md");
        // This OK answers the dialog that the rename opens after the first OK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(new File(dir, "readme.md").exists());
        assertTrue(names(activity).contains("readme.md"));
    }

    /** Long-presses the row, chooses Rename and names the file. */
    private static void rename(FavouriteActivity activity, int position, String name) throws Exception {
        longPress(activity.recyclerView, position);
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText(name);
        click(dialog.findViewById(R.id.btn_ok));
    }

    @Test
    public void deleteRemovesTheSelectedFiles() throws Exception {
        FavouriteActivity activity = open();
        longPress(activity.recyclerView, 1);
        click(activity.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Row 1 is notes.txt, and the test polls until two items remain.
        waitFor(() -> names(activity).size() == 2);

        assertFalse(notes.exists());
        assertEquals(List.of("Docs", "photo.jpg"), names(activity));
    }

    @Test
    public void compressZipsTheSelectionBesideItAndKeepsTheFiles() throws Exception {
        FavouriteActivity activity = open();
        longPress(activity.recyclerView, 1);
        // The long press selects row 1 (notes.txt), and a tap on row 2 adds photo.jpg.
        click(row(activity.recyclerView, 2));
        click(activity.loutCompress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("both");
        click(dialog.findViewById(R.id.btn_ok));
        // The archive is written in Fav, beside the selected files.
        File zip = new File(dir, "both.zip");
        waitFor(() -> zip.exists() && !activity.progressDialog.isShowing());

        List<String> entries = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            zipFile.stream().forEach(e -> entries.add(e.getName()));
        }
        // The entries are sorted so the check does not depend on the order in which they were
        // written.
        entries.sort(null);
        assertEquals(List.of("notes.txt", "photo.jpg"), entries);
        assertTrue(notes.exists() && photo.exists());
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        longPress(activity.recyclerView, 1);
        // notes.txt is deleted after its row is selected, so the selection still holds the missing
        // path.
        notes.delete();
        click(activity.loutCompress);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("gone");
        click(dialog.findViewById(R.id.btn_ok));
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void extractsAZipBesideItButNotIntoAFolderInUse() throws Exception {
        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("inside.txt"));
            out.write("hi".getBytes());
        }
        // Only Docs and pack.zip are favourites, so row 1 is the archive.
        mark(folder, zip);
        FavouriteActivity activity = open();
        longPress(activity.recyclerView, 1);
        click(activity.loutExtract);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_file_name);
        // Docs already exists beside the archive, so this name is refused with a toast and nothing
        // is extracted.
        name.setText("Docs");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals(activity.getString(R.string.file_name_used_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "inside.txt").exists());

        // The dialog stays open after the refusal, so the same field takes a new name.
        name.setText("unpacked");
        click(dialog.findViewById(R.id.btn_ok));
        // The entries land in a new folder named as typed, beside the zip.
        waitFor(() -> new File(dir, "unpacked/inside.txt").exists() && !activity.progressDialog.isShowing());
    }

    @Test
    public void shareSendsTheSelectedFiles() throws Exception {
        FavouriteActivity activity = open();
        longPress(activity.recyclerView, 1);
        click(row(activity.recyclerView, 2));
        click(activity.loutSend);

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void aTappedImageOpensInTheViewer() throws Exception {
        FavouriteActivity activity = open();
        // Row 2 is photo.jpg, and tapping an image opens DisplayImageActivity, not a chooser.
        click(row(activity.recyclerView, 2));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer's list is handed over in SharedFileLists.pathList, which holds exactly the
        // photo's path.
        assertEquals(List.of(photo.getPath()), SharedFileLists.pathList);
    }
}
