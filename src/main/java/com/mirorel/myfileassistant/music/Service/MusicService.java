package com.mirorel.myfileassistant.music.Service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.Reciever.NotificationReceiver;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import app.music.PlaybackState;
import app.music.entity.HistoryEntity;
import app.music.model.Song;
import events.PlayListActionEvent;

/**
 * Plays the songs of the queue (PlaybackState.pendingSongs) through one MediaPlayer, from
 * PlaybackState.currentIndex on. It keeps a notification on the "channel2" channel whose
 * previous, play and next buttons reach NotificationReceiver, which sends them back here as the
 * "ActionName" extra; it records each song it starts in the history table. After each change it
 * posts itself on the EventBus, so the screen can show what plays.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Created in onCreate on Android 8 and later; the notification must use the same id.
     */
    public static final String CHANNEL_ID = "channel2";
    public static final int NOTIFICATION_ID = 2;
    /** The running service, null when none runs. */
    public static MusicService instance;
    /**
     * Static, so it is reachable without the service instance; null after onDestroy.
     */
    public static MediaPlayer player;
    /** The playing song's place in the shuffled copy; a queued song may stand there twice. */
    static int shuffledAt;
    /** Whether the player holds a prepared song. */
    public boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without a sound.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.tab_title_music),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * Without an "ActionName" extra the queue's current song starts; "previous", "next" and
     * "playPause" come from the notification's buttons.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated like a plain start.
        String action = intent == null ? null : intent.getStringExtra("ActionName");
        if ("previous".equals(action)) {
            previous();
        } else if ("next".equals(action)) {
            next();
        } else if ("playPause".equals(action)) {
            playPause();
        } else {
            // A plain start plays the current song again from its beginning, even if it is already
            // playing.
            playSong(PlaybackState.currentIndex);
        }
        // If the system kills the service, it is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        player.release();
        player = null;
        instance = null;
        // With prepared false, getCurrentPosition and isPlaying on this instance answer without
        // touching the released player.
        prepared = false;
        // Posted after the player is gone, so the screen can show that nothing plays.
        EventBus.getDefault().post(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Position in the playing song, in milliseconds; 0 before a song is prepared. */
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /** Plays the queue's song at index; an index outside the queue does nothing. */
    public void playSong(int index) {
        List<Song> queue = PlaybackState.pendingSongs;
        // An empty queue always ends here.
        if (index < 0 || index >= queue.size()) {
            return;
        }
        Song song = queue.get(index);
        PlaybackState.currentIndex = index;
        PlaybackState.playPosition = index;
        PlaybackState.currentId = song.songId;
        PlaybackState.currentTitle = song.title;
        PlaybackState.currentPath = song.path;
        PlaybackState.currentUri = song.uri;
        try {
            player.reset();
            // Cleared before the new source is set, so a failed load leaves prepared false and
            // isPlaying answers false.
            prepared = false;
            player.setDataSource(song.path);
            // prepare() is synchronous and blocks the calling thread until the file is ready.
            player.prepare();
            prepared = true;
            player.start();
            // History only records songs that started.
            recordHistory(song);
        } catch (IOException | RuntimeException e) {
            Log.e("MusicService", "cannot play " + song.path, e);
        }
        // The notification is shown even after a failed load, so the service is in the foreground
        // either way.
        showNotification();
        EventBus.getDefault().post(this);
    }

    /** Pauses a playing song, or goes on with a paused one. */
    public void playPause() {
        if (!prepared) {
            // With nothing prepared yet, the current song starts rather than resumes.
            playSong(PlaybackState.currentIndex);
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        showNotification();
        EventBus.getDefault().post(this);
    }

    /** Plays the next song of the queue, the first one after the last. */
    public void next() {
        step(1);
    }

    /** Plays the previous song of the queue, the last one before the first. */
    public void previous() {
        step(-1);
    }

    /**
     * Moves by the given number of songs through the queue or, with shuffle on (the
     * PlaybackState.isPaused flag), through its shuffled copy PlaybackState.selectedSongs.
     */
    public void step(int by) {
        List<Song> queue = PlaybackState.pendingSongs;
        List<Song> shuffled = PlaybackState.selectedSongs;
        // Shuffle needs the flag, a non-empty copy and a current index inside the queue; otherwise
        // the queue order is used.
        if (PlaybackState.isPaused && !shuffled.isEmpty() && PlaybackState.currentIndex < queue.size()) {
            // For example, 5 shuffled songs at place 0 with by -1 go to place 4.
            shuffledAt = Math.floorMod(shuffledAt() + by, shuffled.size());
            // indexOf finds the song's first place in the queue. A song missing from the queue
            // gives -1, which playSong ignores.
            playSong(queue.indexOf(shuffled.get(shuffledAt)));
        } else if (!queue.isEmpty()) {
            // For example, currentIndex 4 in a queue of 5 with by 1 gives 0.
            playSong(Math.floorMod(PlaybackState.currentIndex + by, queue.size()));
        }
    }

    /** Where step last went in the shuffled copy if the playing song stands there, else its first place there. */
    private static int shuffledAt() {
        List<Song> queue = PlaybackState.pendingSongs;
        Song current = PlaybackState.currentIndex < queue.size() ? queue.get(PlaybackState.currentIndex) : null;
        // Songs are compared by identity. A current song missing from the copy gives -1, so a step
        // of 1 lands on place 0.
        if (shuffledAt >= PlaybackState.selectedSongs.size() || PlaybackState.selectedSongs.get(shuffledAt) != current) {
            shuffledAt = PlaybackState.selectedSongs.indexOf(current);
        }
        return shuffledAt;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Wraps after the last song, so the queue keeps playing in a loop.
        next();
    }

    /**
     * Puts the event's songs into the queue: action 1 right after the current song, 2 at the end,
     * 3 right after the current song, which then becomes the first of them (the caller plays it).
     * With shuffle on they go into the shuffled copy too, at the same place in its order.
     */
    public static void enqueue(PlayListActionEvent event) {
        List<Song> queue = PlaybackState.pendingSongs;
        List<Song> shuffled = PlaybackState.selectedSongs;
        if (PlaybackState.isPaused && !shuffled.isEmpty() && event.action >= 1 && event.action <= 3) {
            // Songs go right after the current place. If the current song is not in the copy,
            // shuffledAt() is -1 and they go first.
            int at = event.action == 2 ? shuffled.size() : shuffledAt() + 1;
            shuffled.addAll(at, event.songs);
            if (event.action == 3) {
                // The shuffled place follows the song the caller is about to play.
                shuffledAt = at;
            }
        }
        if (event.action == 2) {
            queue.addAll(event.songs);
        } else if (event.action == 1 || event.action == 3) {
            // For example, currentIndex 2 in a queue of 5 inserts at 3, and min caps at at the
            // queue's end when currentIndex lies past it. The songs go after the current one, so
            // for action 1 currentIndex still names it.
            int at = queue.isEmpty() ? 0 : Math.min(PlaybackState.currentIndex + 1, queue.size());
            queue.addAll(at, event.songs);
            if (event.action == 3) {
                PlaybackState.currentIndex = at;
            }
        }
    }

    /** Adds the song to the history table, off the main thread. */
    public void recordHistory(Song song) {
        // A song without a file records length 0, and one without a URI records an empty string.
        final HistoryEntity entry = new HistoryEntity(song.title, song.path, song.album, song.artist,
                song.file != null ? song.file.length() : 0, song.dateModified, song.albumId, song.duration,
                song.dateAdded, song.songId, song.uri != null ? song.uri.toString() : "", System.currentTimeMillis());
        final Context context = getApplicationContext();
        // The insert runs on its own thread, so the database write never blocks the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(context).getMusicDao().insertHistory(entry);
            }
        }).start();
    }

    /** Shows the playing song with previous, play/pause and next buttons, keeping the service in the foreground. */
    public void showNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_music_home)
                .setContentTitle(PlaybackState.currentTitle)
                .setOnlyAlertOnce(true)
                .addAction(android.R.drawable.ic_media_previous, "Previous", action("actionPrevious", 0))
                .addAction(isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        isPlaying() ? "Pause" : "Play", action("actionPlay", 1))
                .addAction(android.R.drawable.ic_media_next, "Next", action("actionNext", 2));
        // Calling it again with the same id updates the notification in place.
        startForeground(NOTIFICATION_ID, builder.build());
    }

    /** A broadcast to NotificationReceiver carrying the given action. */
    private PendingIntent action(String name, int requestCode) {
        Intent intent = new Intent(this, NotificationReceiver.class).setAction(name);
        // Each button gets its own PendingIntent through its action and request code.
        // FLAG_UPDATE_CURRENT refreshes an existing one, and Android 12 and later require a
        // mutability flag such as FLAG_IMMUTABLE.
        return PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
