/*
 * Starts a background load of music data when sent the FETCHALLDATA action. Each start first
 * enters and leaves the foreground on Android O and later. For that action only, it runs a
 * MusicDataLoader callable on the RxJava io scheduler and passes the result to a shared consumer,
 * then to a MusicDataResultConsumer built with this service.
 */
package com.mirorel.myfileassistant.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import app.music.SharedConsumers;

import io.reactivex.Single;

import androidx.core.app.NotificationCompat;
import com.mirorel.myfileassistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import io.reactivex.schedulers.Schedulers;

import app.music.model.Song;

import app.music.MusicDataLoader;
import app.music.MusicDataResultConsumer;

public class MusicDataService extends Service {

    public static ArrayList<String> albumPaths = new ArrayList<>();
    /**
     * Album art URI.
     */
    public static final Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");

    public HashMap<String, ArrayList<Song>> songsByAlbum = new HashMap<>();

    public HashMap<String, ArrayList<Song>> songsByArtist = new HashMap<>();

    public ArrayList<Song> allSongs = new ArrayList<>();



    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Promotes the service to the foreground with notification id 1 and drops it straight
        // away, swallowing any RuntimeException so the fetch below still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "com.mirorel.myfileassistant.file.manager.ANDROID";
                String CHANNEL_NAME = "";
                String NOTIFICATION_CHANNEL_ID = CHANNEL_ID;
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationBuilder.setContentTitle(CHANNEL_NAME);
                notificationBuilder.setPriority(1);
                notificationBuilder.setCategory("service");
                notificationBuilder.setSmallIcon(R.drawable.ic_music_home);
                notificationBuilder.setContentText(CHANNEL_NAME);

                startForeground((int) (long) (1), notificationBuilder.build());
                stopForeground((int) (long) (1));
            }
        } catch (final RuntimeException ex) {
            // Ignore
        }
        // A null intent skips loading; an intent with no action makes requireNonNull throw a
        // NullPointerException, and any other action is ignored.
        if (intent != null) {
            switch (Objects.requireNonNull(intent.getAction())) {

                case "com.mirorel.myfileassistant.musicservice.FETCHALLDATA":
                    MusicDataLoader task = new MusicDataLoader(MusicDataService.this);
                    // With no observeOn, both consumers run on the io thread, and the shared
                    // consumer receives the result before the result consumer does.
                    Single.fromCallable(task)
                            .subscribeOn(Schedulers.io())
                            .doOnSuccess(SharedConsumers.musicDataConsumer)
                            .subscribe(new MusicDataResultConsumer(MusicDataService.this));
                    break;
            }
        }

        return super.onStartCommand(intent, flags, startId);

    }
}
