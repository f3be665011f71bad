/*
 * Runs the music home screen: a four-page tab pager, a search overlay, an overlay frame for opened
 * albums and the history, a toolbar for selected songs, and a sliding panel for the playing song.
 * onCreate binds the views, wires every listener in initView, and subscribes to EventBus and to
 * BusManager. onDestroy undoes those subscriptions and clears the main-thread handler. Playback
 * goes through the static musicService and the shared PlaybackState queue (pendingSongs,
 * currentIndex). onPlayListAction fills that queue and starts or steers the service, and
 * onPlaybackChanged redraws the panel whenever the service posts itself.
 */
package com.mirorel.myfileassistant.music.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mirorel.myfileassistant.Gallery.utils.MyTabLayout;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.dialogs.ChoosePlayListDialog;
import com.mirorel.myfileassistant.music.ui.adapter.MusicPagerAdapter;
import com.mirorel.myfileassistant.music.ui.fragment.AlbumFragment;
import com.mirorel.myfileassistant.music.ui.fragment.ArtistFragment;
import com.mirorel.myfileassistant.music.ui.fragment.MusicSearchFragment;
import com.mirorel.myfileassistant.music.ui.fragment.PlayListFragment;
import com.mirorel.myfileassistant.music.ui.fragment.SongFragment;
import com.mirorel.myfileassistant.privateshare11.view.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import app.callback.IgnoringErrorConsumer;
import app.core.BusManager;
import app.music.PlaybackState;
import app.music.SongActions;
import app.music.events.AlbumSelectionConsumer;
import app.music.events.ArtistSelectAllHandler;
import app.music.events.SelectAllHandler;
import app.music.events.SongSelectionConsumer;
import app.music.listeners.ActionSearchClickListener;
import app.music.listeners.AddToQueueClickListener;
import app.music.listeners.AlbumOpenListener;
import app.music.listeners.BackPressClickListener;
import app.music.listeners.ClearSearchClickListener;
import app.music.listeners.EnqueueClickListener;
import app.music.listeners.ExpandPanelClickListener;
import app.music.listeners.InitViewClickListener;
import app.music.listeners.MoreOptionsClickListener;
import app.music.listeners.MusicPageChangeListener;
import app.music.listeners.MusicSeekBarListener;
import app.music.listeners.NoOpClickListener;
import app.music.listeners.PlaybackStartOrToggleClickListener;
import app.music.listeners.PlaybackToggleClickListener;
import app.music.listeners.PlaylistChoiceListener;
import app.music.listeners.ProgressUpdater;
import app.music.listeners.QueueRefreshClickListener;
import app.music.listeners.SearchClickListener;
import app.music.listeners.SearchQueryListener;
import app.music.listeners.SecondaryActionClickListener;
import app.music.listeners.SelectionStateListener;
import app.music.listeners.ShowMorePopupClickListener;
import app.music.listeners.ShuffleToggleClickListener;
import app.music.listeners.SlidingPanelListener;
import app.music.listeners.StartDataFetchRunnable;
import app.music.listeners.TabSelectedListener;
import app.music.model.Song;
import butterknife.BindView;
import butterknife.ButterKnife;
import events.AddToPlaylistEvent;
import events.AlbumOpenEvent;
import events.PlayListActionEvent;
import events.RefreshEvent;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The music player's home: songs, albums, artists and playlists as tabs, a search that replaces
 * the pages, a toolbar for selected songs, and a sliding panel with the playing song. Opened
 * albums and the history are shown over the tabs in frame_sub. Songs to play arrive as
 * PlayListActionEvents; they go into the queue that MusicService plays.
 */
public class MusicHomeActivity extends AppCompatActivity {
    /** The running playback service, as last reported by it; null when none runs. */
    public static MusicService musicService;
    /**
     * Bound to the main looper, so posted runnables may touch views; onDestroy removes every
     * pending post, so none runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only while the search overlay is open; back clears it to null together with
     * frame_search.
     */
    public MusicSearchFragment searchFragment;
    /**
     * Built in initView; its titles array also decides how many tabs are added, so tabs and pages
     * stay equal in number.
     */
    public MusicPagerAdapter pagerAdapter;

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate, so no method that reads them
     * may run before that.
     */
    @BindView(R.id.frame_search) public FrameLayout frame_search;
    @BindView(R.id.frame_sub) public FrameLayout frame_sub;
    @BindView(R.id.imgMore) public ImageView imgMore;
    @BindView(R.id.imgPlaynext) public ImageView imgPlaynext;
    @BindView(R.id.img_close) public ImageView img_close;
    @BindView(R.id.img_search) public ImageView img_search;
    @BindView(R.id.imgaddToQueue) public ImageView imgaddToQueue;
    @BindView(R.id.ivAddToPlaylist) public ImageView ivAddToPlaylist;
    @BindView(R.id.ivFavouritesSong) public ImageView ivFavouritesSong;
    @BindView(R.id.ivNextSong) public ImageView ivNext;
    /**
     * The panel's button; ivPlayPauseLibrary below is the library's. showPlayingSong gives both
     * the same icon.
     */
    @BindView(R.id.ivPlayPauseButton) public ImageView ivPlayPause;
    @BindView(R.id.ivPlayPause) public ImageView ivPlayPauseLibrary;
    @BindView(R.id.ivPlayingSongImage) public ImageView ivPlayingSongImage;
    @BindView(R.id.ivPreviousSong) public ImageView ivPrevious;
    @BindView(R.id.ivShuffleSong) public ImageView ivShuffleSong;
    @BindView(R.id.civSongPhoto) public ImageView ivSongImage;
    @BindView(R.id.iv_back) public ImageView iv_back;
    @BindView(R.id.rlBannerAds) public RelativeLayout rlBannerAds;
    @BindView(R.id.rlPlayingSong1) public RelativeLayout rlPlayingSong;
    @BindView(R.id.rlPlayingSongActivityLayout) public RelativeLayout rlPlayingSongActivityLayout;
    @BindView(R.id.rl_top_main) public CoordinatorLayout rl_top_main;
    @BindView(R.id.sbSongDuration) public SeekBar seekBar;
    @BindView(R.id.serachView) public SearchView serachView;
    @BindView(R.id.slidingPanel) public SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.sliding_tabs) public MyTabLayout sliding_tabs;
    @BindView(R.id.toolBarSelected) public Toolbar toolBarSelected;
    @BindView(R.id.tools_searchCard) public RelativeLayout tools_searchCard;
    @BindView(R.id.tvArtistName) public TextView tvArtistName;
    @BindView(R.id.tvSongTotalTime) public TextView tvDuration;
    @BindView(R.id.tvPlayingSongName) public TextView tvPlayingSongName;
    @BindView(R.id.tvSongName) public TextView tvSongName;
    @BindView(R.id.tvSongPlayedTime) public TextView tvSongPlayedTime;
    @BindView(R.id.txtCount) public TextView txtCount;
    @BindView(R.id.viewpager) public CustomViewPager viewpager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_home);
        // Binding must come before initView, which dereferences the bound views at once.
        ButterKnife.bind(this);
        initView();
        // Registered only after the views are wired, so a PlayListActionEvent handled here finds
        // every view in place.
        EventBus.getDefault().register(this);
        // Both subscriptions are filed under this activity as key, which lets onDestroy drop them
        // with one unregister call; observeOn moves each event to the main thread before the
        // listener touches views.
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(AlbumOpenEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new AlbumOpenListener(this), IgnoringErrorConsumer.INSTANCE));
        BusManager.getInstance().register(this, BusManager.getInstance().observeType(AddToPlaylistEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectionStateListener(this), IgnoringErrorConsumer.INSTANCE));
        // The library is loaded by MusicDataService, and the played time follows the player.
        handler.post(new StartDataFetchRunnable(this));
        // Queued behind the data fetch on the same main-thread handler, so it runs after it.
        handler.post(new ProgressUpdater(this));
        // Picks up a service that is already running when the screen is reopened, so the panel
        // shows its state at once instead of waiting for the next posted change.
        musicService = MusicService.instance;
        showPlayingSong();
    }

    /** Sets up the tabs and gives every view its click handler. */
    public void initView() {
        pagerAdapter = new MusicPagerAdapter(getSupportFragmentManager(), this);
        viewpager.setAdapter(pagerAdapter);
        // One tab per title, in the same order as the pager's pages.
        for (String title : pagerAdapter.titles) {
            sliding_tabs.addTab(sliding_tabs.newTab().setText(title));
        }
        // Tab taps drive the pager here, and the next line makes page swipes drive the tabs,
        // keeping the two in step in both directions.
        sliding_tabs.addOnTabSelectedListener(new TabSelectedListener(this));
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(sliding_tabs));
        viewpager.addOnPageChangeListener(new MusicPageChangeListener(this));
        iv_back.setOnClickListener(new BackPressClickListener(this));
        img_search.setOnClickListener(new SearchClickListener(this));
        tools_searchCard.setOnClickListener(new ActionSearchClickListener(this));
        img_close.setOnClickListener(new ClearSearchClickListener(this));
        serachView.setOnQueryTextListener(new SearchQueryListener(this));
        toolBarSelected.setNavigationOnClickListener(new QueueRefreshClickListener(this));
        txtCount.setOnClickListener(new SecondaryActionClickListener(this));
        imgPlaynext.setOnClickListener(new EnqueueClickListener(this));
        imgaddToQueue.setOnClickListener(new AddToQueueClickListener(this));
        imgMore.setOnClickListener(new ShowMorePopupClickListener(this));
        slidingUpPanelLayout.addPanelSlideListener(new SlidingPanelListener(this));
        rlPlayingSong.setOnClickListener(new ExpandPanelClickListener(this));
        rlPlayingSongActivityLayout.setOnClickListener(new NoOpClickListener(this));
        ivPlayPauseLibrary.setOnClickListener(new PlaybackStartOrToggleClickListener(this));
        ivPlayPause.setOnClickListener(new PlaybackToggleClickListener(this));
        // Without a running service, next and previous do nothing rather than starting playback.
        ivNext.setOnClickListener(v -> {
            if (musicService != null) {
                musicService.next();
            }
        });
        ivPrevious.setOnClickListener(v -> {
            if (musicService != null) {
                musicService.previous();
            }
        });
        ivShuffleSong.setOnClickListener(new ShuffleToggleClickListener(this));
        ivAddToPlaylist.setOnClickListener(new MoreOptionsClickListener(this));
        ivFavouritesSong.setOnClickListener(new InitViewClickListener(this));
        seekBar.setOnSeekBarChangeListener(new MusicSeekBarListener(this));
    }

    /** Adds the playing song to the favourites, or offers the duplicate prompt when it is one. */
    public void _lambda$initView$0$MusicHomeActivity(View view) {
        // Guards against an index past the end of the queue, such as an empty queue at index 0.
        if (PlaybackState.currentIndex < PlaybackState.pendingSongs.size()) {
            // The song is fetched before the thread starts, so a later change of currentIndex does
            // not change what is added.
            Song song = PlaybackState.pendingSongs.get(PlaybackState.currentIndex);
            // The favourites write runs on its own thread, off the main thread.
            new Thread(() -> SongActions.addToFavourites(song, this)).start();
        }
    }

    /** Starts the playback service on the queue; an empty queue is first filled with the library. */
    public void startPlayback() {
        // For example, an empty pendingSongs and a 20-song playQueue give a 20-song pendingSongs
        // that starts at index 0; a queue that already holds songs is left as it is.
        if (PlaybackState.pendingSongs.isEmpty()) {
            PlaybackState.pendingSongs.addAll(PlaybackState.playQueue);
            PlaybackState.currentIndex = 0;
        }
        // If the service already runs, Android delivers this start to the existing instance
        // instead of creating a second one.
        startService(new Intent(this, MusicService.class));
    }

    /** Pauses or resumes the playing song. */
    public void togglePlayback() {
        if (musicService != null) {
            musicService.playPause();
        }
    }

    /**
     * Songs to play or to queue: they go into the queue, and action 3 plays the first of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayListAction(PlayListActionEvent event) {
        // The songs are enqueued first, so playSong below reads an index into a queue that already
        // holds them.
        MusicService.enqueue(event);
        // Only action 3 plays; any other action just adds to the queue.
        if (event.action == 3) {
            if (MusicService.instance != null) {
                MusicService.instance.playSong(PlaybackState.currentIndex);
            } else {
                // With no service running yet, starting it hands playback to the service.
                startPlayback();
            }
        }
    }

    /** The service reports each change of song or state by posting itself. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaybackChanged(MusicService service) {
        // The posted service is not used; the static instance is read again, so a stopped service
        // leaves musicService null and the panel shows the play icon.
        musicService = MusicService.instance;
        showPlayingSong();
    }

    /** Shows the playing song and the play or pause button in the panel. */
    public void showPlayingSong() {
        // Play icon unless a service exists and is playing.
        int icon = musicService != null && musicService.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play;
        ivPlayPause.setImageResource(icon);
        ivPlayPauseLibrary.setImageResource(icon);
        if (PlaybackState.currentIndex < PlaybackState.pendingSongs.size()) {
            Song song = PlaybackState.pendingSongs.get(PlaybackState.currentIndex);
            tvPlayingSongName.setText(song.title);
            tvSongName.setText(song.title);
            tvArtistName.setText(song.artist);
            // Duration is text in milliseconds and must be a whole number, since parseInt throws
            // otherwise; "215000" gives a seek bar maximum of 215 seconds.
            seekBar.setMax(Integer.parseInt(song.duration) / 1000);
        }
    }

    /** Seconds as m:ss text, with hours in front from one hour on, e.g. 83 gives "01:23". */
    public String formatTime(int seconds) {
        if (seconds >= 3600) {
            // For example, 3725 gives 3725/3600 = 1, 3725/60 % 60 = 62 % 60 = 2 and 3725 % 60 = 5,
            // so "01:02:05".
            return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Opens the song search. */
    public void openSearch() {
        // Runs the same SearchClickListener a tap would, so opening the search is done in one
        // place.
        img_search.performClick();
    }

    /** Selects every item of the tab that shows, the one tab the pager resumes. */
    public void performSecondaryAction() {
        // The false flag marks a select-all rather than a clear.
        RefreshEvent selectAll = new RefreshEvent(false);
        // Every fragment is visited, but only a resumed one acts; the pager resumes only its
        // visible page, and fragment types not listed below, such as the search fragment, are
        // passed over.
        for (Fragment tab : getSupportFragmentManager().getFragments()) {
            if (!tab.isResumed()) {
                continue;
            }
            if (tab instanceof SongFragment) {
                new SongSelectionConsumer((SongFragment) tab).onResult(selectAll);
            } else if (tab instanceof AlbumFragment) {
                new AlbumSelectionConsumer((AlbumFragment) tab).onResult(selectAll);
            } else if (tab instanceof ArtistFragment) {
                new ArtistSelectAllHandler((ArtistFragment) tab).onResult(selectAll);
            } else if (tab instanceof PlayListFragment) {
                new SelectAllHandler((PlayListFragment) tab).onResult(selectAll);
            }
        }
    }

    /** Leaves selection mode, clearing the selection in every list. */
    public void clearSelection() {
        // Both buses' events are needed: the RefreshEvent for the lists and the AddToPlaylistEvent
        // for the SelectionStateListener subscribed in onCreate.
        BusManager.getInstance().post(new RefreshEvent(true));
        BusManager.getInstance().post(new AddToPlaylistEvent(true));
    }

    /** Offers what can be done with the selected songs: add them to a playlist, select all, delete. */
    public void ShowMoreSelectedPopup(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        // Item ids 1, 2 and 3 are what the click listener below tests; the third argument orders
        // them in the menu.
        popup.getMenu().add(0, 1, 0, R.string.add_to_playlist);
        popup.getMenu().add(0, 2, 1, R.string.select_all);
        popup.getMenu().add(0, 3, 2, R.string.delete_from_device);
        popup.setOnMenuItemClickListener(item -> {
            // A copy of allSongs, so the dialog and the delete work on a fixed list even if the
            // shared one changes meanwhile.
            ArrayList<Song> songs = new ArrayList<>(PlaybackState.allSongs);
            if (item.getItemId() == 1) {
                new ChoosePlayListDialog(this, new PlaylistChoiceListener(this, songs)).show();
            } else if (item.getItemId() == 2) {
                performSecondaryAction();
            } else {
                // Every id other than 1 and 2, that is the delete item, ends here; clearSelection
                // is passed in as a callback so the selection can be cleared when the delete
                // finishes.
                SongActions.showDeleteDialog(this, songs, this::clearSelection);
            }
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
    }

    /** Lets the tabs be tapped or not; they are locked while songs are selected. */
    public void setTabsEnabled(boolean enabled) {
        // Relies on the tab layout's first child being the strip of tab views; each tab is one
        // child of that strip.
        LinearLayout strip = (LinearLayout) sliding_tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setEnabled(enabled);
            // Both flags are set, since a disabled view can still be given clicks unless it is
            // also made unclickable.
            strip.getChildAt(i).setClickable(enabled);
        }
    }

    public void onPanelExpanded() {
        showPlayingSong();
    }

    public void onPanelCollapsed() {
        showPlayingSong();
    }

    /**
     * Back closes, in turn: the expanded panel, the search, an opened album or the history, the
     * selection; then the screen.
     */
    @Override
    public void onBackPressed() {
        // Only the first matching layer closes per press, so the checks must stay in this order,
        // from topmost to lowest.
        if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (frame_search.getVisibility() == View.VISIBLE) {
            removeFragment(R.id.frame_search);
            // Dropping the reference lets a later search start fresh rather than reuse the removed
            // fragment.
            searchFragment = null;
            frame_search.setVisibility(View.GONE);
            serachView.setVisibility(View.GONE);
            viewpager.setVisibility(View.VISIBLE);
            // Tabs, pager and search button come back together, restoring the screen as it was
            // before the search.
            sliding_tabs.setVisibility(View.VISIBLE);
            img_search.setVisibility(View.VISIBLE);
        } else if (frame_sub.getVisibility() == View.VISIBLE) {
            removeFragment(R.id.frame_sub);
            frame_sub.setVisibility(View.GONE);
            // Shows the tab screen again, which the opened album or the history covered.
            rl_top_main.setVisibility(View.VISIBLE);
        } else if (toolBarSelected.getVisibility() == View.VISIBLE) {
            clearSelection();
        } else {
            // Only when nothing is left to close does back leave the screen.
            super.onBackPressed();
        }
    }

    /**
     * Does nothing when the container holds no fragment.
     */
    private void removeFragment(int containerId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        if (fragment != null) {
            // commit schedules the removal rather than running it at once; callers hide the
            // container right away regardless.
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /** The up arrow of an opened album's toolbar goes back. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, so it behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending runnable and message, including the progress updater,
        // so none touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        BusManager.getInstance().unregister(this);
        super.onDestroy();
    }
}
