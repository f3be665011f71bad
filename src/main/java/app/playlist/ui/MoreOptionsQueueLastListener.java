package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog;

import java.util.ArrayList;

import events.PlayListActionEvent;
import org.greenrobot.eventbus.EventBus;
import app.music.model.Song;

/**
 * Click listener that posts a playlist action event (type 2)
 * for the dialog's song
 */
public class MoreOptionsQueueLastListener implements View.OnClickListener {
    public final MoreOptionsDialog dialog;

    public MoreOptionsQueueLastListener(MoreOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The listener is only checked here, not called; the action goes out on the message bus.
        if (dialog.listener != null) {
            // Add song to list for bus event
            ArrayList<Song> songs = new ArrayList<>();
            songs.add(dialog.song);

            // Send action event (type = 2)
            PlayListActionEvent event = new PlayListActionEvent(0, songs);
            // Action 2 marks this list of one song for queueing last.
            event.action = 2;
            EventBus.getDefault().post(event);
            dialog.dismiss();
        }
    }
}
