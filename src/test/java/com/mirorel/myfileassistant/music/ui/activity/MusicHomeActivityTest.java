/*
 * Drives the music home screen under Robolectric over three audio files that a test MediaStore
 * lists, and checks the song, album and artist lists, sorting, album and search views, playlists,
 * favourites, the duplicate prompt, playback, the notification, history and multi-selection. setUp
 * clears static singletons and PlaybackState, writes the files and their metadata, builds the
 * activity, then starts MusicDataService by hand and waits until the Songs tab fills. Tests act
 * through views and through the dialog ShadowDialog reports as latest, then read the database
 * through query or bg off the main thread. waitFor pumps the main looper in small steps while
 * worker threads finish. play keeps the MusicService controller so tearDown can destroy it before
 * the activity and the database.
 */
package com.mirorel.myfileassistant.music.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.TestMediaStore;
import com.mirorel.myfileassistant.music.Reciever.NotificationReceiver;
import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.CreatePlayListDialog;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;
import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;
import com.mirorel.myfileassistant.music.dialogs.MusicSortDialog;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import com.mirorel.myfileassistant.music.ui.fragment.MusicHistoryFragment;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSubAlbumFragment;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import com.mirorel.myfileassistant.service.MusicDataService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.core.BusManager;
import app.music.PlaybackState;
import app.music.dao.PlaylistDao;
import app.music.entity.HistoryEntity;
import app.music.model.AlbumGroup;
import app.music.model.Playlist;
import app.music.model.Song;
import entity.FavoriteSongEntity;
import entity.PlaylistSongEntity;

/**
 * The music screen as the user opens it from home, over three audio files the test writes and a
 * test MediaStore lists: alpha (album Red by Ann, 2 s), beta (album Blue by Ann, 3 s) and gamma
 * (album Blue by Bob, 1 s), modified in the order beta, alpha, gamma and added gamma, beta, alpha.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicHomeActivityTest {
    /**
     * Context for the database, drawables and resources, and the source of the started-service
     * intents that setUp and play hand to Robolectric.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can destroy the activity that setUp built.
     */
    private ActivityController<MusicHomeActivity> controller;
    private MusicHomeActivity activity;
    /**
     * Obtained after the activity is built, from the database instance that setUp's reset forces
     * to be created anew.
     */
    private PlaylistDao dao;
    /**
     * Set only by play, so it stays null in tests that never play and tearDown has to check it.
     */
    private ServiceController<MusicService> serviceController;

    @Before
    public void setUp() throws Exception {
        // Statics outlive a test in the same JVM, so each one is reset to get a fresh bus manager,
        // database and playback state.
        BusManager.instance = null;
        // A music screen an earlier test left open would still get the default EventBus's events.
        java.lang.reflect.Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        // With the static field null, EventBus.getDefault builds a new bus on its next call.
        defaultBus.set(null, null);
        // Forces getInstance to open a new database; the previous test's instance was closed in
        // tearDown.
        AppDatabase.instance = null;
        // The playback lists and flags are static and would otherwise carry songs, queue position
        // and pause state into this test.
        PlaybackState.pendingSongs.clear();
        PlaybackState.allSongs.clear();
        PlaybackState.folderPaths.clear();
        PlaybackState.songsByAlbum.clear();
        PlaybackState.currentIndex = 0;
        PlaybackState.needsRefresh = false;
        PlaybackState.isPaused = false;
        TestMediaStore store = TestMediaStore.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        // Columns are name, album, artist, album_id, duration in ms and days after the base for
        // date_added. Traced: beta is written first, so it is modified at day 0 and added at day
        // 1; alpha is modified at day 1 and added at day 2; gamma is modified at day 2 and added
        // at day 0.
        String[][] rows = {{"beta", "Blue", "Ann", "2", "3000", "1"}, {"alpha", "Red", "Ann", "3", "2000", "2"},
                {"gamma", "Blue", "Bob", "2", "1000", "0"}};
        for (int i = 0; i < rows.length; i++) {
            File file = new File(dir, rows[i][0] + ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Sizes differ as 100, 200 and 300 bytes; the content is zeros.
                out.write(new byte[100 * (i + 1)]);
            }
            // Row i is stamped i days after the base, in milliseconds, which gives the modified
            // order beta, alpha, gamma.
            file.setLastModified(1_600_000_000_000L + i * 86_400_000L);
            long id = store.add(file);
            ContentValues values = new ContentValues();
            values.put("album", rows[i][1]);
            values.put("artist", rows[i][2]);
            values.put("album_id", Long.parseLong(rows[i][3]));
            values.put("duration", Long.parseLong(rows[i][4]));
            // date_added is in seconds, so a day is 86,400 here rather than the 86,400,000
            // milliseconds used for lastModified.
            values.put("date_added", 1_600_000_000L + Long.parseLong(rows[i][5]) * 86_400);
            // Targets only the row just added, by its _id, so each file gets its own album, artist
            // and timing.
            store.update(null, values, "_id=?", new String[]{String.valueOf(id)});
        }
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MusicHomeActivity.class).setup();
        activity = controller.get();
        dao = AppDatabase.getInstance(app).getMusicDao();
        // Runs work the screen posted while starting, before the service intent is read.
        idle();
        // The screen asks MusicDataService for the library; Robolectric leaves starting it to the test.
        Robolectric.buildService(MusicDataService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Any count above zero is enough, since every later test begins from a filled Songs tab.
        waitFor(() -> fragment(SongFragment.class).adapter.getItemCount() > 0);
    }

    @After
    public void tearDown() {
        // Only play sets the controller, so only a test that played destroys a service.
        if (serviceController != null) {
            serviceController.destroy();
        }
        controller.destroy();
        // Closing here lets the next setUp drop the instance without leaving an open database
        // behind.
        AppDatabase.instance.close();
    }

    @Test
    public void songsAlbumsAndArtistsAreListed() {
        // titles drops null entries, so the order checked here is alphabetical over the three
        // songs alone.
        assertEquals(List.of("alpha.mp3", "beta.mp3", "gamma.mp3"), titles(fragment(SongFragment.class).adapter.songs));
        // Position 1 holds alpha, the first title, so position 0 is a row that is not one of the
        // titles.
        assertEquals("alpha.mp3", ((TextView) row(R.id.rvSongData, 1).findViewById(R.id.txt_title)).getText().toString());
        // Songs without art show the placeholder.
        assertPlaceholder(row(R.id.rvSongData, 1));
        AlbumFragment albums = fragment(AlbumFragment.class);
        assertPlaceholder(row(albums.rvSongData, indexOf(albums.albumAdapter.items, "Blue")));
        // Blue holds beta and gamma and Red holds alpha. Ann has alpha and beta and Bob has gamma.
        // groups sorts both lists, so the tab's own order does not matter here.
        assertEquals(List.of("Blue 2", "Red 1"), groups(fragment(AlbumFragment.class).albums));
        assertEquals(List.of("Ann 2", "Bob 1"), groups(fragment(ArtistFragment.class).artists));
    }

    @Test
    public void sortsSongsByEachRowBothWays() throws Exception {
        SongFragment songs = fragment(SongFragment.class);
        assertEquals("3 Songs", songs.txt_songsCount.getText().toString());
        // A newly chosen row sorts descending, choosing it again ascending; name is chosen at first.
        String[] orders = {"gamma beta alpha", "alpha beta gamma", // name
                "alpha beta gamma", "beta gamma alpha", // album
                "gamma beta alpha", "beta alpha gamma", // artist
                "beta alpha gamma", "gamma alpha beta", // duration
                "gamma alpha beta", "gamma alpha beta", // year, the same for all
                "gamma alpha beta", "beta alpha gamma", // date modified
                "alpha beta gamma", "gamma beta alpha"}; // date added
        // Each sort row is clicked twice, at index i/2, so pairs 0 and 1 use row 0, name. Traced
        // for duration, which is 3000 for beta, 2000 for alpha and 1000 for gamma: descending
        // gives "beta alpha gamma" and ascending gives "gamma alpha beta". Year ties every song,
        // and the expected order for year is the one the duration sort left, both ways.
        for (int i = 0; i < orders.length; i++) {
            // The sort dialog is reopened every round, because sortList reads whichever dialog is
            // latest.
            songs.li_sort.performClick();
            row(sortList(), i / 2).performClick();
            // Titles keep the extension, so it is stripped to match the short names in orders.
            assertEquals(orders[i], String.join(" ", titles(songs.adapter.songs)).replace(".mp3", ""));
        }
    }

    @Test
    public void opensAnAlbumsSongs() throws Exception {
        AlbumFragment albums = fragment(AlbumFragment.class);
        // The album's row is found by name, because the tab's own order is not what this test
        // checks.
        row(albums.rvSongData, indexOf(albums.albumAdapter.items, "Blue")).performClick();
        // Blue holds beta and gamma, so the sub screen is ready once its list has two rows.
        waitFor(() -> activity.frame_sub.getVisibility() == View.VISIBLE
                && fragment(MusicSubAlbumFragment.class).adapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.rl_top_main.getVisibility());
        MusicSubAlbumFragment album = fragment(MusicSubAlbumFragment.class);
        assertEquals(List.of("beta.mp3", "gamma.mp3"), titles(album.adapter.songs));
        // The album's name sits below the toolbar with the back arrow.
        View root = activity.getWindow().getDecorView();
        // Without a measure and layout pass every view reports top and bottom as 0, which would
        // make the comparison below meaningless.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(album.ll_class.getTop() >= album.toolbar.getBottom());
    }

    @Test
    public void searchFiltersTheLibrary() throws Exception {
        activity.img_search.performClick();
        idle();
        MusicSearchFragment search = fragment(MusicSearchFragment.class);
        // isShown is true only when the box and all its ancestors are visible.
        assertTrue(search.etSearch.isShown());
        waitFor(() -> search.adapter.getItemCount() == 3);
        // "alp" matches alpha alone among the three titles.
        search.etSearch.setText("alp");
        waitFor(() -> search.adapter.getItemCount() == 1);
        assertEquals("alpha.mp3", search.adapter.songs.get(0).title);
        assertEquals(View.GONE, activity.viewpager.getVisibility());
        // Clearing the box lists every song again.
        search.etSearch.setText("");
        waitFor(() -> search.adapter.getItemCount() == 3);
        // One Back press leaves the search for the tabs, not the music screen.
        pressBack();
        // Lets delayed work after Back run before the screen's state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.viewpager.getVisibility());
    }

    @Test
    public void createsRenamesAndDeletesAPlaylist() throws Exception {
        PlayListFragment lists = fragment(PlayListFragment.class);
        lists.add_playlist_fab.performClick();
        CreatePlayListDialog create = (CreatePlayListDialog) ShadowDialog.getLatestDialog();
        create.et_playlistName.setText("Rock");
        create.li_submit.performClick();
        // names leaves out playlists with id 0, so the new playlist is the only name expected.
        waitFor(() -> names(lists.playlistAdapter.playlists).equals(List.of("Rock")));
        assertEquals("Rock", bg(() -> dao.getAllPlaylists()).get(0).name);
        // A new playlist takes the last position in the list, which the rows picked below rely on.
        assertPlaceholder(row(lists.rvSongData, lists.playlists.size() - 1));

        row(lists.rvSongData, lists.playlists.size() - 1).findViewById(R.id.img_more).performClick();
        ((MoreOptionsDialog1) ShadowDialog.getLatestDialog()).li_rename_playlist.performClick();
        CreatePlayListDialog rename = (CreatePlayListDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens with the current name filled in.
        assertEquals("Rock", rename.et_playlistName.getText().toString());
        rename.et_playlistName.setText("Jazz");
        rename.li_submit.performClick();
        waitFor(() -> names(lists.playlistAdapter.playlists).equals(List.of("Jazz")));
        assertEquals("Jazz", bg(() -> dao.getAllPlaylists()).get(0).name);
        // Switched to a list, the tab keeps list rows when sorted again.
        lists.img_listGrid.performClick();
        lists.li_sort.performClick();
        row(sortList(), 0).performClick();
        // In list mode the row's main view is _55sdp wide; the check is made after a sort, which
        // rebuilds the rows.
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen._55sdp),
                row(lists.rvSongData, lists.playlists.size() - 1).findViewById(R.id.rl_mainView).getLayoutParams().width);

        row(lists.rvSongData, lists.playlists.size() - 1).findViewById(R.id.img_more).performClick();
        ((MoreOptionsDialog1) ShadowDialog.getLatestDialog()).li_delete_from_device.performClick();
        // The delete asks for confirmation, and btn_ok is its accept button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> names(lists.playlistAdapter.playlists).isEmpty());
        assertEquals(0, bg(() -> dao.getAllPlaylists()).size());
    }

    @Test
    public void addsSongsToAPlaylistAndPromptsOnADuplicate() throws Exception {
        PlayListFragment lists = fragment(PlayListFragment.class);
        // Rock is created holding alpha, which sits at position 1, so adding alpha again triggers
        // the prompt.
        int rock = playlistWith(lists, "Rock", 1);
        // Cancel on the duplicate prompt adds nothing, in the database or in the Playlists tab's
        // count; adding anyway adds the song again.
        duplicatePrompt().li_cancel.performClick();
        // A waitFor cannot prove that nothing happens, so the worker threads get a fixed 700 ms
        // before the count is checked to still be 1.
        Thread.sleep(700);
        idle();
        assertEquals(1, playlistSongs(rock));
        assertEquals("1 songs", lastPlaylistCount(lists));
        duplicatePrompt().li_submit.performClick();
        waitFor(() -> playlistSongs(rock) == 2 && lastPlaylistCount(lists).equals("2 songs"));
        List<PlaylistSongEntity> added = bg(() -> dao.getPlaylistSongs(rock));
        // Rows come back in the order they were added, so the first one is alpha, whose album_id
        // in setUp is 3.
        assertEquals(songPath("alpha"), added.get(0).path);
        assertEquals(3L, added.get(0).albumId);
    }

    @Test
    public void addsSelectedSongsToAPlaylistSkippingADuplicateOnCancel() throws Exception {
        PlayListFragment lists = fragment(PlayListFragment.class);
        int rock = playlistWith(lists, "Rock", 1);
        // A long click on alpha starts the selection, and a tap on beta adds to it.
        row(R.id.rvSongData, 1).performLongClick();
        row(R.id.rvSongData, 2).performClick();
        idle();
        activity.imgMore.performClick();
        // Menu item 1 opens the choose-playlist dialog, as the next step expects.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        choosePlaylist("Rock");
        // alpha is already in Rock, so Cancel skips it and only beta is added, which brings Rock
        // to 2.
        cancelDuplicatePrompt();
        waitFor(() -> playlistSongs(rock) == 2 && lastPlaylistCount(lists).equals("2 songs"));
    }

    @Test
    public void cancelOnTheDuplicatePromptAddsOnlyTheNewSongs() throws Exception {
        // beta stands in Rock and in the favourites; album Blue holds beta and gamma.
        PlayListFragment lists = fragment(PlayListFragment.class);
        // Rock starts with beta, at position 2.
        int rock = playlistWith(lists, "Rock", 2);
        songOptions(2).img_fav.performClick();
        waitFor(() -> favourites().size() == 1);
        // The Albums tab's album options, to a playlist and to the favourites.
        albumOptions("Blue").li_add_to_playlist.performClick();
        choosePlaylist("Rock");
        cancelDuplicatePrompt();
        waitFor(() -> playlistSongs(rock) == 2 && lastPlaylistCount(lists).equals("2 songs"));
        // Blue again, this time to the favourites: beta is already there, so gamma alone is added,
        // which makes 2.
        albumOptions("Blue").li_add_to_playlist.performClick();
        ((ChoosePlayListDialog) ShadowDialog.getLatestDialog()).li_fav_playlist.performClick();
        cancelDuplicatePrompt();
        waitFor(() -> favourites().size() == 2);
        // The Playlists tab's playlist options: Rock (beta, gamma) to Trio (beta) and to the favourites.
        int trio = playlistWith(lists, "Trio", 2);
        // Rock now holds beta and gamma, so only gamma reaches Trio.
        playlistOptions(lists, "Rock").li_add_to_playlist.performClick();
        choosePlaylist("Trio");
        cancelDuplicatePrompt();
        waitFor(() -> playlistSongs(trio) == 2 && lastPlaylistCount(lists).equals("2 songs"));
        // beta and gamma are both favourites already, so Cancel adds nothing and the count stays
        // 2.
        playlistOptions(lists, "Rock").li_add_to_playlist.performClick();
        ((ChoosePlayListDialog) ShadowDialog.getLatestDialog()).li_fav_playlist.performClick();
        cancelDuplicatePrompt();
        // The now-playing heart on beta, then alpha and beta from the selection toolbar.
        play(2);
        // Remembered so the wait below can tell the heart's prompt from the one answered before
        // it.
        DuplicateSongDialog last = (DuplicateSongDialog) ShadowDialog.getLatestDialog();
        activity.ivFavouritesSong.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != last);
        cancelDuplicatePrompt();
        // alpha and beta go to the favourites; Cancel skips beta, and alpha makes the third
        // favourite.
        row(R.id.rvSongData, 1).performLongClick();
        row(R.id.rvSongData, 2).performClick();
        idle();
        activity.imgMore.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        ((ChoosePlayListDialog) ShadowDialog.getLatestDialog()).li_fav_playlist.performClick();
        cancelDuplicatePrompt();
        waitFor(() -> favourites().size() == 3);
        // A fixed wait, then a recount, shows that no late insert arrives after Cancel.
        Thread.sleep(700);
        assertEquals(3, favourites().size());
        assertEquals(2, playlistSongs(rock));
        assertEquals(2, playlistSongs(trio));
    }

    @Test
    public void removesASongFromAPlaylist() throws Exception {
        // Makes a new playlist from alpha's options, so Rock starts with alpha.
        songOptions(1).li_add_to_playlist.performClick();
        ((ChoosePlayListDialog) ShadowDialog.getLatestDialog()).li_new_playlist.performClick();
        CreatePlayListDialog create = (CreatePlayListDialog) ShadowDialog.getLatestDialog();
        create.et_playlistName.setText("Rock");
        create.li_submit.performClick();
        PlayListFragment lists = fragment(PlayListFragment.class);
        waitFor(() -> names(lists.playlists).equals(List.of("Rock")));
        // The new playlist is the last entry, and its id is used for the database count.
        int rock = lists.playlists.get(lists.playlists.size() - 1).id;
        assertEquals(1, playlistSongs(rock));
        // Tapping the row's main view opens the playlist's songs in the sub screen.
        row(lists.rvSongData, lists.playlists.size() - 1).findViewById(R.id.li_MainView1).performClick();
        waitFor(() -> activity.frame_sub.getVisibility() == View.VISIBLE
                && fragment(MusicSubAlbumFragment.class).adapter.getItemCount() == 1);
        MusicSubAlbumFragment playlist = fragment(MusicSubAlbumFragment.class);
        // The playlist view's list begins with the song itself at position 0.
        row(playlist.rv_modules_list, 0).findViewById(R.id.img_more).performClick();
        MoreOptionsDialog options = (MoreOptionsDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, options.li_removefromPlaylist.getVisibility());
        options.li_removefromPlaylist.performClick();
        // The removal asks for confirmation, and btn_ok accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> playlist.adapter.getItemCount() == 0);
        assertEquals(0, playlistSongs(rock));
        // The Playlists tab counts what is left.
        assertEquals("0 songs", lastPlaylistCount(lists));
    }

    @Test
    public void favouritesAndUnfavouritesASong() throws Exception {
        MoreOptionsDialog options = songOptions(1);
        // Renaming is hidden in a song's options, unlike a playlist's.
        assertEquals(View.GONE, options.findViewById(R.id.li_rename_playlist).getVisibility());
        assertFalse(options.isFavorite);
        // songOptions waited for the heart's tint, so this tap is not overwritten by the favourite
        // lookup.
        options.img_fav.performClick();
        waitFor(() -> favourites().size() == 1);
        assertEquals(songPath("alpha"), favourites().get(0).path);
        options.img_fav.performClick();
        waitFor(() -> favourites().isEmpty());
    }

    @Test
    public void playsPausesSkipsAndShuffles() throws Exception {
        // The player is a static field of MusicService.
        MusicService service = play(1);
        assertTrue(MusicService.player.isPlaying());
        assertEquals("alpha.mp3", activity.tvPlayingSongName.getText().toString());
        // The service is already running, so a tap on beta changes the song without building a new
        // service.
        row(R.id.rvSongData, 2).performClick();
        assertEquals("beta.mp3", activity.tvPlayingSongName.getText().toString());
        activity.ivPlayPause.performClick();
        assertFalse(service.isPlaying());
        activity.ivPlayPause.performClick();
        assertTrue(service.isPlaying());
        activity.ivPrevious.performClick();
        assertEquals("alpha.mp3", activity.tvPlayingSongName.getText().toString());
        activity.ivNext.performClick();
        assertEquals("beta.mp3", activity.tvPlayingSongName.getText().toString());
        row(R.id.rvSongData, 3).performClick();
        // Shuffle keeps the queue, and the panel, on the song that plays; next follows the
        // shuffled order; turning it off goes back to the queue's order.
        for (int round = 0; round < 3; round++) {
            activity.ivShuffleSong.performClick();
            assertEquals("Songs Shuffled", ShadowToast.getTextOfLatestToast());
            activity.ivPlayPause.performClick();
            assertEquals(PlaybackState.currentTitle, activity.tvPlayingSongName.getText().toString());
            List<String> shuffled = titles(PlaybackState.selectedSongs);
            // The next song is the one after the current song in the shuffled list, wrapping
            // round. For example, if the current song is at index 2, the next is at (2 + 1) % 3 =
            // 0.
            String next = shuffled.get((shuffled.indexOf(PlaybackState.currentTitle) + 1) % 3);
            activity.ivNext.performClick();
            assertEquals(next, activity.tvPlayingSongName.getText().toString());
            activity.ivShuffleSong.performClick();
            assertEquals("Playing in original sequence", ShadowToast.getTextOfLatestToast());
            // Turning shuffle off restores alphabetical order in the queue.
            assertEquals(List.of("alpha.mp3", "beta.mp3", "gamma.mp3"), titles(PlaybackState.pendingSongs));
        }
        // With shuffle on, a song queued next plays next and one added to the queue is reached
        // before the order comes round; turning shuffle off keeps both in the queue.
        activity.ivShuffleSong.performClick();
        String playing = activity.tvPlayingSongName.getText().toString();
        // beta is queued to play next and alpha is added to the queue, so the five skips cover all
        // five entries.
        songOptions(2).li_play_next.performClick();
        songOptions(1).li_add_to_queue.performClick();
        List<String> played = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            activity.ivNext.performClick();
            played.add(activity.tvPlayingSongName.getText().toString());
        }
        // The song queued next comes first despite the shuffle.
        assertEquals("beta.mp3", played.get(0));
        // Five entries mean the fifth skip comes back round to the song that was playing when
        // shuffle was turned on.
        assertEquals(playing, played.get(4));
        List<String> all = List.of("alpha.mp3", "alpha.mp3", "beta.mp3", "beta.mp3", "gamma.mp3");
        // Sorting both lists makes the check independent of the shuffled order: each of the five
        // entries plays once.
        played.sort(null);
        assertEquals(all, played);
        activity.ivShuffleSong.performClick();
        List<String> queue = titles(PlaybackState.pendingSongs);
        queue.sort(null);
        assertEquals(all, queue);
    }

    @Test
    public void aNotificationButtonReachesTheService() throws Exception {
        // The tap on beta refreshes the foreground notification.
        play(1);
        row(R.id.rvSongData, 2).performClick();
        Notification notification = shadowOf(serviceController.get()).getLastForegroundNotification();
        assertEquals("channel2", notification.getChannelId());
        // The third action's saved intent, which the assert below expects to bring playback back
        // from beta to alpha.
        Intent next = shadowOf(notification.actions[2].actionIntent).getSavedIntent();
        new NotificationReceiver().onReceive(app, next);
        // The receiver asks for the service to start, and this delivers that intent to the same
        // running service.
        serviceController.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals("alpha.mp3", activity.tvPlayingSongName.getText().toString());
    }

    @Test
    public void historyRecordsAPlayedSongAndClears() throws Exception {
        play(1);
        // Playing alpha records a single history entry.
        waitFor(() -> history().size() == 1);
        assertEquals(songPath("alpha"), history().get(0).path);
        fragment(PlayListFragment.class).li_history_playlist.performClick();
        waitFor(() -> activity.frame_sub.getVisibility() == View.VISIBLE
                && fragment(MusicHistoryFragment.class).adapter.getItemCount() == 1);
        MusicHistoryFragment shown = fragment(MusicHistoryFragment.class);
        // Enters selection in the history view, so the Back press below is tested in selection
        // mode.
        shown.imgSelectDeselect.performClick();
        // Back in selection mode clears the selection and stays on the history.
        pressBack();
        idle();
        assertEquals(View.VISIBLE, activity.frame_sub.getVisibility());
        assertEquals(0, shown.adapter.selectedCount);
        // Selects again, then deletes and confirms, which clears both the database and the list.
        shown.imgSelectDeselect.performClick();
        shown.imgDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> history().isEmpty() && shown.adapter.getItemCount() == 0);
    }

    @Test
    public void multiSelectShowsTheCount() throws Exception {
        // A long click on alpha starts selection with one song, and a tap on gamma makes two.
        row(R.id.rvSongData, 1).performLongClick();
        idle();
        assertEquals(View.VISIBLE, activity.toolBarSelected.getVisibility());
        assertEquals("1 selected", activity.txtCount.getText().toString());
        row(R.id.rvSongData, 3).performClick();
        idle();
        assertEquals("2 selected", activity.txtCount.getText().toString());
        // "Select all" selects the songs of the tab that shows, and no other tab's.
        activity.imgMore.performClick();
        // Menu item 2 is "select all", and it reaches the three songs of this tab.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        idle();
        assertEquals("3 selected", activity.txtCount.getText().toString());
        // Back with a selection closes the selection toolbar.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.toolBarSelected.getVisibility());
    }

    /** Presses and releases the Back key, as the device delivers it. */
    private void pressBack() {
        // Both events are sent, since the Back key is handled only when its down event comes
        // before its up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the song row at position and starts the service the screen asks for; it plays the song. */
    private MusicService play(int position) throws Exception {
        // ShadowMediaPlayer needs media info for every data source the service opens: 60,000 ms
        // long with no preparation delay.
        for (String name : new String[]{"alpha", "beta", "gamma"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songPath(name)), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        row(R.id.rvSongData, position).performClick();
        // The tap asked for MusicService to start, and that intent is the next one Robolectric
        // recorded.
        serviceController = Robolectric.buildService(MusicService.class, shadowOf(app).getNextStartedService());
        // The start id is 1, and get() returns the service so tests can query it.
        return serviceController.create().startCommand(0, 1).get();
    }

    /** Creates a playlist from the Playlists tab and adds the song at position to it; answers its id. */
    private int playlistWith(PlayListFragment lists, String name, int position) throws Exception {
        lists.add_playlist_fab.performClick();
        CreatePlayListDialog create = (CreatePlayListDialog) ShadowDialog.getLatestDialog();
        create.et_playlistName.setText(name);
        create.li_submit.performClick();
        waitFor(() -> names(lists.playlistAdapter.playlists).contains(name));
        // The new playlist takes the last position, so its id is read from there.
        int id = lists.playlists.get(lists.playlists.size() - 1).id;
        songOptions(position).li_add_to_playlist.performClick();
        choosePlaylist(name);
        // Returns only after the song is stored, so the caller starts from exactly one song.
        waitFor(() -> playlistSongs(id) == 1);
        return id;
    }

    /** Picks the named playlist in the choose-playlist dialog that shows. */
    private void choosePlaylist(String name) throws Exception {
        ChoosePlayListDialog choose = (ChoosePlayListDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its list after it opens, so rows are clicked only once the adapter
        // matches the loaded playlists.
        waitFor(() -> choose.rv_playList.getAdapter() != null
                && choose.rv_playList.getAdapter().getItemCount() == choose.playLists.size());
        for (int i = 0; i < choose.playLists.size(); i++) {
            if (choose.playLists.get(i).name.equals(name)) {
                row(choose.rv_playList, i).performClick();
                return;
            }
        }
        // Fails with the missing name, rather than leaving the dialog open.
        throw new AssertionError(name);
    }

    private void cancelDuplicatePrompt() throws Exception {
        // The prompt comes after a database check, so it is waited for instead of read at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DuplicateSongDialog);
        ((DuplicateSongDialog) ShadowDialog.getLatestDialog()).li_cancel.performClick();
    }

    private MoreOptionsDialog1 albumOptions(String album) {
        AlbumFragment albums = fragment(AlbumFragment.class);
        // The album's row is found by name, and its more button opens the album's options.
        row(albums.rvSongData, indexOf(albums.albumAdapter.items, album)).findViewById(R.id.img_more).performClick();
        return (MoreOptionsDialog1) ShadowDialog.getLatestDialog();
    }

    private MoreOptionsDialog1 playlistOptions(PlayListFragment lists, String name) {
        for (int i = 0; i < lists.playlists.size(); i++) {
            if (lists.playlists.get(i).name.equals(name)) {
                // The row at the playlist's own index holds its more button.
                row(lists.rvSongData, i).findViewById(R.id.img_more).performClick();
                return (MoreOptionsDialog1) ShadowDialog.getLatestDialog();
            }
        }
        throw new AssertionError(name);
    }

    private String lastPlaylistCount(PlayListFragment lists) {
        View row = row(lists.rvSongData, lists.playlists.size() - 1);
        // The subtitle holds the count text, for example "2 songs".
        return ((TextView) row.findViewById(R.id.txt_sub_title)).getText().toString();
    }

    /** Adds the first song to the only playlist, which holds it already. */
    private DuplicateSongDialog duplicatePrompt() throws Exception {
        // Opens alpha's options and adds it to Rock again, which Rock already holds.
        songOptions(1).li_add_to_playlist.performClick();
        choosePlaylist("Rock");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DuplicateSongDialog);
        return (DuplicateSongDialog) ShadowDialog.getLatestDialog();
    }

    private void assertPlaceholder(View row) {
        ImageView art = row.findViewById(R.id.iv_image);
        // Two loads of one resource are separate Drawable objects that share a ConstantState, so
        // the states are compared instead.
        assertEquals(ContextCompat.getDrawable(app, R.drawable.music_placeholder).getConstantState(),
                art.getDrawable().getConstantState());
    }

    /** Opens the song's options once their favourite lookup has tinted the heart; a tap before it is undone by it. */
    private MoreOptionsDialog songOptions(int position) throws InterruptedException {
        row(R.id.rvSongData, position).findViewById(R.id.img_more).performClick();
        MoreOptionsDialog options = (MoreOptionsDialog) ShadowDialog.getLatestDialog();
        // The lookup's tint sets a colour filter, so a non-null filter shows the lookup has run.
        waitFor(() -> options.img_fav.getColorFilter() != null);
        return options;
    }

    private RecyclerView sortList() {
        return ((MusicSortDialog) ShadowDialog.getLatestDialog()).rv_sort;
    }

    private static String songPath(String name) {
        // The same path setUp wrote to, so entries compare equal to those the screen stores.
        return new File(new File(Environment.getExternalStorageDirectory(), "Music"), name + ".mp3").getAbsolutePath();
    }

    private static int indexOf(List<AlbumGroup> groups, String name) {
        for (int i = 0; i < groups.size(); i++) {
            if (name.equals(groups.get(i).name)) {
                return i;
            }
        }
        // Fails with the album name when no group has it.
        throw new AssertionError(name);
    }

    private static List<String> names(List<Playlist> playlists) {
        List<String> names = new ArrayList<>();
        for (Playlist playlist : playlists) {
            // Entries with id 0 are left out, so only playlists with a nonzero id are named.
            if (playlist.id != 0) {
                names.add(playlist.name);
            }
        }
        return names;
    }

    private int playlistSongs(int playlistId) {
        return query(() -> dao.getPlaylistSongs(playlistId)).size();
    }

    private List<FavoriteSongEntity> favourites() {
        return query(() -> dao.getFavoriteSongs());
    }

    private List<HistoryEntity> history() {
        return query(() -> dao.getHistory());
    }

    /** A database read, which Room refuses on the main thread. */
    private static <T> T query(Callable<T> read) {
        try {
            // bg's checked exception becomes an AssertionError, so lambdas passed to waitFor can
            // call this.
            return bg(read);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        // Returns the first fragment of the requested type that the activity's fragment manager
        // holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            // Null entries are skipped, so the list holds song titles only.
            if (song != null) {
                titles.add(song.title);
            }
        }
        return titles;
    }

    private static List<String> groups(List<AlbumGroup> groups) {
        List<String> names = new ArrayList<>();
        for (AlbumGroup group : groups) {
            // Groups with id 0 are left out; each name gets its song count, for example "Blue 2".
            if (group.id != 0) {
                names.add(group.name + " " + group.songs.size());
            }
        }
        // Sorting makes the comparison independent of the tab's order.
        names.sort(null);
        return names;
    }

    /** The laid-out row at position of the list with the given id, in the activity or a dialog. */
    private View row(int listId, int position) {
        // Looks the list up in the activity's view tree by id.
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls to the position, then measures and lays out the list so its holder exists;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // 5000 pixels is tall enough that every row of these short lists gets laid out.
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms, running everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper, giving worker threads time, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of a 10 ms sleep, about 10 s of real time. The sleep lets worker
        // threads progress, and idle runs what they posted to the main thread.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    private static <T> T bg(Callable<T> work) throws Exception {
        // Runs the work on a new single thread and blocks for its result; an exception thrown by
        // the work comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
