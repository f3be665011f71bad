/*
 * Walks the app from the manifest's launcher activity onward the way a user would, with a shared
 * storage device whose all-files access each test grants or denies. The helpers open, next and
 * afterSplash chain screens by building each started intent as a real activity, so each test runs
 * the splash first and reaches its screen through it. home() adds the image index service run that
 * the splash only requests, and page() and tap() reach into the two home pages and their lists.
 * Timings use Robolectric's paused main looper, advanced either by idle() or by idleFor with exact
 * durations.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.StorageStatsManager;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Gallery.activity.GalleryMainActivity2;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment2;
import com.mirorel.myfileassistant.Ui.fragment.SearchFragment;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;
import com.mirorel.myfileassistant.service.ImageDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.UUID;

import database.HistoryDbHelper;

/**
 * The start chain as the user goes through it, from the launcher activity of the manifest: splash, permission
 * screen, home with its two pages, entries, search, exit sheet and prompts, and the settings rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * The Robolectric application, used both to set device state (permissions, app ops,
     * preferences) and to read the activities and services started on it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A device with its shared storage, where all-files access follows the permission's grant. */
    @Before
    public void setUp() {
        // Mounting the "emulated" external directory gives the screens a shared storage to browse.
        openTapGates();
        ShadowEnvironment.addExternalDir("emulated");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MODE_DEFAULT makes the all-files app op defer to the permission's grant state, so
        // allFilesAccess alone decides whether access is on.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    /** All-files access, as the system settings screen grants or denies it. */
    private void allFilesAccess(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock, unlike
        // StorageActivityTest's idle, which advances it by 100 ms.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        idle();
        // Idling first lets posted startActivity calls happen; getNextStartedActivity then removes
        // and returns the oldest started intent, or null if none.
        return shadowOf(app).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) throws Exception {
        // The class comes from the intent's component name and the intent is handed to the
        // activity, so it sees the same extras the caller put in; setup takes it through create,
        // start and resume until it is visible.
        T activity = (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Tasks the new screen posted during setup run before the caller inspects it.
        idle();
        return activity;
    }

    /** Starts the launcher activity of the manifest and returns what its splash opens five seconds later. */
    private Intent afterSplash() throws Exception {
        long launched = SystemClock.uptimeMillis();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash must wait five seconds: measured from launch, the clock is first moved to
        // 4900 ms, whatever setup already used, and nothing may have started yet; another 200 ms
        // (5100 ms in all) must finish the splash and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launched + 4900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Access is granted so the splash always leads to HomeActivity here.
     */
    private HomeActivity home() throws Exception {
        allFilesAccess(true);
        HomeActivity home = open(afterSplash());
        // The splash started the image index, as at every start; Robolectric leaves running it to the test.
        TestMediaStore.install();
        // Runs one start command of the index service (flags 0, start id 1) over the test media
        // store, giving the home screen the image data it would get on a device.
        Robolectric.buildService(ImageDataService.class).create().startCommand(0, 1);
        return home;
    }

    /** The dialog on screen, if any (the splash's ad dialog is closed by then). */
    private static Dialog showing() {
        // The latest dialog may be an older one already dismissed, hence the isShowing check that
        // turns it into null.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        // Returns the first attached fragment of the class and fails with an AssertionError naming
        // the class when there is none.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    private static void tap(RecyclerView list, int position) {
        // The row must already be bound; for an unbound position findViewHolderForAdapterPosition
        // returns null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void splashOpensPermissionWithoutAccessAndHomeWithIt() throws Exception {
        // With access denied the splash opens the permission screen and starts no service at all.
        allFilesAccess(false);
        assertEquals(PermissionActivity.class.getName(), screen(afterSplash()));
        assertNull(shadowOf(app).getNextStartedService());
        // A second afterSplash launches a new splash; with access granted it goes home and starts
        // ImageDataService.
        allFilesAccess(true);
        assertEquals(HomeActivity.class.getName(), screen(afterSplash()));
        assertEquals(ImageDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void permissionScreenAsksForAccessAndStartOpensHomeOnceGranted() throws Exception {
        allFilesAccess(false);
        PermissionActivity screen = open(afterSplash());
        View allow = screen.findViewById(R.id.bt_allow), start = screen.findViewById(R.id.bt_start);
        // The allow button asks the system settings screen for all-files access, started for a
        // result.
        allow.performClick();
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", ask.intent.getAction());
        // A cancelled result with access still denied gives the permission toast and keeps the
        // start button hidden.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertEquals(screen.getString(R.string.file_access_permission), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, start.getVisibility());

        allow.performClick();
        ask = shadowOf(screen).getNextStartedActivityForResult();
        // Access is granted before the result comes back, as the settings screen would, so the
        // screen then hides allow.
        allFilesAccess(true);
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, allow.getVisibility());
        start.performClick();
        assertEquals(HomeActivity.class.getName(), screen(next()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storageSummaryShowsUsedAndAvailableSizes() throws Exception {
        // A primary volume at the external storage directory whose UUID the stats manager is keyed
        // by.
        StorageVolume primary = new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(), "Internal",
                UserHandle.SYSTEM, Environment.MEDIA_MOUNTED).setIsPrimary(true).build();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(primary);
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .setStorageDeviceFreeAndTotalBytes(UUID.fromString(primary.getUuid()), 16_000_000_000L, 64_000_000_000L);
        HomeFragment1 storage = page(home(), HomeFragment1.class);
        assertEquals("Used  " + Formatter.formatShortFileSize(app, 48_000_000_000L), storage.txtInternalStorage.getText().toString());
        assertEquals("Available  " + Formatter.formatShortFileSize(app, 16_000_000_000L), storage.txtInternalStorage2.getText().toString());
        assertEquals(75, storage.storage_progress.getProgress());
        assertEquals(View.VISIBLE, storage.li_bottomss1.getVisibility());
    }

    /** The screen an entry started: the expected one, and it comes up. */
    private Intent opened(Class<?> expected) throws Exception {
        Intent started = next();
        assertEquals(expected.getName(), screen(started));
        open(started);
        return started;
    }

    @Test
    public void eachHomeEntryStartsItsScreen() throws Exception {
        HomeActivity home = home();
        HomeFragment1 storage = page(home, HomeFragment1.class);
        String typeTag = storage.getString(R.string.type_tag);
        // Grid rows 0 to 3 of the storage page open these four screens in order; row 4 opens the
        // settings.
        Class<?>[] grid = {StorageActivity.class, ApkActivity.class, ZipActivity.class, DocumentActivity.class};
        for (int i = 0; i < grid.length; i++) {
            tap(storage.rv_itemsList, i);
            Intent started = opened(grid[i]);
            // Handing RESULT_OK back to home for each started intent lets home handle the return
            // before the next tap.
            shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
            if (i == 0) {
                // Only the first grid row is checked for its type_tag extra, the download tag.
                assertEquals(storage.getString(R.string.tag_download), started.getStringExtra(typeTag));
            }
        }
        tap(storage.rv_itemsList, 4);
        opened(SettingActivity.class);
        // The internal storage card passes "Internal" and the first row of the second list "Sd
        // card" to the same StorageActivity.
        storage.getView().findViewById(R.id.li_internalStorage).performClick();
        Intent internal = opened(StorageActivity.class);
        assertEquals("Internal", internal.getStringExtra(typeTag));
        shadowOf(home).receiveResult(internal, Activity.RESULT_OK, null);
        tap(storage.rv_itemsList1, 0);
        assertEquals("Sd card", opened(StorageActivity.class).getStringExtra(typeTag));

        // Top list row 2 opens a system chooser instead of an app screen, marked by null here.
        Class<?>[] top = {GalleryMainActivity2.class, MusicHomeActivity.class, null, VideoActivity.class, FavouriteActivity.class};
        for (int i = 0; i < top.length; i++) {
            tap(home.rv_ItemsList, i);
            if (top[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, next().getAction());
            } else {
                shadowOf(home).receiveResult(opened(top[i]), Activity.RESULT_OK, null);
            }
        }
    }

    @Test
    public void searchOpensAndCloses() throws Exception {
        HomeActivity home = home();
        home.img_search.performClick();
        idle();
        // Search shows SearchFragment in its container and hides the home layout.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.search_fragment) instanceof SearchFragment);
        assertEquals(View.GONE, home.layout_home.getVisibility());
        home.serachView.setQuery("report", false);
        // The search view's own close button clears the typed query.
        home.serachView.findViewById(R.id.search_close_btn).performClick();
        assertEquals("", home.serachView.getQuery().toString());
        // Back from search restores home and hides the search container without opening the exit
        // sheet.
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.layout_home.getVisibility());
        assertEquals(View.GONE, home.search_fragment.getVisibility());
        assertNull(showing());
    }

    @Test
    public void promoPageListsItsAppsAndShowsTheDate() throws Exception {
        HomeFragment2 promo = page(home(), HomeFragment2.class);
        // Both promo lists show five apps each.
        assertEquals(5, promo.rv_adsList.getAdapter().getItemCount());
        assertEquals(5, promo.rv_adsList1.getAdapter().getItemCount());
        TextView first = promo.rv_adsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_Title);
        assertEquals(promo.getString(R.string.adData_app_name1), first.getText().toString());
        Calendar now = Calendar.getInstance();
        // tv_time may still be empty after setup, so this waits real time, at most 30 rounds of
        // 100 ms each followed by an idle, and stops as soon as it has text.
        for (int i = 0; i < 30 && promo.tv_time.getText().length() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(promo.tv_time.getText().toString().matches("\\d\\d:\\d\\d"));
        // Date and day are compared with the formats of the default locale, taken from the time
        // before the wait.
        assertEquals(new SimpleDateFormat("MMMM d").format(now.getTime()), promo.tv_date.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE").format(now.getTime()), promo.tv_day.getText().toString());
        tap(promo.rv_adsList1, 4);
        // The last row of the second list opens the store link joined with the tenth package name.
        assertEquals(promo.getString(R.string.play_store_link) + promo.getString(R.string.adData_pack_name10), next().getDataString());
    }

    @Test
    public void backOpensExitSheetWhoseExitOpensTheThankYouScreen() throws Exception {
        HomeActivity home = home();
        assertNull(showing());
        // Back on the home screen, with no search open, shows the exit sheet.
        home.onBackPressed();
        Dialog sheet = showing();
        assertTrue(sheet.isShowing());
        // Exit closes the sheet, finishes home and opens the thank-you screen.
        sheet.findViewById(R.id.tv_exit).performClick();
        assertEquals(ThnakuActivity.class.getName(), screen(next()));
        assertTrue(home.isFinishing());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void settingsRowsOpenAboutAndPrivacyAndClearTheHistory() throws Exception {
        HomeActivity home = home();
        tap(page(home, HomeFragment1.class).rv_itemsList, 4);
        SettingActivity settings = open(next());
        settings.findViewById(R.id.lout_about_us).performClick();
        AboutUsActivity about = open(next());
        // The about screen shows the version name in parentheses.
        assertEquals("(1.0)", about.txtVersion.getText().toString());
        settings.findViewById(R.id.lout_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), screen(next()));

        // One row with a name in each history table, so the clean action has something to delete
        // from both.
        ContentValues row = new ContentValues();
        row.put("name", "a.txt");
        new HistoryDbHelper(app).getWritableDatabase().insert("sendhistory", null, row);
        new HistoryDbHelper(app).getWritableDatabase().insert("receivehistory", null, row);
        settings.findViewById(R.id.lout_history_clean).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming dismisses the dialog, shows the deleted toast and leaves both tables empty.
        confirm.findViewById(R.id.tv_ok).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(settings.getString(R.string.deleted_msg), ShadowToast.getTextOfLatestToast());
        for (String table : new String[] {"sendhistory", "receivehistory"}) {
            assertEquals(0, android.database.DatabaseUtils.queryNumEntries(new HistoryDbHelper(app).getReadableDatabase(), table));
        }
    }

    @Test
    public void ratePromptAppearsWhenItsPreferenceSaysSo() throws Exception {
        // These preferences make home show the rate prompt at start; its submit opens the market
        // page of the stored package name.
        app.getSharedPreferences("USER PREFS", 0).edit().putInt("Removeget", 1).putString("packgname", "com.example.next").commit();
        home();
        Dialog prompt = showing();
        prompt.findViewById(R.id.submit).performClick();
        assertEquals("market://details?id=com.example.next", next().getDataString());
        assertFalse(prompt.isShowing());
    }
}
