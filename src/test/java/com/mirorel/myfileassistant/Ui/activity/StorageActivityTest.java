/*
 * Builds a small folder tree in Robolectric's external storage before each test and opens
 * StorageActivity with a type_tag extra, then drives it through real clicks on laid-out rows,
 * bottom-bar buttons, popup menu items and name sheets. row and view map a file name to its
 * adapter position by its index in activity.fileList, and names() reads that list back for
 * assertions. idle advances the paused main looper by 100 ms, and waitFor repeats it for work the
 * screen finishes later; these and layOut are static so ImageActivityTest shares them. The tests
 * cover browsing, creating, renaming, deleting, copying and moving, compressing and extracting,
 * details, sharing, favourites, hidden files, sorting, filtering and opening an image.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BusManager;
import app.core.PreferenceStore;
import app.core.SharedFileLists;
import app.model.FileItem2;
import events.FileListEvent;

import com.mirorel.myfileassistant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

/**
 * The storage browser as Home opens it (type_tag "Internal", or copy_move from another screen's
 * copy/move), over a folder tree each test writes into Robolectric's external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageActivityTest {
    /**
     * The external storage directory in which every test path is resolved.
     */
    File root;
    /**
     * Set by open(); view, row, click and names all read this field, so open must come first in
     * each test.
     */
    StorageActivity activity;

    @Before
    public void writeTree() throws Exception {
        openTapGates();
        // Tree: docs holds apple.txt (5 bytes), banana.txt (16 bytes) and inner/deep.txt; empty is
        // a folder with nothing in it.
        root = Environment.getExternalStorageDirectory();
        write("docs/apple.txt", "apple");
        write("docs/banana.txt", "a banana, longer");
        write("docs/inner/deep.txt", "deep");
        new File(root, "empty").mkdirs();
    }

    File write(String path, String text) throws Exception {
        // Parent folders are created as needed and an existing file is overwritten.
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    StorageActivity open(String type) {
        // "Internal" browses from the storage root; "copy_move" opens the screen for another
        // screen's pending copy or move.
        Intent intent = new Intent().putExtra("type_tag", type);
        activity = Robolectric.buildActivity(StorageActivity.class, intent).setup().get();
        return activity;
    }

    /** Lays the list out and taps (or long-presses) the row with that name. */
    void row(String name, boolean longPress) {
        View item = view(name);
        if (longPress) {
            item.performLongClick();
        } else {
            item.performClick();
        }
        // The 100 ms idle lets the screen apply what the tap posted before the next step reads its
        // state.
        idle();
    }

    /** Lays the list out and returns the row with that name. */
    View view(String name) {
        RecyclerView list = layOut(activity.recyclerView);
        // The adapter position is taken as the index in fileList, so the first row with that name
        // is used; a name not listed fails with an AssertionError.
        for (int i = 0; i < activity.fileList.size(); i++) {
            if (activity.fileList.get(i).name.equals(name)) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static RecyclerView layOut(RecyclerView list) {
        // Measuring exactly 1080x5000 and laying out binds a view holder for every row that fits,
        // which the position lookups need.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void menu(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener of the latest popup menu with the item of that id, as a tap on the
        // item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    /** Types into the name field of the latest sheet and presses its OK. */
    void nameSheet(String name) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edt_file_name)).setText(name);
        sheet.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    List<String> names() {
        List<String> names = new ArrayList<>();
        for (FileItem2 item : activity.fileList) {
            names.add(item.name);
        }
        return names;
    }

    static void idle() {
        // Moves the clock 100 ms and runs what is due in that span, so short delays posted by the
        // screen also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms real sleep and an idle, about ten seconds; the final assert
        // fails the test if the condition still does not hold.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void browsesIntoFoldersAndBackByBackKeyAndBreadcrumb() {
        open("Internal");
        assertTrue(names().contains("docs"));
        row("docs", false);
        row("inner", false);
        // Root, docs and inner: the path list keeps one entry per opened folder.
        assertEquals(3, activity.pathList.size());
        assertEquals(List.of("deep.txt"), names());
        // Back removes one entry, returning to docs, where inner is listed again.
        activity.onBackPressed();
        idle();
        assertTrue(names().contains("inner"));
        row("inner", false);
        // Tapping the root breadcrumb drops every folder after it.
        layOut(activity.rvHeader).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(List.of(root.getPath()), activity.pathList);
        assertTrue(names().contains("empty"));
    }

    @Test
    public void emptyFolderShowsTheEmptyView() {
        open("Internal");
        // Opening the folder that has no files swaps the list for the empty view.
        row("empty", false);
        assertEquals(View.VISIBLE, activity.llEmpty.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }

    @Test
    public void createsAFolderFromTheOverflowMenu() {
        open("Internal");
        row("docs", false);
        click(R.id.iv_more);
        menu(R.id.menu_create_folder);
        // An empty name creates nothing and shows the error toast, then the sheet is used again
        // for a valid name.
        nameSheet("");
        assertEquals(activity.getString(R.string.new_name_error_msg), ShadowToast.getTextOfLatestToast());
        nameSheet("Projects");
        assertTrue(new File(root, "docs/Projects").isDirectory());
        assertTrue(names().contains("Projects"));
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        write("docs/README", "read me");
        open("Internal");
        row("docs", false);
        row("apple.txt", true);
        click(R.id.lout_more);
        menu(R.id.menu_rename);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the name without its extension, and "pear" becomes pear.txt.
        assertEquals("apple", ((TextView) sheet.findViewById(R.id.edt_file_name)).getText().toString());
        nameSheet("");
        assertEquals(activity.getString(R.string.new_name_error_msg), ShadowToast.getTextOfLatestToast());
        nameSheet("pear");
        assertTrue(new File(root, "docs/pear.txt").exists());
        assertFalse(new File(root, "docs/apple.txt").exists());
        assertTrue(names().contains("pear.txt"));
        // A name that changes the extension asks first, saying so.
        row("README", true);
        click(R.id.lout_more);
        menu(R.id.menu_rename);
        // README has no extension, so typing one prompts a confirmation, and OK renames it to
        // README.md.
        nameSheet("README.md");
        Dialog ask = ShadowDialog.getLatestDialog();
        ArrayList<View> shown = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(shown, "The new name changes the file extension. Rename it anyway?",
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        ask.findViewById(R.id.btn_ok).performClick();
        idle();
        // A file without an extension takes the name as typed.
        assertTrue(new File(root, "docs/README.md").exists());
        assertTrue(names().contains("README.md"));
        // A name that another file in the folder has renames nothing, and says so.
        row("pear.txt", true);
        click(R.id.lout_more);
        menu(R.id.menu_rename);
        // "banana" becomes banana.txt, which already exists, so pear.txt keeps its name.
        nameSheet("banana");
        shown.clear();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown,
                "A file with this name already exists.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        assertTrue(new File(root, "docs/pear.txt").exists());
        // A typed extension replaces the old one, after asking.
        row("pear.txt", true);
        click(R.id.lout_more);
        menu(R.id.menu_rename);
        nameSheet("pear.md");
        // OK on the extension-change prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertTrue(new File(root, "docs/pear.md").exists());
    }

    @Test
    public void deletesTwoFilesAfterConfirming() throws Exception {
        open("Internal");
        row("docs", false);
        // The long press starts selection and a plain tap in selection mode adds a second file,
        // giving the "2 selected" count.
        row("apple.txt", true);
        row("banana.txt", false);
        assertEquals("2 selected", activity.txtSelect.getText().toString());
        // The tick shows, drawn over the empty circle of the check area.
        ViewGroup check = view("banana.txt").findViewById(R.id.ll_check);
        assertTrue(check.findViewById(R.id.iv_check).isShown());
        // The tick must be the last child of the check area, so it is drawn over the empty circle.
        assertEquals(check.getChildCount() - 1, check.indexOfChild(check.findViewById(R.id.iv_check)));
        click(R.id.lout_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The list changes only once the delete work completes, so this polls instead of idling
        // once.
        waitFor(() -> !names().contains("apple.txt"));
        assertFalse(new File(root, "docs/apple.txt").exists());
        assertFalse(new File(root, "docs/banana.txt").exists());
        // Of docs only the folder inner is left.
        assertEquals(List.of("inner"), names());
        assertEquals(View.GONE, activity.llBottomOption.getVisibility());
    }

    @Test
    public void copiesWithThePasteBarAndMovesForAnotherScreen() throws Exception {
        open("Internal");
        row("docs", false);
        row("apple.txt", true);
        // Copy shows the paste bar; the selected file stays pending while the user opens another
        // folder.
        click(R.id.lout_copy);
        assertEquals(View.VISIBLE, activity.llPasteOption.getVisibility());
        row("inner", false);
        click(R.id.lout_past);
        // After pasting into inner the copy is listed there, the original stays in docs and the
        // paste bar hides.
        waitFor(() -> names().contains("apple.txt"));
        assertTrue(new File(root, "docs/apple.txt").exists());
        assertEquals(View.GONE, activity.llPasteOption.getVisibility());

        // Another screen's move: the files wait in tempFiles and the screen closes after pasting.
        List<FileListEvent> events = new ArrayList<>();
        // Records every FileListEvent posted while this test is registered; unregistering at the
        // end stops later tests from adding to this list.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(FileListEvent.class).subscribe(events::add));
        // The file waiting to be moved goes in here before open("copy_move"), which shows the
        // paste bar for it at once.
        SharedFileLists.tempFiles = new ArrayList<>(List.of(new File(root, "docs/banana.txt")));
        SharedFileLists.pendingRefresh = false;
        open("copy_move");
        assertEquals(View.VISIBLE, activity.llPasteOption.getVisibility());
        row("empty", false);
        click(R.id.lout_past);
        waitFor(() -> activity.isFinishing());
        assertTrue(new File(root, "empty/banana.txt").exists());
        assertFalse(new File(root, "docs/banana.txt").exists());
        // The first event has type 2 and lists the path the file was moved from.
        assertEquals(2, events.get(0).type);
        assertEquals(List.of(new File(root, "docs/banana.txt").getPath()), events.get(0).paths);
        BusManager.getInstance().unregister(this);
    }

    @Test
    public void compressesTwoFilesIntoAZipAndExtractsIt() throws Exception {
        open("Internal");
        row("docs", false);
        row("apple.txt", true);
        row("banana.txt", false);
        click(R.id.lout_compress);
        nameSheet("fruit");
        // Compressing apple.txt and banana.txt with the name "fruit" writes fruit.zip in the same
        // folder, with two entries.
        waitFor(() -> names().contains("fruit.zip"));
        try (ZipFile zip = new ZipFile(new File(root, "docs/fruit.zip"))) {
            assertEquals(2, zip.size());
            assertTrue(zip.getEntry("banana.txt") != null);
        }
        // The staging copies are gone, the originals stay.
        assertFalse(new File(root, "My File Assistant/Zip").exists());
        assertTrue(new File(root, "docs/apple.txt").exists());

        // Tapping the zip asks for a folder name and extracts into it; the extracted banana.txt
        // must match its original bytes.
        row("fruit.zip", false);
        nameSheet("unpacked");
        waitFor(() -> names().contains("unpacked"));
        assertArrayEquals("a banana, longer".getBytes(), Files.readAllBytes(new File(root, "docs/unpacked/banana.txt").toPath()));
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        row("apple.txt", true);
        // The file is deleted after it was selected but before compressing, so the archive step
        // fails and shows error_msg_1.
        new File(root, "docs/apple.txt").delete();
        click(R.id.lout_compress);
        nameSheet("gone");
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsShowTheSize() {
        open("Internal");
        row("docs", false);
        row("banana.txt", true);
        click(R.id.lout_more);
        menu(R.id.menu_details);
        TextView size = ShadowDialog.getLatestDialog().findViewById(R.id.txt_file_size);
        // banana.txt holds 16 bytes ("a banana, longer"), shown in the short file-size format.
        assertEquals(Formatter.formatShortFileSize(activity, 16), size.getText().toString());
    }

    @Test
    public void shareSendsAContentUri() {
        open("Internal");
        row("docs", false);
        row("apple.txt", true);
        click(R.id.lout_send);
        // Share starts a chooser wrapping an ACTION_SEND whose stream is a content URI for the
        // file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("docs/apple.txt"));
    }

    @Test
    public void marksAndUnmarksAFavourite() {
        open("Internal");
        row("docs", false);
        row("apple.txt", true);
        // The favourite button adds the file path to the stored favourites; selecting it again
        // shows the filled icon, and a second tap removes it.
        click(R.id.ll_favourite);
        String path = new File(root, "docs/apple.txt").getPath();
        assertTrue(PreferenceStore.getFavourites(activity).contains(path));
        row("apple.txt", true);
        assertEquals(View.VISIBLE, activity.ivFavFill.getVisibility());
        click(R.id.ll_favourite);
        assertFalse(PreferenceStore.getFavourites(activity).contains(path));
    }

    @Test
    public void hiddenFilesAreShownAndHiddenAgain() throws Exception {
        write("docs/.secret", "x");
        open("Internal");
        row("docs", false);
        assertFalse(names().contains(".secret"));
        click(R.id.iv_more);
        // The same menu item toggles dot-files: the first tap lists .secret, the second hides it
        // again.
        menu(R.id.menu_hidden);
        assertTrue(names().contains(".secret"));
        click(R.id.iv_more);
        menu(R.id.menu_hidden);
        assertFalse(names().contains(".secret"));
    }

    @Test
    public void sortsBySizeLargestFirst() throws Exception {
        // 34 bytes, so the descending size order is cherry (34), banana (16), apple (5).
        write("docs/cherry.txt", "cherries, the longest of the three");
        open("Internal");
        row("docs", false);
        click(R.id.iv_more);
        menu(R.id.menu_sort);
        click(R.id.radio_Size_Asc);
        click(R.id.radio_descending);
        click(R.id.btn_done);
        List<String> files = names();
        // Only the file order is asserted; the folder row is dropped from the list.
        files.remove("inner");
        assertEquals(List.of("cherry.txt", "banana.txt", "apple.txt"), files);
    }

    @Test
    public void filtersByName() {
        open("Internal");
        row("docs", false);
        click(R.id.iv_search);
        // Leading and trailing spaces and upper case are typed on purpose: the search still
        // matches only banana.txt.
        activity.edtSearch.setText("  BAN ");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(List.of("banana.txt"), names());
        // Leaving search brings back all three rows of docs: apple.txt, banana.txt and inner.
        click(R.id.iv_back_search);
        assertEquals(3, names().size());
    }

    @Test
    public void openingAnImageStartsTheViewer() throws Exception {
        // The extension alone decides that the row shows an image view, even though the content is
        // not a real JPEG.
        File photo = write("docs/photo.jpg", "not really a jpeg");
        open("Internal");
        row("docs", false);
        assertTrue(view("photo.jpg").findViewById(R.id.iv_image).isShown());
        row("photo.jpg", false);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping it starts DisplayImageActivity with SharedFileLists.pathList holding just this
        // one path.
        assertEquals(List.of(photo.getPath()), SharedFileLists.pathList);
    }
}
