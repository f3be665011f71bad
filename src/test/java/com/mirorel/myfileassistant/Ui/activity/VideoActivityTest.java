/*
 * Drives the video list and its player through Robolectric. Each test writes a few videos into
 * Movies, lists them in a TestMediaStore, builds VideoActivity and waits for its adapter before
 * acting. setUp must run first, because it installs the store and creates the folder that video()
 * writes into. play() is the shared way into the player: it opens the list over two videos, taps
 * the second one and builds VideoPlayActivity from the intent that tap sent, so every player test
 * starts at position 1. Assertions read the activities' fields directly, such as videoItems,
 * mediaList and viewPager.
 */
package com.mirorel.myfileassistant.Ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mirorel.myfileassistant.ScreenTests.chooseMenuItem;
import static com.mirorel.myfileassistant.ScreenTests.click;
import static com.mirorel.myfileassistant.ScreenTests.idle;
import static com.mirorel.myfileassistant.ScreenTests.longPress;
import static com.mirorel.myfileassistant.ScreenTests.openTapGates;
import static com.mirorel.myfileassistant.ScreenTests.row;
import static com.mirorel.myfileassistant.ScreenTests.waitFor;
import static com.mirorel.myfileassistant.ScreenTests.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import app.core.BusManager;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import events.FileListEvent;

/**
 * The video screen as the user reaches it, over videos the test writes and lists in a test media
 * store; and the player it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * One day in milliseconds. now - 3 * DAY falls on a different calendar day from now, which
     * gives the list a second date header.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * Current time rounded down to a whole second, so 1700000000123 becomes 1700000000000 and the
     * offsets used below are exact seconds.
     */
    private final long now = System.currentTimeMillis() / 1000 * 1000;
    private TestMediaStore store;
    private File dir;

    @Before
    public void setUp() {
        openTapGates();
        // Installed before any activity is built; video() adds its files to this instance.
        store = TestMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
    }

    /**
     * Writes a video of this size and time into Movies and lists it in the store. The file is
     * returned so tests can check whether it still exists after a delete or rename.
     */
    private File video(String name, int size, long time) throws Exception {
        File file = write(new File(dir, name), size, time);
        store.add(file);
        return file;
    }

    private VideoActivity open() throws Exception {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Tests act only once the list has an adapter; reading videoItems earlier could see no
        // rows.
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /**
     * Flattens videoItems into strings: a MediaItem gives its name and a DateHeaderItem gives #
     * plus its date, for example [#day, b.mp4, a.mp4]. Any other row type fails the cast.
     */
    private List<String> names(VideoActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object row : activity.videoItems) {
            names.add(row instanceof MediaItem ? ((MediaItem) row).name : "#" + ((DateHeaderItem) row).date);
        }
        return names;
    }

    /** Long-presses the first row given, taps the others: a selection of these videos. */
    private void select(VideoActivity activity, int... positions) {
        // positions must hold at least one index, or positions[0] throws.
        longPress(activity.recyclerView, positions[0]);
        for (int i = 1; i < positions.length; i++) {
            row(activity.recyclerView, positions[i]).performClick();
        }
        // Runs queued UI work so the selection is applied before the caller taps an action.
        idle();
    }

    @Test
    public void listsVideosUnderTheDayTheyChangedNewestDayFirst() throws Exception {
        // Two days of videos: b.mp4 (now) and a.mp4 (one second earlier) share today's header, and
        // old.mp4 sits three days back under its own header.
        video("old.mp4", 10, now - 3 * DAY);
        video("a.mp4", 10, now - 1000);
        video("b.mp4", 10, now);
        VideoActivity activity = open();

        SimpleDateFormat day = new SimpleDateFormat(activity.getString(R.string.key_date_formate5));
        // Today's header, then its videos newest first, then the older header and its video: five
        // rows in all, as the next line checks.
        assertEquals(List.of("#" + day.format(now), "b.mp4", "a.mp4", "#" + day.format(now - 3 * DAY), "old.mp4"), names(activity));
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }

    @Test
    public void sortSheetOrdersEachDayBySize() throws Exception {
        // The times put the videos in the order big, small, mid, so the order small, mid, big can
        // only come from a size sort.
        video("big.mp4", 300, now);
        video("small.mp4", 100, now - 1000);
        video("mid.mp4", 200, now - 2000);
        VideoActivity activity = open();

        click(activity.ivMore);
        chooseMenuItem(R.id.menu_sort);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_sort_back).getVisibility());
        activity.findViewById(R.id.radio_Size_Asc).performClick();
        activity.findViewById(R.id.radio_ascending).performClick();
        click(activity.findViewById(R.id.btn_done));
        // Row 0 is the day header, so small.mp4 at row 1 shows that the new order has been
        // applied.
        waitFor(() -> names(activity).get(1).equals("small.mp4"));
        // subList(1, 4) skips the header and takes the three videos.
        assertEquals(List.of("small.mp4", "mid.mp4", "big.mp4"), names(activity).subList(1, 4));
    }

    /** Taps the second video of the grid and starts the player from the intent that was sent. */
    private VideoPlayActivity play() throws Exception {
        // first.mp4 is newer, so the grid reads header, first, second. Row 2 is second.mp4, whose
        // index among the videos is 1, and the intent carries that index as pos.
        video("first.mp4", 10, now);
        video("second.mp4", 10, now - 1000);
        VideoActivity activity = open();
        click(row(activity.recyclerView, 2));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pos", -1));
        // The player is built from the very intent the list sent, so it receives the same extras.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        idle();
        return player;
    }

    @Test
    public void aTappedVideoPlaysAtItsPosition() throws Exception {
        VideoPlayActivity player = play();
        // pos 1 opens the pager on its second page.
        assertEquals(1, player.viewPager.getCurrentItem());
        assertEquals("second.mp4", player.txtTitle.getText().toString());
        // Once closed, the player no longer follows the video it showed when that is moved.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(player);
        // The path the player was showing becomes the old path in a move event that puts
        // second.mp4 one folder up.
        String shown = new File(dir, "second.mp4").getPath();
        BusManager.getInstance().post(new FileListEvent(new ArrayList<>(List.of(new File(dir.getParentFile(), "second.mp4"))), 2, new ArrayList<>(List.of(shown))));
        idle();
        // Both entries remain, because the player was destroyed before the event was posted.
        assertEquals(2, player.mediaList.size());
    }

    @Test
    public void lockHidesThePlayerControlsAndUnlockShowsThem() throws Exception {
        VideoPlayActivity player = play();
        // The lock button and seek bar are looked up in the pager's last child.
        View page = player.viewPager.getChildAt(player.viewPager.getChildCount() - 1);
        View seekBar = page.findViewById(R.id.video_seek);
        click(page.findViewById(R.id.ic_lock));
        assertEquals(View.INVISIBLE, seekBar.getVisibility());
        // toolbar is a static field, read through the class rather than the instance.
        assertEquals(View.GONE, VideoPlayActivity.toolbar.getVisibility());
        click(page.findViewById(R.id.ic_lock));
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        assertEquals(View.VISIBLE, VideoPlayActivity.toolbar.getVisibility());
    }

    @Test
    public void playerShowsDetailsAndDeletesTheVideoOnScreen() throws Exception {
        // Width and height are registered for second.mp4's path before the player opens, so the
        // details dialog has a resolution to show.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "second.mp4").getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, "second.mp4").getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        VideoPlayActivity player = play();
        click(player.ivMore);
        chooseMenuItem(R.id.menu_details);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("second.mp4", ((TextView) details.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.txt_resolution).getVisibility());
        // Resolution reads width X height, so 1920 and 1080 give 1920X1080.
        assertEquals("1920X1080", ((TextView) details.findViewById(R.id.txt_resolution)).getText().toString());
        assertEquals(new File(dir, "second.mp4").getPath(), ((TextView) details.findViewById(R.id.txt_path)).getText().toString());

        click(player.ivMore);
        chooseMenuItem(R.id.menu_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertFalse(new File(dir, "second.mp4").exists());
        assertTrue(new File(dir, "first.mp4").exists());
        // After the delete the player keeps only first.mp4.
        assertEquals(1, player.mediaList.size());
        assertEquals("first.mp4", player.mediaList.get(0).name);
    }

    @Test
    public void deletingAVideoInTheMiddleShowsTheNextOne() throws Exception {
        // third.mp4 is the oldest, so the player's list is first, second, third and play() opens
        // on second at index 1.
        video("third.mp4", 10, now - 2000);
        VideoPlayActivity player = play();
        click(player.ivMore);
        chooseMenuItem(R.id.menu_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        idle();
        // Deleting index 1 leaves first and third; the pager stays at index 1, which now shows
        // third.mp4.
        assertEquals(1, player.viewPager.getCurrentItem());
        assertEquals("third.mp4", player.txtTitle.getText().toString());
    }

    @Test
    public void playAndSeekActOnTheVideoOnScreenOnly() throws Exception {
        VideoPlayActivity player = play();
        View shown = null, other = null;
        // Splits pages by the path their VideoView was given. The page whose path ends in
        // second.mp4 is the shown one, and any other page becomes other, which must be found or
        // the next line fails.
        for (int i = 0; i < player.viewPager.getChildCount(); i++) {
            View page = player.viewPager.getChildAt(i);
            if (shadowOf((VideoView) page.findViewById(R.id.video_view)).getVideoPath().endsWith("second.mp4")) shown = page;
            else other = page;
        }
        VideoView otherVideo = other.findViewById(R.id.video_view);
        click(shown.findViewById(R.id.btn_play_pause));
        assertTrue(((VideoView) shown.findViewById(R.id.video_view)).isPlaying());
        assertFalse(otherVideo.isPlaying());
        SeekBar seekBar = shown.findViewById(R.id.video_seek);
        // Sends a seek gesture straight to the bar's listener, first start tracking and then stop
        // tracking.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStartTrackingTouch(seekBar);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertFalse(otherVideo.isPlaying());
    }

    @Test
    public void renameKeepsTheExtensionAndUpdatesTheRow() throws Exception {
        File file = video("clip.mp4", 10, now);
        VideoActivity activity = open();
        // Row 1 is clip.mp4, just below the header.
        select(activity, 1);
        click(activity.loutMore);
        chooseMenuItem(R.id.menu_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("holiday");
        // Only the base name was typed, and the file is expected to come out as holiday.mp4.
        click(dialog.findViewById(R.id.btn_ok));

        assertFalse(file.exists());
        assertTrue(new File(dir, "holiday.mp4").exists());
        assertEquals("holiday.mp4", names(activity).get(1));
    }

    @Test
    public void deleteRemovesTheSelectedVideosAndTheirEmptyDay() throws Exception {
        File keep = video("keep.mp4", 10, now);
        File old = video("old.mp4", 10, now - 3 * DAY);
        VideoActivity activity = open();
        // The rows are header, keep.mp4, header, old.mp4, so row 3 selects old.mp4.
        select(activity, 3);
        click(activity.loutDelete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Two rows remain once old.mp4 and its emptied day header are gone.
        waitFor(() -> activity.videoItems.size() == 2);

        assertFalse(old.exists());
        assertTrue(keep.exists());
        assertEquals("keep.mp4", names(activity).get(1));
        assertEquals(View.VISIBLE, activity.loutToolbar.getVisibility());
    }

    @Test
    public void compressZipsTheSelectedVideosAndKeepsThem() throws Exception {
        video("one.mp4", 10, now);
        video("two.mp4", 20, now - 1000);
        VideoActivity activity = open();
        select(activity, 1, 2);
        click(activity.loutCompress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("...");
        click(dialog.findViewById(R.id.btn_ok));
        // The name ... is refused: the zip_validation toast shows and the dialog stays open for a
        // new name.
        assertEquals(activity.getString(R.string.zip_validation), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_file_name)).setText("trip");
        click(dialog.findViewById(R.id.btn_ok));
        File zip = new File(activity.currentPath, "trip.zip");
        // Waits for the file to exist and for the progress dialog to close, so the archive is
        // complete before it is read.
        waitFor(() -> zip.exists() && !activity.progressDialog.isShowing());

        List<String> entries = new ArrayList<>();
        try (ZipFile zipFile = new ZipFile(zip)) {
            zipFile.stream().forEach(e -> entries.add(e.getName()));
        }
        // Sorted, so the check does not depend on the order of entries in the archive.
        Collections.sort(entries);
        assertEquals(List.of("one.mp4", "two.mp4"), entries);
        // The source videos stay in place after being compressed.
        assertTrue(new File(dir, "one.mp4").exists() && new File(dir, "two.mp4").exists());
    }

    @Test
    public void shareSendsTheSelectedVideos() throws Exception {
        video("one.mp4", 10, now);
        video("two.mp4", 10, now - 1000);
        VideoActivity activity = open();
        select(activity, 1, 2);
        click(activity.loutSend);

        // The started activity is a chooser, and the send intent itself is carried in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        // One stream for each selected video.
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
