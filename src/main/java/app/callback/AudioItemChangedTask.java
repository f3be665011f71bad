/*
 * Runnable that tells the audio list adapter one row has changed, so only that row is redrawn
 * rather than the whole list.
 */
package app.callback;

import androidx.recyclerview.widget.RecyclerView;

import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class AudioItemChangedTask implements Runnable {
    public final AudioActivity activity;
    public final int position;

    public AudioItemChangedTask(AudioActivity audioActivity, int i) {
        this.activity = audioActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        AudioActivity audioActivity = this.activity;
        int position = this.position;
        RecyclerView.Adapter<?> adapter = audioActivity.adapter;
        if (adapter != null) {
            // A range of length 1 starting at position refreshes exactly one item; nothing happens
            // while the adapter is still null.
            adapter.notifyItemRangeChanged(position, 1);
        }
    }
}
