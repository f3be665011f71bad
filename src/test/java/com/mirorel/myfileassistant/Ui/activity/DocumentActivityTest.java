/*
 * Exercises the documents screen, a seven-tab pager of document kinds, in Robolectric over files
 * written into a Documents folder and added to a test media store. setUp writes the files and
 * calls open(), which builds the activity and polls until the first and last tabs have adapters.
 * tab() reaches each fragment through the pager adapter's pages array. The helpers idle the main
 * looper after every click, lay lists out to find rows by name, and drive the popup and sort
 * sheets. Each test can then select rows, act through a tab's buttons, and read the fragments'
 * lists and the files on disk.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static com.mirorel.myfileassistant.ScreenTests.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;
import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;
import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;
import com.mirorel.myfileassistant.Ui.fragment.TextFragment;
import com.mirorel.myfileassistant.Ui.fragment.WordFragment;
import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.click.DebouncedClickListener;
import app.core.PreferenceStore;
import model.FileItem;

/**
 * The documents screen as the user opens it from home, over documents the test writes and lists in
 * a test media store.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivityTest {
    /**
     * In this order, file i gets size 10 + 10*i and time 100000*(i+1). So b.pdf is the smallest
     * and oldest (10, 100000), and data.xml is the largest and newest (70, 700000).
     */
    static final String[] NAMES = {"b.pdf", "a.pdf", "letter.docx", "sheet.xlsx", "deck.pptx", "notes.txt", "data.xml"};
    File dir;
    TestMediaStore store;
    DocumentActivity activity;

    @Before
    public void setUp() throws Exception {
        openTapGates();
        store = TestMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        for (int i = 0; i < NAMES.length; i++) {
            store.add(write(new File(dir, NAMES[i]), 10 + 10 * i, 100000L * (i + 1)));
        }
        // The click flag is static, so it is set back to true before each test opens the screen.
        DebouncedClickListener.clickEnabled = true;
        open();
    }

    void open() throws Exception {
        activity = Robolectric.buildActivity(DocumentActivity.class).setup().get();
        // Tabs 0 and 6 are the All and XML pages, and no test reads a list until both have
        // adapters.
        waitFor(() -> ((AllDocumentFragment) tab(0)).adapter != null && ((XmlFragment) tab(6)).adapter != null);
    }

    Fragment tab(int position) {
        // Positions follow the tab order, as the casts in the tests show: 0 All, 1 PDF, 2 Word, 3
        // Excel, 4 PowerPoint, 5 Text, 6 XML.
        return activity.pagerAdapter.pages[position];
    }

    static void idle() {
        // Runs the tasks posted to the paused main looper, so UI updates from clicks and finished
        // loads take effect before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 1000 times with a 10 ms sleep, about ten seconds in all. It idles the looper
        // each round so results posted to the main thread are delivered.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        // This final check fails the test if the condition never became true.
        assertTrue(condition.call());
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static List<String> names(List<FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(new File(item.path).getName());
        }
        return names;
    }

    /** Opens a tab and long-presses the row of the given file, which starts selection mode. */
    void select(int position, String name) {
        activity.tabLayout.getTabAt(position).select();
        idle();
        row(tab(position), name).performLongClick();
        idle();
    }

    /** Lays a tab's list out and returns the row of the given file. */
    static View row(Fragment tab, String name) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Measuring and laying out at an exact 1080 by 8000 pixels gives every row of these short
        // lists a view holder to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by the name shown in txt_folder_name, not by position, so the
            // lookup does not depend on the tab's sort order.
            if (name.equals(((TextView) row.findViewById(R.id.txt_folder_name)).getText().toString())) {
                return row;
            }
        }
        // If no row matches, the test fails with the missing name.
        throw new AssertionError(name);
    }

    void chooseMore(Fragment tab, int itemId) {
        click(tab.getView().findViewById(R.id.lout_more));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked through; its item listener is called directly with the chosen
        // menu item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void eachTabListsOnlyItsKind() {
        // All seven files appear in the All tab, and each kind tab holds only its own extension.
        // In the PDF tab, a.pdf comes before b.pdf.
        assertEquals(7, names(((AllDocumentFragment) tab(0)).fileList).size());
        assertEquals(List.of("a.pdf", "b.pdf"), names(((PdfFragment) tab(1)).items));
        assertEquals(List.of("letter.docx"), names(((WordFragment) tab(2)).items));
        assertEquals(List.of("sheet.xlsx"), names(((ExcelFragment) tab(3)).items));
        assertEquals(List.of("deck.pptx"), names(((PptFragment) tab(4)).fileList));
        assertEquals(List.of("notes.txt"), names(((TextFragment) tab(5)).items));
        assertEquals(List.of("data.xml"), names(((XmlFragment) tab(6)).fileList));
    }

    @Test
    public void switchingTabs() {
        activity.tabLayout.getTabAt(3).select();
        idle();
        // Selecting a tab moves the pager and sets the activity's currentTab to the same index.
        assertEquals(3, activity.viewpager.getCurrentItem());
        assertEquals(3, activity.currentTab);
    }

    @Test
    public void openDocumentWithAnotherApp() {
        click(row(tab(2), "letter.docx"));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The document is handed to the other app as a content URI, not as a file path.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("letter.docx"));
    }

    @Test
    public void renameADocument() throws Exception {
        select(3, "sheet.xlsx");
        chooseMore(tab(3), R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("budget");
        click(dialog.findViewById(R.id.btn_ok));
        // Only the base name was typed, so the .xlsx extension is kept and the Excel tab lists the
        // new name.
        assertTrue(new File(dir, "budget.xlsx").exists());
        assertFalse(new File(dir, "sheet.xlsx").exists());
        assertEquals(List.of("budget.xlsx"), names(((ExcelFragment) tab(3)).items));

        // The Text tab has its own rename sheet: an empty name is refused, a new one renames.
        select(5, "notes.txt");
        chooseMore(tab(5), R.id.menu_rename);
        dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edt_file_name);
        // An empty name shows the error toast and leaves the dialog open, so the same field and
        // button are used again.
        name.setText("");
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals(activity.getString(R.string.new_name_error_msg), ShadowToast.getTextOfLatestToast());
        name.setText("memo");
        click(dialog.findViewById(R.id.btn_ok));
        assertTrue(new File(dir, "memo.txt").exists());
        assertFalse(new File(dir, "notes.txt").exists());
    }

    @Test
    public void deleteADocument() throws Exception {
        select(1, "a.pdf");
        click(tab(1).getView().findViewById(R.id.lout_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Polls the All tab until a.pdf leaves it, then checks the PDF tab, which keeps only
        // b.pdf.
        waitFor(() -> !names(((AllDocumentFragment) tab(0)).fileList).contains("a.pdf"));
        assertFalse(new File(dir, "a.pdf").exists());
        assertEquals(1, ((PdfFragment) tab(1)).items.size());

        // A rotation rebuilds the screen; the tabs it restores still select and delete.
        ActivityController<DocumentActivity> controller = Robolectric.buildActivity(DocumentActivity.class).setup();
        controller.recreate();
        activity = controller.get();
        // After recreation the fragments are found through the fragment manager, not through the
        // pager adapter's pages.
        TextFragment text = (TextFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TextFragment).findFirst().get();
        waitFor(() -> text.adapter != null);
        activity.tabLayout.getTabAt(5).select();
        idle();
        row(text, "notes.txt").performLongClick();
        idle();
        // Selection mode shows the count of selected rows.
        assertEquals("1 selected", activity.txtSelect.getText().toString());
        click(text.getView().findViewById(R.id.lout_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The delete is done once the Text tab is empty and its progress dialog has closed.
        waitFor(() -> text.items.isEmpty() && !text.progressDialog.isShowing());
        assertFalse(new File(dir, "notes.txt").exists());
        // With nothing selected any more, the normal toolbar is shown again.
        assertEquals(View.VISIBLE, activity.loutToolbar.getVisibility());
    }

    @Test
    public void compressIntoAZip() throws Exception {
        select(2, "letter.docx");
        click(tab(2).getView().findViewById(R.id.lout_compress));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("letters");
        click(dialog.findViewById(R.id.btn_ok));
        // The archive goes into the Word tab's compressDir, and compressing leaves the original
        // file in place.
        File zip = new File(((WordFragment) tab(2)).compressDir, "letters.zip");
        waitFor(zip::exists);
        assertTrue(new File(dir, "letter.docx").exists());
    }

    @Test
    public void shareDocuments() {
        select(5, "notes.txt");
        click(tab(5).getView().findViewById(R.id.lout_send));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // A single selected file still goes out as ACTION_SEND_MULTIPLE, with one stream.
        assertEquals(1, streams.size());
        assertTrue(streams.get(0).getPath().endsWith("notes.txt"));
    }

    @Test
    public void copyOrMoveOpensStorage() {
        select(4, "deck.pptx");
        click(tab(4).getView().findViewById(R.id.lout_copy));
        // Copy hands over to StorageActivity.
        assertEquals(StorageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favourite() {
        select(5, "notes.txt");
        assertEquals(View.VISIBLE, activity.loutSelected.getVisibility());
        click(activity.llFavourite);
        String path = new File(dir, "notes.txt").getPath();
        assertTrue(PreferenceStore.getFavourites(activity).contains(path));
        // In the All tab, only the chosen file's item is flagged favourite, and every other item
        // is not.
        for (FileItem item : ((AllDocumentFragment) tab(0)).fileList) {
            assertEquals(item.path.equals(path), item.favourite);
        }
        // Favouriting ends selection mode.
        assertEquals(View.GONE, activity.loutSelected.getVisibility());
    }

    @Test
    public void sortByNameAndSize() {
        // Size descending gives data.xml 70, notes.txt 60, deck.pptx 50, sheet.xlsx 40,
        // letter.docx 30, a.pdf 20 and b.pdf 10.
        sortBy(R.id.radio_Size_Asc, R.id.radio_descending);
        assertEquals(List.of("data.xml", "notes.txt", "deck.pptx", "sheet.xlsx", "letter.docx", "a.pdf", "b.pdf"),
                names(((AllDocumentFragment) tab(0)).fileList));
        // Name ascending sorts alphabetically across all kinds.
        sortBy(R.id.radio_Name_Asc, R.id.radio_ascending);
        assertEquals(List.of("a.pdf", "b.pdf", "data.xml", "deck.pptx", "letter.docx", "notes.txt", "sheet.xlsx"),
                names(((AllDocumentFragment) tab(0)).fileList));
    }

    /** The lists of the PDF, Word, Excel, PowerPoint and Text tabs. */
    List<List<FileItem>> kindLists() {
        // The All and XML tabs are left out. The PowerPoint tab keeps its list in fileList, and
        // the others keep theirs in items.
        return List.of(((PdfFragment) tab(1)).items, ((WordFragment) tab(2)).items, ((ExcelFragment) tab(3)).items,
                ((PptFragment) tab(4)).fileList, ((TextFragment) tab(5)).items);
    }

    @Test
    public void sortByTimeInEachTab() throws Exception {
        // An older, larger file of each kind: newest first puts it last, largest first would not.
        for (String name : new String[] {"old.pdf", "old.docx", "old.xlsx", "old.pptx", "old.txt"}) {
            store.add(write(new File(dir, name), 100, 1000));
        }
        // Sort mode 5 is saved before reopening, so the new activity starts with it and also lists
        // the added files.
        PreferenceStore.setSortMode(activity, 5);
        open();
        // The five kind tabs hold six original files (two PDFs and one each of Word, Excel,
        // PowerPoint and Text). One added file per tab makes 11.
        waitFor(() -> kindLists().stream().mapToInt(List::size).sum() == 11);
        for (List<FileItem> list : kindLists()) {
            // Each added file has time 1000, below every other file's 100000 or more, and size
            // 100, above every other file's 70 or less. It ends last in every tab, so mode 5 puts
            // the newest first, not the largest.
            assertEquals("old", names(list).get(list.size() - 1).split("\\.")[0]);
        }
        sortBy(R.id.radio_Time_Asc, R.id.radio_ascending);
        for (List<FileItem> list : kindLists()) {
            // Time ascending puts the added, oldest file first in each tab.
            assertEquals("old", names(list).get(0).split("\\.")[0]);
        }
    }

    void sortBy(int sortId, int orderId) {
        // Sorting goes through the toolbar overflow popup, then the sort sheet's radio buttons,
        // then Done.
        click(activity.ivMore);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_sort));
        idle();
        ((RadioButton) activity.findViewById(sortId)).setChecked(true);
        ((RadioButton) activity.findViewById(orderId)).setChecked(true);
        click(activity.findViewById(R.id.btn_done));
    }

    @Test
    public void selectAllAndClear() {
        select(1, "b.pdf");
        assertEquals("1 selected", activity.txtSelect.getText().toString());
        // With one PDF selected, Check all selects both PDFs in the tab.
        click(activity.llCheckAll);
        assertEquals("2 selected", activity.txtSelect.getText().toString());
        assertEquals(2, ((PdfFragment) tab(1)).selectedCount);
        // A second Check all clears the selection and leaves selection mode.
        click(activity.llCheckAll);
        assertEquals(View.VISIBLE, activity.loutToolbar.getVisibility());
        assertEquals(View.GONE, activity.loutSelected.getVisibility());
        for (FileItem item : ((PdfFragment) tab(1)).items) {
            assertFalse(item.selected);
        }
    }
}
