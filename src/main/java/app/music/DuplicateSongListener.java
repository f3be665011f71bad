package app.music;

import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;

import java.util.List;

import entity.FavoriteSongEntity;
import app.music.model.Song;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Handles the duplicate-song choice by writing a favourite row on a background thread, so the
 * database is not touched on the main thread.
 */
public class DuplicateSongListener implements DuplicateSongDialog.SongActionListener {
   public final List songs;
   public final Song song;
   public final AppCompatActivity host;

   public DuplicateSongListener(List list, Song song, AppCompatActivity host) {
      this.songs = list;
      this.song = song;
      this.host = host;
   }

   @Override
   public void onSongAction(int choice) {
      (new Thread(new Runnable() {
         @Override
         public void run() {
            // Choice 0 skips the insert only when the list already holds this song's title; every
            // other choice inserts, even if that makes a duplicate.
            if (choice == 0 && songs.contains(song.title)) {
               return;
            }

            // The entry is stored under the "Fav" name with the song's path, title and artist.
            AppDatabase.getInstance(host).getMusicDao().insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
         }
      })).start();
   }
}
