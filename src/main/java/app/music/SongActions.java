package app.music;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.database.models.AppDatabase;
import com.mirorel.myfileassistant.music.dialogs.DuplicateSongDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;
import app.core.BusManager;
import entity.FavoriteSongEntity;
import app.music.entity.PlaylistEntity;
import entity.PlaylistSongEntity;
import events.PlayListSavedEvent;
import files.FileExtensions;
import app.gallery.action.DialogHelpers;
import app.gallery.action.TimeHelpers;
import listeners.ActionCallback;
import app.music.model.Song;
import format.NumberPadder;
import app.util.MiscHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers for song actions; each takes the calling activity for database access, dialogs
 * and UI-thread work.
 */
public class SongActions {
    /**
     * Adds a song to the user's favourites list.
     * Checks for duplicates before adding.
     * @param song The song to add
     * @param activity The activity context
     */
    public static void addToFavourites(Song song, AppCompatActivity activity) {
        // Holds at most one title, since only the one song is checked.
        ArrayList<String> duplicates = new ArrayList<>();
        // Check if song already exists in favorites
        List<FavoriteSongEntity> existing = AppDatabase
                .getInstance(activity)
                .getMusicDao()
                .findFavorites(song.songId, song.path);
        // A null result from the DAO is treated the same as no match.
        if (existing != null && existing.size() > 0) {
            duplicates.add(song.title);
        }
        // The dialog is posted to the UI thread because this method may run off it; the insert in
        // the other branch runs on whatever thread the caller uses.
        if (duplicates.size() > 0) {
            // Show duplicate dialog if song already exists
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    (new DuplicateSongDialog(activity, duplicates, new DuplicateSongListener(duplicates, song, activity))).show();
                }
            });
        } else {
            // Add new favorite song to database
            AppDatabase.getInstance(activity).getMusicDao().insertFavorite(new FavoriteSongEntity("Fav", song.path, song.albumId, song.songId));
        }
    }

    /**
     * Adds a song to a specific playlist.
     * Checks for duplicates before adding.
     * @param playlist The target playlist
     * @param song The song to add
     * @param activity The activity context
     */
    public static void addToPlaylist(PlaylistEntity playlist, Song song, AppCompatActivity activity) {
        // Holds at most one title; only the given song is looked up in the playlist.
        ArrayList<String> duplicates = new ArrayList<>();
        // Check if song already exists in playlist
        List<PlaylistSongEntity> existing = AppDatabase
                .getInstance(activity)
                .getMusicDao()
                .findPlaylistSongs(
                        playlist.id,
                        song.songId,
                        song.path
                );
        // A match on playlist id, song id and path counts as a duplicate.
        if (existing != null && existing.size() > 0) {
            duplicates.add(song.title);
        }
        if (duplicates.size() > 0) {
            // Show duplicate dialog if song already exists in playlist
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    (new DuplicateSongDialog(activity, duplicates, new DuplicateChoiceListener(duplicates, song, activity, playlist))).show();
                }
            });
        } else {
            // Add song to playlist database and notify UI
            AppDatabase.getInstance(activity)
                    .getMusicDao().insertPlaylistSong(new PlaylistSongEntity(playlist.id, playlist.name, song.path, song.albumId, song.songId));
            // The saved event carries a one-element list holding only the song just inserted.
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(song);
            PlayListSavedEvent event = new PlayListSavedEvent(playlist.id, playlist.name, songs);
            // Listeners read saved to tell a completed insert from other playlist events.
            event.saved = true;
            BusManager.getInstance().post(event);
        }
    }

    /**
     * Shows a bottom sheet dialog with song details.
     * Displays file information like artist, album, duration, path, size, etc.
     * @param activity The activity context
     * @param song The song to show details for
     */
    public static void showDetails(AppCompatActivity activity, Song song) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_details);
        dialog.setCanceledOnTouchOutside(true);
        // A color value of 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.CENTER);

        // When the path does not exist, title, path, format, size, date and duration stay as laid
        // out; only artist and album are filled.
        File file = new File(song.path);

        // Initialize UI views
        final LinearLayout album = (LinearLayout) dialog.findViewById(R.id.li_album);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_format = (TextView) dialog.findViewById(R.id.txt_format);
        TextView txt_time = (TextView) dialog.findViewById(R.id.txt_time);
        TextView txt_resolution = (TextView) dialog.findViewById(R.id.txt_resolution);
        TextView txt_file_size = (TextView) dialog.findViewById(R.id.txt_file_size);
        TextView txt_duration = (TextView) dialog.findViewById(R.id.txt_duration);
        TextView txt_path = (TextView) dialog.findViewById(R.id.txt_path);
        TextView txt_album = (TextView) dialog.findViewById(R.id.txt_album);
        TextView txt_artist = (TextView) dialog.findViewById(R.id.txt_artist);
        LinearLayout duration = (LinearLayout) dialog.findViewById(R.id.lout_duration);
        LinearLayout resolution_lout = (LinearLayout) dialog.findViewById(R.id.lout_resolution);
        LinearLayout artist = (LinearLayout) dialog.findViewById(R.id.li_artist);
        // Artist, album and duration rows are forced visible and resolution hidden, since an audio
        // file has no resolution.
        artist.setVisibility(View.VISIBLE);
        album.setVisibility(View.VISIBLE);
        resolution_lout.setVisibility(View.GONE);
        duration.setVisibility(View.VISIBLE);

        TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_ok);
        txt_artist.setText(song.artist);
        txt_album.setText(song.album);

        if (file.exists()) {
            // Set basic file information
            txt_title.setText(file.getName());
            txt_path.setText(file.getPath());

            String format = FileExtensions.getMimeType(file.getPath());
            txt_format.setText(format);
            txt_file_size.setText(Formatter.formatShortFileSize(activity, file.length()));
            // The pattern comes from a string resource, so it follows the device locale's
            // resources.
            String modifiedDate = MiscHelpers.formatModifiedDate(
                    file,
                    new SimpleDateFormat(activity.getResources().getString(R.string.key_date_formate7)));

            // Format duration time string
            int duration_Time = (int) Long.parseLong(song.duration);
            // Example: 3723000 ms gives 1 hour, 2 minutes, and a seconds total of 3723.
            long hours = TimeUnit.MILLISECONDS.toHours((long) duration_Time);
            long minutes = TimeUnit.MILLISECONDS.toMinutes((long) duration_Time) - TimeUnit.HOURS.toMinutes(hours);
            long secconde = TimeUnit.MILLISECONDS.toSeconds((long) duration_Time);
            // Reduces the seconds total to the part left over within the current minute, 3 in the
            // example.
            long seconde = TimeHelpers.remainingSeconds(
                    TimeUnit.MILLISECONDS,
                    (long) duration_Time,
                    TimeUnit.MINUTES,
                    secconde);
            final String minute;
            final String hour;
            final String second;
            // Each field under 10 gets a leading zero, so 1 h 2 m 3 s becomes parts "01", "02",
            // "03".
            if (minutes < (long) 10) {
                minute = NumberPadder.pad("0", minutes);
            } else {
                minute = String.valueOf(minutes);
            }

            if (seconde < (long) 10) {
                second = NumberPadder.pad("0", seconde);
            } else {
                second = String.valueOf(seconde);
            }

            if (hours < (long) 10) {
                hour = NumberPadder.pad("0", hours);
            } else {
                hour = String.valueOf(hours);
            }

            StringBuilder builder;
            // Under an hour the text is minutes:seconds such as "02:03"; otherwise hours lead, as
            // "01:02:03".
            if (hours == (long) 0) {
                builder = new StringBuilder(minute);
            } else {
                builder = new StringBuilder(hour);
                builder.append(activity.getString(R.string.two_dot));
                builder.append(minute);
            }

            builder.append(activity.getString(R.string.two_dot));
            builder.append(second);
            txt_duration.setText(builder.toString());
            txt_time.setText(modifiedDate);

            // Hide duration and resolution for directories
            if (file.isDirectory()) {
                resolution_lout.setVisibility(View.GONE);
                duration.setVisibility(View.GONE);
            }
        }

        // Set up OK button click listener
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a confirmation dialog for deleting songs.
     * Handles the deletion process with progress indication.
     * @param activity The activity context
     * @param items List of songs to delete
     * @param callback Callback invoked when the deletion is confirmed
     */
    public static void showDeleteDialog(AppCompatActivity activity, ArrayList<Song> items, ActionCallback callback) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.WideDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.setCanceledOnTouchOutside(true);

        // Set up cancel button
        View cancelBtn = DialogHelpers.showDialogAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, Gravity.CENTER, R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Set up delete confirmation button
        View mDelete = dialog.findViewById(R.id.btn_ok);
        // The list given here is later cleared by ClearListRunnable, so callers must not rely on
        // it after deletion.
        mDelete.setOnClickListener(new DeleteConfirmListener(dialog, callback, items, activity));
    }
}
