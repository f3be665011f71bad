/*
 * Runs on the UI thread once the delete loop has finished: shows the success toast at once and
 * schedules the list clearing for 200 ms later.
 */
package app.music;

import android.os.Handler;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

// Runnable to handle completion of delete operation
public class DeleteDoneRunnable implements Runnable {
    private final ArrayList removedSongs;
    // Reference to activity for UI updates
    private final AppCompatActivity context;

    @Override
    public final void run() {
        // A Handler built with no arguments binds to the calling thread's looper, here the main
        // one, so ClearListRunnable also runs on the UI thread.
        new Handler().postDelayed(new ClearListRunnable(this.removedSongs), 200);
        Toast.makeText(this.context, this.context.getResources().getString(R.string.delete_sucess_msg), Toast.LENGTH_SHORT).show();
    }

    DeleteDoneRunnable(ArrayList removedSongs, AppCompatActivity context) {
        this.removedSongs = removedSongs;
        this.context = context;
    }
}
