/*
 * TimerTask that, on each run on its Timer's thread, posts an empty message with code 100 to
 * HomeFragment2's updateHandler.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.HomeFragment2;

import java.util.TimerTask;

public class HomeRefreshTimerTask extends TimerTask {
    public final HomeFragment2 fragment;

    public HomeRefreshTimerTask(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        this.fragment.updateHandler.sendEmptyMessage(100);
    }
}
