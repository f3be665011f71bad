/*
 * Starts the delete chain when the confirm button is tapped. It closes the dialog, runs the
 * caller's callback, and announces the songs on the default EventBus. Half a second later it hands
 * off to DeleteProgressRunnable. The fields are public because DeleteProgressRunnable reads
 * activity and songs straight from this listener.
 */
package app.music;

import android.os.Handler;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;
import org.greenrobot.eventbus.EventBus;
import events.SongsDeletedEvent;
import listeners.ActionCallback;

import java.util.ArrayList;

// Listener for delete confirmation button in delete dialog
public class DeleteConfirmListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ActionCallback callback;
    public final ArrayList songs;
    // Reference to activity for UI updates
    public final AppCompatActivity activity;

    public DeleteConfirmListener(BottomSheetDialog dialog, ActionCallback callback, ArrayList songs, AppCompatActivity activity) {
        this.dialog = dialog;
        this.callback = callback;
        this.songs = songs;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The callback and the SongsDeletedEvent both fire before any file is touched, since
        // deletion only begins in the delayed runnable.
        callback.onComplete();
        // Broadcast event for deleted songs
        EventBus.getDefault().post(new SongsDeletedEvent(songs));
        // Initialize delete progress
        new Handler().postDelayed(new DeleteProgressRunnable(this), 500L);
    }
}
