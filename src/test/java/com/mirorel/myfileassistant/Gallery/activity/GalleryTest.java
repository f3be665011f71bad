/*
 * Robolectric tests drive the gallery screens from the photos and albums pages through album
 * screens, a pinned shortcut, the viewer and the slideshow. Each test writes small PNG files into
 * folders of emulated external storage and lists them in a TestMediaStore installed fresh in
 * setUp. ImageDataService must finish a scan, shown by its static dataLoaded flag, before
 * GalleryMainActivity2 is built. Helpers run the main looper, poll conditions, lay lists out at a
 * fixed size to reach row views and start the screen a captured intent names. names() turns list
 * rows into media names and "#"-prefixed date headers, so expectations compare plain string lists.
 */
package com.mirorel.myfileassistant.Gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;
import com.mirorel.myfileassistant.Ui.activity.DisplayImageActivity;
import com.mirorel.myfileassistant.edit.EditActivity;
import com.mirorel.myfileassistant.service.ImageDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.BusManager;
import app.core.PreferenceStore;
import app.gallery2.AlbumSortDialog;
import app.gallery2.AlbumsFragment;
import app.gallery2.PhotoSelectionFragment;
import app.gallery2.PhotosFragment;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import events.FileListEvent;
import events.FileRenameEvent;

/**
 * The gallery as the user opens it from home, over images the test writes and lists in a test
 * media store.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * A day in milliseconds, 86,400,000; being long, products such as 400 * DAY (34,560,000,000)
     * stay in long arithmetic instead of overflowing int.
     */
    static final long DAY = 24L * 3600 * 1000;
    /**
     * Cut to whole seconds, e.g. 1,700,000,000,123 becomes 1,700,000,000,000, so a modification
     * time kept at second precision still formats to the same day the test expects.
     */
    final long now = System.currentTimeMillis() / 1000 * 1000;
    TestMediaStore store;
    File camera;

    @Before
    public void setUp() {
        // A new store per test, so files listed by one test do not leak into the next test's scan.
        store = TestMediaStore.install();
        camera = new File(Environment.getExternalStorageDirectory(), "Camera");
        camera.mkdirs();
    }

    /**
     * Writes a 4x3 PNG into dir, stamps it with time and lists it in the store. The time is what
     * places the image under a day, month or year header in the lists the tests check.
     */
    File image(File dir, String name, long time) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(time);
        store.add(file);
        return file;
    }

    /**
     * Runs every task queued on the paused main looper that is due now, without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, about ten seconds. It idles the looper between
     * polls so results posted from background threads reach the UI. A final idle and assert fail
     * the test if the condition never held.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(condition.call());
    }

    /**
     * Clicks and then runs the main looper, so handlers posted by the click have run before the
     * next step.
     */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Moves the paused looper clock ahead by whole seconds and runs the delayed tasks that come
     * due, which is how the slideshow and the delayed sheet steps are stepped.
     */
    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lays the list out and returns the view of a row. */
    static View row(RecyclerView list, int position) {
        // An exact 1080x8000 layout binds enough rows for the positions used here;
        // findViewHolderForAdapterPosition returns null for a row not laid out, so a position past
        // those makes this throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends android.app.Activity> T start(Intent intent, Class<T> screen) {
        // Checks that the captured intent targets the expected screen before building it, so a
        // wrong screen fails with both class names instead of an odd cast or view error.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Scans the media store as the app does at start, then opens the gallery. */
    GalleryMainActivity2 open() throws Exception {
        // Cleared first so waitFor waits for this scan and not for a flag left true by an earlier
        // test.
        ImageDataService.dataLoaded = false;
        Robolectric.buildService(ImageDataService.class).create().startCommand(0, 1);
        waitFor(() -> ImageDataService.dataLoaded);
        GalleryMainActivity2 activity = Robolectric.buildActivity(GalleryMainActivity2.class).setup().get();
        // The photos adapter is set only once the page has its data, so the test waits for it
        // before reading rows.
        waitFor(() -> photos(activity).adapter != null);
        return activity;
    }

    static PhotosFragment photos(GalleryMainActivity2 activity) {
        return activity.pagerAdapter.mediaFragment;
    }

    static AlbumsFragment albums(GalleryMainActivity2 activity) throws Exception {
        // Finds the albums page among the fragments, then waits for its adapter; with no such
        // fragment the helper fails with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlbumsFragment) {
                AlbumsFragment albums = (AlbumsFragment) fragment;
                waitFor(() -> albums.albumAdapter != null);
                return albums;
            }
        }
        throw new AssertionError("no albums page");
    }

    /** Long-presses the album of this name and opens the album menu. */
    static View albumMenu(AlbumsFragment albums, String name) {
        // Adapter positions run one past albumNames indices, so an album at index 1 is row 2. The
        // long press selects it and the menu button then opens its menu as a popup window.
        row(albums.recyclerView, albums.albumAdapter.albumNames.indexOf(name) + 1).performLongClick();
        click(albums.menuButton);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static List<String> names(List<Object> rows) {
        List<String> names = new ArrayList<>();
        for (Object row : rows) {
            if (row != null) {
                // Null rows are skipped; a row that is neither a MediaItem nor a DateHeaderItem
                // would throw a ClassCastException here.
                names.add(row instanceof MediaItem ? ((MediaItem) row).name : "#" + ((DateHeaderItem) row).date);
            }
        }
        return names;
    }

    @Test
    public void photosAreGroupedByDayAndTheFilterRegroupsThem() throws Exception {
        // Two images from today and one from 400 days earlier give two day headers, each followed
        // by its images.
        image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        image(camera, "old.png", now - 400 * DAY);
        GalleryMainActivity2 activity = open();
        PhotosFragment photos = photos(activity);
        SimpleDateFormat day = new SimpleDateFormat(activity.getString(R.string.key_date_formate10));
        assertEquals(List.of("#" + day.format(now), "a", "b", "#" + day.format(now - 400 * DAY), "old"), names(photos.items));

        // Filters are picked with the pager on page 1.
        activity.viewPager.setCurrentItem(1);
        idle();
        // Filter cards and expected first headers pair up by index. Monthly groups by "MMM, yyyy"
        // and yearly by "yyyy". The 4x3 PNGs are small enough for the first size group, and a sits
        // in the first letter group.
        int[] filters = {R.id.filterDateMonthlyCard, R.id.filterDateYearlyCard, R.id.layoutFilterSize, R.id.layoutAlpha};
        String[] firstGroups = {new SimpleDateFormat("MMM, yyyy").format(now), new SimpleDateFormat("yyyy").format(now), "less then 10kb", "A - E"};
        for (int i = 0; i < filters.length; i++) {
            click(activity.filterButton);
            click(activity.findViewById(filters[i]));
            click(activity.findViewById(R.id.btnSubmitFilter));
            // A new final String per pass, so the lambda below captures this filter's header.
            String first = "#" + firstGroups[i];
            waitFor(() -> names(photos.items).get(0).equals(first));
        }
        // After the letter filter, a and b fall under "A - E" and old under "K - P".
        assertEquals(List.of("#A - E", "a", "b", "#K - P", "old"), names(photos.items));
    }

    @Test
    public void albumsListPinnedAlbumsFirst() throws Exception {
        // Three folders give three albums, each named after its folder.
        image(camera, "a.png", now);
        image(new File(Environment.getExternalStorageDirectory(), "Screens"), "s.png", now - DAY);
        image(new File(Environment.getExternalStorageDirectory(), "Trips"), "t.png", now - 2 * DAY);
        GalleryMainActivity2 activity = open();
        AlbumsFragment albums = albums(activity);
        assertEquals(List.of("Camera", "Screens", "Trips"), albums.albumAdapter.albumNames);
        // Two albums a row, the next row right below.
        assertTrue(row(albums.recyclerView, 3).getTop() < row(albums.recyclerView, 1).getBottom() + 50);

        // Pinning Screens moves it to the top of the list and stores it in PreferenceStore.
        click(albumMenu(albums, "Screens").findViewById(R.id.layoutPin));
        waitFor(() -> albums.albumAdapter.albumNames.get(0).equals("Screens"));
        assertEquals(List.of("Screens"), PreferenceStore.getPins(activity));
    }

    @Test
    public void aSelectedAlbumMovesIntoTheAlbumPickedInTheFolderSheet() throws Exception {
        // Screens is moved into Camera; own and other stand for images the move must leave where
        // they are.
        File own = image(camera, "a.png", now);
        File shot = image(new File(Environment.getExternalStorageDirectory(), "Screens"), "s.png", now - 1000);
        File other = image(new File(Environment.getExternalStorageDirectory(), "Other"), "o.png", now - 2000);
        GalleryMainActivity2 activity = open();
        AlbumsFragment albums = albums(activity);
        click(albumMenu(albums, "Screens").findViewById(R.id.layoutMoveTo));
        // The folder sheet is shown as the first child fragment of the albums page.
        AlbumSortDialog sheet = (AlbumSortDialog) albums.getChildFragmentManager().getFragments().get(0);
        // The sheet lists albums with the same one-row offset as the albums page, so Camera's
        // index plus one is its row.
        click(row(sheet.sortList, albums.albumAdapter.albumNames.indexOf("Camera") + 1));
        // s.png turns up in Camera and leaves Screens, while the images already in Camera and
        // Other stay.
        waitFor(() -> new File(camera, "s.png").exists());
        assertFalse(shot.exists());
        assertTrue(own.exists() && other.exists());
    }

    /** The copy runs beside the screen, which is not held up meanwhile. */
    @Test
    public void aSelectedAlbumIsCopiedIntoTheAlbumPickedBesideTheScreen() throws Exception {
        File shot = image(new File(Environment.getExternalStorageDirectory(), "Screens"), "s.png", now);
        image(camera, "a.png", now);
        AlbumsFragment albums = albums(open());
        click(albumMenu(albums, "Screens").findViewById(R.id.layoutCopyTo));
        AlbumSortDialog sheet = (AlbumSortDialog) albums.getChildFragmentManager().getFragments().get(0);
        // No idle after this click, so nothing queued on the main looper runs while the test
        // waits.
        row(sheet.sortList, albums.albumAdapter.albumNames.indexOf("Camera") + 1).performClick();
        File copy = new File(camera, "s.png");
        // Only the file system is polled, for up to 500 x 10 ms, about five seconds, with the
        // looper left paused; the copy must therefore finish off the main thread.
        for (int i = 0; i < 500 && !copy.exists(); i++) {
            Thread.sleep(10);
        }
        // A copy, unlike a move, leaves the source image in Screens.
        assertTrue(copy.exists() && shot.exists());
    }

    /** Opens the album of the camera folder from the albums page. */
    HiddenCollection openCameraAlbum(GalleryMainActivity2 activity) throws Exception {
        // Taps the Camera album and starts HiddenCollection from the intent the gallery sent.
        AlbumsFragment albums = albums(activity);
        click(row(albums.recyclerView, albums.albumAdapter.albumNames.indexOf("Camera") + 1));
        return start(shadowOf(activity).getNextStartedActivity(), HiddenCollection.class);
    }

    @Test
    public void anAlbumShowsTheImagesOfItsFolderByDay() throws Exception {
        image(camera, "a.png", now);
        image(camera, "b.png", now - DAY);
        image(new File(Environment.getExternalStorageDirectory(), "Screens"), "s.png", now);
        // The Screens image is left out, and Camera's two images fall under separate days.
        HiddenCollection album = openCameraAlbum(open());
        SimpleDateFormat day = new SimpleDateFormat(album.getString(R.string.key_date_formate10));
        assertEquals("Camera", album.titleView.getText().toString());
        assertEquals(List.of("#" + day.format(now), "a", "#" + day.format(now - DAY), "b"), names(album.displayItems));
        // Closed and opened again, the album lists a photo saved into it once.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(album);
        // Started again from the intent of the closed album, as a new HiddenCollection.
        HiddenCollection again = start(album.getIntent(), HiddenCollection.class);
        File c = image(camera, "c.png", now);
        // The event carries c.png plus the number 2 and an empty list; the album should then list
        // c.png exactly once, neither missing nor twice.
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(c)), 2, new ArrayList<>()));
        idle();
        assertEquals(1, Collections.frequency(names(again.displayItems), "c.png"));
    }

    /** As Android does, the screen the user leaves gets the leave hint, then pauses, stops and resumes. */
    @Test
    public void theGalleryReloadsAfterAnotherAppButNotAfterItsOwnViewer() throws Exception {
        image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        ImageDataService.dataLoaded = false;
        Robolectric.buildService(ImageDataService.class).create().startCommand(0, 1);
        waitFor(() -> ImageDataService.dataLoaded);
        // The controller is kept so the test can run the lifecycle steps Android runs when the
        // user leaves and returns.
        var gallery = Robolectric.buildActivity(GalleryMainActivity2.class).setup();
        GalleryMainActivity2 activity = gallery.get();
        waitFor(() -> photos(activity).adapter != null);
        // Row 3 of the photos page is b; the viewer started by the tap is finished at once.
        view(activity, 3).finish();
        // Drops the services started so far, among them the first scan, so only starts from the
        // returns below are counted.
        shadowOf(activity).clearStartedServices();
        gallery.userLeaving().pause().stop().restart().start().resume();
        // Coming back from the gallery's own viewer starts no service.
        assertTrue(shadowOf(activity).getAllStartedServices().isEmpty());
        // Home, then back to the gallery: the media is scanned again.
        gallery.userLeaving().pause().stop().restart().start().resume();
        // A second leave and return, with no viewer started by the gallery in between, starts
        // ImageDataService again.
        assertEquals(ImageDataService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void selectedImagesMoveIntoANewAlbum() throws Exception {
        File a = image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        // The album screen opened on Camera, whose rows start at position 2 with a.
        HiddenCollection album = openCameraAlbum(open());
        row(album.recyclerView, 2).performLongClick();
        // Adding to an album opens a sheet whose steps run on delayed tasks, hence the clock is
        // moved ahead between taps.
        click(album.addToAlbumLayout);
        later(1);
        // Row 0 of the sheet leads to the name field for a new album.
        click(row(album.findViewById(R.id.sortList), 0));
        later(1);
        ((EditText) album.findViewById(R.id.add)).setText("Trip");
        click(album.findViewById(R.id.save));
        later(2);
        click(album.findViewById(R.id.txt_move));
        // The new album is a folder named Trip inside a folder named after app_name in external
        // storage.
        File moved = new File(Environment.getExternalStorageDirectory(), album.getString(R.string.app_name) + "/Trip/a.png");
        waitFor(() -> moved.exists() && !a.exists());
    }

    @Test
    public void selectedImagesMoveIntoAnExistingAlbum() throws Exception {
        File a = image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        // The name c.d.png is also written into Trips below, so moving it there hits an existing
        // name.
        File c = image(camera, "c.d.png", now - 400 * DAY);
        File trips = new File(Environment.getExternalStorageDirectory(), "Trips");
        image(trips, "t.png", now - DAY);
        image(trips, "c.d.png", now - DAY);
        GalleryMainActivity2 activity = open();
        HiddenCollection album = openCameraAlbum(activity);
        row(album.recyclerView, 2).performLongClick();
        // Row 5 is c.d.png, below the header of its own day, 400 days back.
        click(row(album.recyclerView, 5));
        click(album.addToAlbumLayout);
        later(1);
        // The sheet lists albumMap's keys in their iteration order, one row past their index.
        click(row(album.findViewById(R.id.sortList), AlbumsFragment.albumMap.keySet().stream().toList().indexOf("Trips") + 1));
        later(1);
        click(album.findViewById(R.id.txt_move));
        // a.png lands in Trips and leaves Camera.
        waitFor(() -> new File(trips, "a.png").exists() && !a.exists());
        // A name that Trips already has gets a time before its last extension.
        waitFor(() -> !c.exists());
        assertEquals(1, trips.list((d, n) -> n.matches("c\\.d_\\d+\\.png")).length);
        // Photos of two days moved together stay under their own days on the photos page.
        SimpleDateFormat day = new SimpleDateFormat(activity.getString(R.string.key_date_formate10));
        List<String> rows = names(photos(activity).items);
        // a.png keeps today's header, so on the photos page it comes before the header of the day
        // of t.png.
        assertTrue(rows.indexOf("a.png") < rows.indexOf("#" + day.format(now - DAY)));
    }

    @Test
    public void imagesPickedForANewAlbumAreCopiedIntoIt() throws Exception {
        File a = image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        image(new File(Environment.getExternalStorageDirectory(), "Screens"), "s.png", now - 2000);
        GalleryMainActivity2 activity = open();
        // A name equal to an existing album sets an error on the field and starts no selection
        // screen.
        click(activity.addAlbumIcon);
        ((EditText) activity.findViewById(R.id.add)).setText("Screens");
        click(activity.findViewById(R.id.save));
        assertEquals("Album already exists!", String.valueOf(((EditText) activity.findViewById(R.id.add)).getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.add)).setText("Party");
        click(activity.findViewById(R.id.save));
        // A new name opens SelectImagesActivity for picking the images to put in it.
        SelectImagesActivity pick = start(shadowOf(activity).getNextStartedActivity(), SelectImagesActivity.class);
        PhotoSelectionFragment page = (PhotoSelectionFragment) pick.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> page.photoAdapter != null);
        click(row(page.recyclerView, 1));
        // The count is read from a static text view that joins the number with tag_space_selected.
        assertEquals("1" + pick.getString(R.string.tag_space_selected), SelectImagesActivity.selectedCountText.getText().toString());
        // A long press on the photo already picked keeps it picked once.
        row(page.recyclerView, 1).performLongClick();
        idle();
        assertEquals("1" + pick.getString(R.string.tag_space_selected), SelectImagesActivity.selectedCountText.getText().toString());
        // Adding copies the picked image into the app-named folder's Party folder; the original
        // stays in Camera.
        click(pick.addToAlbumLayout);
        File copy = new File(Environment.getExternalStorageDirectory(), pick.getString(R.string.app_name) + "/Party/a.png");
        waitFor(copy::exists);
        assertTrue(a.exists());
    }

    @Test
    public void renamingAnAlbumRenamesItsFolder() throws Exception {
        image(camera, "a.png", now);
        GalleryMainActivity2 activity = open();
        // b.png is written after the gallery loaded, and the event makes it known to the albums.
        File b = image(camera, "b.png", now);
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(b)), 2, new ArrayList<>()));
        idle();
        HiddenCollection album = openCameraAlbum(activity);
        shadowOf(album).clickMenuItem(R.id.menu_rename);
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.add)).setText("Holiday");
        click(sheet.findViewById(R.id.save));
        // The folder itself is renamed at once, and the album title follows.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Holiday/a.png").exists());
        assertEquals("Holiday", album.titleView.getText().toString());
        // Once the media scanner is done, the albums page follows, the photo saved meanwhile too.
        BusManager.getInstance().post(new FileRenameEvent(camera, new File(Environment.getExternalStorageDirectory(), "Holiday")));
        idle();
        for (MediaItem item : AlbumsFragment.albumMap.get("Holiday")) {
            assertTrue(item.path, new File(item.path).exists());
        }
    }

    @Test
    public void deleteRemovesTheSelectedPhotos() throws Exception {
        File a = image(camera, "a.png", now);
        File b = image(camera, "b.png", now - 1000);
        GalleryMainActivity2 activity = open();
        PhotosFragment photos = photos(activity);
        // names() skips the null row, so adapter positions run one ahead of its indices: row 2 is
        // a and row 3 is b.
        row(photos.recyclerView, 2).performLongClick();
        // A long press starts selection and shows the bottom options.
        assertEquals(View.VISIBLE, activity.bottomOptions.getVisibility());
        click(activity.deleteLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Two rows left: today's header and b.
        waitFor(() -> !a.exists() && names(photos.items).size() == 2);
        assertTrue(b.exists());
        assertEquals("b", names(photos.items).get(1));
    }

    /** Rebuilt by the system, as after a turn of the device, the photos page still selects. */
    @Test
    public void aRebuiltPhotosPageEntersAndLeavesSelection() throws Exception {
        image(camera, "a.png", now);
        // open() first scans the media; a second gallery is then built from its intent and rebuilt
        // by recreate(), as the system does.
        GalleryMainActivity2 activity = Robolectric.buildActivity(GalleryMainActivity2.class, open().getIntent()).setup().recreate().get();
        // After the rebuild the photos page is the second fragment of the manager.
        PhotosFragment photos = (PhotosFragment) activity.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> photos.adapter != null && names(photos.items).size() == 2);
        row(photos.recyclerView, 2).performLongClick();
        assertEquals(View.VISIBLE, activity.bottomOptions.getVisibility());
        click(photos.closeIcon);
        // Closing selection hides the bottom options again.
        assertEquals(View.GONE, activity.bottomOptions.getVisibility());
    }

    @Test
    public void shareSendsTheSelectedPhotosAsContentUris() throws Exception {
        image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        image(camera, "c.png", now - 2000);
        GalleryMainActivity2 activity = open();
        PhotosFragment photos = photos(activity);
        // Rows 2 and 4 select a and c, leaving b out.
        row(photos.recyclerView, 2).performLongClick();
        click(row(photos.recyclerView, 4));
        click(activity.sendLayout);
        // The started activity is a chooser carrying the send intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        // The uris come from the app's file provider, whose authority is the package name plus
        // ".provider".
        assertEquals(activity.getPackageName() + ".provider", uris.get(1).getAuthority());
        assertTrue(uris.get(1).getPath().endsWith("c.png"));
    }

    @Test
    public void aPinnedAlbumShortcutOpensTheAlbum() throws Exception {
        File a = image(camera, "a.png", now);
        image(camera, "b.png", now - DAY);
        GalleryMainActivity2 activity = open();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        // The shadow must report pinning as supported, or the shortcut request is not made.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        click(albumMenu(albums(activity), "Camera").findViewById(R.id.layoutCreateShortcut));
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("Camera", pinned.getShortLabel().toString());

        ActShortcut album = start(pinned.getIntent(), ActShortcut.class);
        // Four rows: a day header and a, then a day header and b.
        waitFor(() -> names(album.displayItems).size() == 4);
        assertEquals("Camera", album.titleView.getText().toString());
        assertEquals(List.of("a", "b"), List.of(names(album.displayItems).get(1), names(album.displayItems).get(3)));
        // Hide dates, then show them again: the days come back.
        List<String> byDay = names(album.displayItems);
        // The first toggle drops the day headers; the second brings back the same list.
        shadowOf(album).clickMenuItem(R.id.menu_hide_dates);
        assertEquals(List.of("a", "b"), names(album.displayItems));
        shadowOf(album).clickMenuItem(R.id.menu_hide_dates);
        assertEquals(byDay, names(album.displayItems));
        // A deleted photo stays gone when the dates are hidden again.
        row(album.recyclerView, 1).performLongClick();
        click(album.deleteLayout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Waits for the file to go and for the progress dialog to close.
        waitFor(() -> !a.exists() && !album.progressDialog.isShowing());
        shadowOf(album).clickMenuItem(R.id.menu_hide_dates);
        assertEquals(List.of("b"), names(album.displayItems));
        // A video saved into the album joins under its own day with its length, here and on the
        // photos page; a photo saved elsewhere does not join the album.
        shadowOf(album).clickMenuItem(R.id.menu_hide_dates);
        // Maps mp4 to a video type; the file written below holds PNG bytes under that name.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        File c = image(camera, "c.mp4", now - 2 * DAY);
        // A duration of 5000 ms, shown as "00:05" on the item.
        ShadowMediaMetadataRetriever.addMetadata(c.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        File other = image(new File(Environment.getExternalStorageDirectory(), "Trips"), "t.png", now);
        // t.png is saved in Trips and must stay out of the Camera album.
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(c, other)), 2, new ArrayList<>()));
        idle();
        SimpleDateFormat day = new SimpleDateFormat("dd MMM, yyyy");
        // c.mp4 gets its own header, two days back, and comes before b's day; a, deleted before,
        // does not come back.
        assertEquals(List.of("#" + day.format(now - 2 * DAY), "c.mp4", "#" + day.format(now - DAY), "b"), names(album.displayItems));
        assertEquals("00:05", ((MediaItem) album.displayItems.get(1)).duration);
        // The photos page gets the same video with the same duration.
        Object onPhotos = photos(activity).items.stream().filter(row -> row instanceof MediaItem && ((MediaItem) row).name.equals("c.mp4")).findFirst().get();
        assertEquals("00:05", ((MediaItem) onPhotos).duration);
        // Once closed, the album is let go: a photo saved into its folder later does not reach it.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(album);
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(image(camera, "d.png", now))), 2, new ArrayList<>()));
        idle();
        assertFalse(names(album.displayItems).contains("d.png"));
    }

    /** Taps the photo of this row of the photos page and opens the viewer from the intent sent. */
    static DisplayImageActivity view(GalleryMainActivity2 activity, int row) {
        // Taps a photo of the photos page and opens the viewer from the intent the gallery sent.
        click(row(photos(activity).recyclerView, row));
        return start(shadowOf(activity).getNextStartedActivity(), DisplayImageActivity.class);
    }

    /**
     * Opens the popup of the given button and calls its item listener directly with the item of
     * that id.
     */
    static void menu(View more, int itemId) {
        click(more);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    static String title(DisplayImageActivity viewer) {
        return viewer.txtTitle.getText().toString();
    }

    @Test
    public void theViewerSwipesFavouritesShowsDetailsEditsAndDeletes() throws Exception {
        File a = image(camera, "a.png", now);
        File b = image(camera, "b.png", now - 1000);
        GalleryMainActivity2 activity = open();
        // Row 3 is b; paging to 0 shows a.
        DisplayImageActivity viewer = view(activity, 3);
        assertEquals("b", title(viewer));
        viewer.viewPager.setCurrentItem(0);
        idle();
        assertEquals("a", title(viewer));

        click(viewer.findViewById(R.id.lout_fav));
        // Favourites hold the full path of the image shown.
        assertEquals(List.of(a.getPath()), PreferenceStore.getFavourites(viewer));
        menu(viewer.ivMore, R.id.menu_details);
        assertEquals("a.png", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText().toString());
        click(viewer.findViewById(R.id.lout_edit));
        // Editing sends the image path under the key_image_path string to EditActivity.
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(a.getPath(), edit.getStringExtra(viewer.getString(R.string.key_image_path)));

        click(viewer.findViewById(R.id.lout_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Deleting the image shown removes the file and pages to b; the viewer's static image list
        // and the photos page both drop a.
        assertFalse(a.exists());
        assertEquals("b", title(viewer));
        assertEquals(1, DisplayImageActivity.imageList.size());
        assertEquals(List.of("#" + new SimpleDateFormat(activity.getString(R.string.key_date_formate10)).format(now), "b"), names(photos(activity).items));
    }

    @Test
    public void theSlideshowShowsTheImagesInTurn() throws Exception {
        image(camera, "a.png", now);
        image(camera, "b.png", now - 1000);
        image(camera, "c.png", now - 2000);
        DisplayImageActivity viewer = view(open(), 3);
        menu(viewer.ivMore, R.id.menuSlideshow);
        SlideShowActivity show = start(shadowOf(viewer).getNextStartedActivity(), SlideShowActivity.class);
        // The slideshow starts at the image tapped, b at position 1.
        assertEquals(1, show.position);
        later(1);
        assertEquals(2, show.position);
        later(2);
        // After c it goes back to position 0.
        assertEquals(0, show.position);
        later(4);
        // Four more seconds and the slideshow is closing.
        assertTrue(show.isFinishing());
    }
}
