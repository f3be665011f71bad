/*
 * Checks search in two hosts: a SearchFragment added to a bare AppCompatActivity, and
 * SearchActivity with its own search box. setUp writes three files into Download and one under
 * Android/data, all listed in a TestMediaStore, so a loaded fragment holds three files in
 * allResults. The fragment receives queries as a SearchEvent posted on BusManager, and the
 * activity receives them as a search editor action. Rename, delete, compress and open are then
 * driven on the results through the selection bar and its dialogs.
 */
package com.mirorel.myfileassistant.Ui.fragment;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.Ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.BusManager;
import app.core.SharedFileLists;
import app.model.FileItem2;
import events.SearchEvent;

/**
 * Home's search (a SearchFragment in a plain host) and the search screen of its own, over files
 * the test writes and lists in a test media store.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private File dir;
    private TestMediaStore store;

    @Before
    public void setUp() throws Exception {
        openTapGates();
        store = TestMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
        // The times are 3000, 2000 and 1000, and results are expected with Report_2023.pdf ahead
        // of myreport.doc.
        store.add(write(new File(dir, "Report_2023.pdf"), 10, 3000));
        store.add(write(new File(dir, "notes.txt"), 10, 2000));
        store.add(write(new File(dir, "myreport.doc"), 10, 1000));
        // Files under the storage root's Android folder are not searched.
        store.add(write(new File(Environment.getExternalStorageDirectory(), "Android/data/report.log"), 10, 500));
    }

    private SearchFragment open() throws Exception {
        // By default three files are expected, the ones from setUp that are outside Android.
        return open(3);
    }

    /**
     * files is the count allResults must reach; tests that add their own files pass a higher
     * number.
     */
    private SearchFragment open(int files) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchFragment fragment = new SearchFragment();
        // commitNow attaches the fragment at once, so its views exist before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.allResults.size() == files && fragment.progressBar.getVisibility() == View.GONE);
        return fragment;
    }

    /** What the home screen's search view does with a submitted query. */
    private static void search(String query) {
        BusManager.getInstance().post(new SearchEvent(query));
        // Runs the bus delivery and the UI work it starts before the test reads any results.
        idle();
    }

    private static List<String> names(List<FileItem2> items) {
        List<String> names = new ArrayList<>();
        for (FileItem2 item : items) {
            names.add(item.name);
        }
        return names;
    }

    @Test
    public void findsFilesByPartOfTheNameOnly() throws Exception {
        SearchFragment fragment = open();
        // report matches Report_2023.pdf whatever the case and myreport.doc in mid-name, but
        // neither notes.txt nor the file under Android/data.
        search("report");

        assertEquals(List.of("Report_2023.pdf", "myreport.doc"), names(fragment.results));
        // The posted query also fills the fragment's search box.
        assertEquals("report", fragment.edtSearch.getText().toString());
        assertEquals(View.VISIBLE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void noMatchOrAnEmptyQueryShowsTheEmptyView() throws Exception {
        SearchFragment fragment = open();
        search("zzz");
        assertEquals(View.VISIBLE, fragment.llEmpty.getVisibility());
        search("report");
        assertEquals(View.GONE, fragment.llEmpty.getVisibility());
        // An empty query gives the empty view and hides the list.
        search("");
        assertEquals(View.VISIBLE, fragment.llEmpty.getVisibility());
        assertEquals(View.GONE, fragment.recyclerView.getVisibility());
    }

    @Test
    public void renamesAndDeletesAResult() throws Exception {
        // readme has no extension; open(4) counts it among the loaded files.
        store.add(write(new File(dir, "readme"), 10, 500));
        SearchFragment fragment = open(4);
        search("report");
        // Row 1 is myreport.doc.
        longPress(fragment.recyclerView, 1);
        click(fragment.loutMore);
        chooseMenuItem(R.id.menu_rename);
        nameSheet("old_report");
        // Only old_report was typed, and the file keeps .doc.
        File renamed = new File(dir, "old_report.doc");
        assertTrue(renamed.exists());
        assertEquals("old_report.doc", fragment.results.get(1).name);

        longPress(fragment.recyclerView, 1);
        click(fragment.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> fragment.results.size() == 1);
        assertFalse(renamed.exists());
        // The delete also reaches allResults, which drops from 4 to 3.
        assertEquals(3, fragment.allResults.size());

        // A file without an extension takes the name as typed, once the new extension is confirmed.
        search("readme");
        longPress(fragment.recyclerView, 0);
        click(fragment.loutMore);
        chooseMenuItem(R.id.menu_rename);
        nameSheet("readme.md");
        // This second OK confirms the change of extension.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(new File(dir, "readme.md").exists());
    }

    @Test
    public void searchScreenRenamesAFileWithoutAnExtensionAsTyped() throws Exception {
        store.add(write(new File(dir, "license"), 10, 400));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Four files: three from setUp plus license. The query is sent as the keyboard's search
        // action.
        waitFor(() -> activity.allFiles.size() == 4 && activity.progressBar.getVisibility() == View.GONE);
        activity.edtSearch.setText("license");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        longPress(activity.recyclerView, 0);
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        nameSheet("license.txt");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertTrue(new File(dir, "license.txt").exists());
    }

    /** Types the name in the sheet that shows and taps its OK. */
    private static void nameSheet(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText(name);
        click(dialog.findViewById(R.id.btn_ok));
    }

    @Test
    public void compressedResultsAreListedOnce() throws Exception {
        SearchFragment fragment = open();
        search("report");
        longPress(fragment.recyclerView, 0);
        // Both report results are now selected.
        click(row(fragment.recyclerView, 1));
        click(fragment.loutCompress);
        nameSheet("reports");
        // The archive is expected in the fragment's dirPath.
        File zip = new File(fragment.dirPath, "reports.zip");
        waitFor(() -> zip.exists() && !fragment.progressDialog.isShowing());

        // The new archive appears exactly once in each list.
        assertEquals(1, Collections.frequency(names(fragment.allResults), "reports.zip"));
        assertEquals(1, Collections.frequency(names(fragment.results), "reports.zip"));
        // A file removed meanwhile makes no archive: the dialog closes on an error message.
        longPress(fragment.recyclerView, 0);
        // The selected row's file is removed before compress starts.
        new File(fragment.results.get(0).path).delete();
        click(fragment.loutCompress);
        nameSheet("gone");
        waitFor(() -> !fragment.progressDialog.isShowing());
        assertEquals(fragment.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageResultOpensInTheViewer() throws Exception {
        File photo = write(new File(dir, "photo.jpg"), 10, 4000);
        store.add(photo);
        SearchFragment fragment = open(4);
        search("photo");
        click(row(fragment.recyclerView, 0));

        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(DisplayImageActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer gets its paths through the static SharedFileLists.pathList, which here holds
        // only the photo.
        assertEquals(List.of(photo.getPath()), SharedFileLists.pathList);
    }

    @Test
    public void searchScreenFindsFilesFromItsSearchBox() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> activity.allFiles.size() == 3 && activity.progressBar.getVisibility() == View.GONE);
        // The upper-case NOTES still finds notes.txt.
        activity.edtSearch.setText("NOTES");
        activity.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();

        assertEquals(List.of("notes.txt"), names(activity.searchList));
        // Compressing a file removed meanwhile makes no archive: the dialog closes on an error.
        longPress(activity.recyclerView, 0);
        new File(activity.searchList.get(0).path).delete();
        click(activity.loutCompress);
        nameSheet("gone");
        waitFor(() -> !activity.progressDialog.isShowing());
        assertEquals(activity.getString(R.string.error_msg_1), ShadowToast.getTextOfLatestToast());
    }
}
