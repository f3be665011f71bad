package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;

import java.util.ArrayList;

import events.PlayListActionEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Click listener that posts a playlist action event (type 1)
 * for all songs of the dialog
 */
public class MoreOptions1QueueNextListener implements View.OnClickListener {
    public final MoreOptionsDialog1 dialog;

    public MoreOptions1QueueNextListener(MoreOptionsDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            // Send action event for all songs (type = 1)
            PlayListActionEvent event = new PlayListActionEvent(0, new ArrayList<>(dialog.songs));
            // Action 1 marks all songs of the dialog for queueing next.
            event.action = 1;
            EventBus.getDefault().post(event);
            dialog.dismiss();
        }
    }
}
