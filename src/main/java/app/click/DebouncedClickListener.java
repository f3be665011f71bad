/*
 * Base click listener that passes one click on to onValidClick and drops further clicks until the
 * main looper runs the queued ClickReenabler.
 */
package app.click;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncedClickListener implements android.view.View.OnClickListener {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so every subclass instance shares one gate: a click on any debounced view blocks the
     * others too.
     */
    public static boolean clickEnabled = true;

    // Further clicks are ignored until the main looper has run ClickReenabler.
    @Override
    public final void onClick(View view) {
        if (clickEnabled) {
            // The gate is closed and the re-enable is queued before onValidClick runs, so on the
            // main thread it cannot reopen until this click's handling has returned.
            clickEnabled = false;
            mainHandler.post(ClickReenabler.INSTANCE);
            onValidClick(view);
        }
    }

    public abstract void onValidClick(View view);

}
