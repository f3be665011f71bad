package app.playlist.ui;

import android.view.View;

import com.mirorel.myfileassistant.music.dialogs.MoreOptionsDialog1;

import java.util.ArrayList;

import events.PlayListActionEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Click listener that posts a playlist action event (type 2)
 * for all songs of the dialog
 */
public class MoreOptions1QueueLastListener implements View.OnClickListener {
    public final MoreOptionsDialog1 dialog;

    public MoreOptions1QueueLastListener(MoreOptionsDialog1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            // Send action event for all songs (type = 2)
            PlayListActionEvent event = new PlayListActionEvent(0, new ArrayList<>(dialog.songs));
            // Action 2 marks all songs of the dialog for queueing last.
            event.action = 2;
            EventBus.getDefault().post(event);
            dialog.dismiss();
        }
    }
}
