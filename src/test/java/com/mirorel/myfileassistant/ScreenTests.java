package com.mirorel.myfileassistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowPopupMenu;

import app.click.DebouncedClickListener;
import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * What the screen tests do as the user: tap, long-press rows, pick menu items, and wait for the
 * screens' worker threads.
 */
public final class ScreenTests {
    private ScreenTests() {
    }

    /**
     * Opens the tap gates of the bound views (ButterKnife's and the app's debouncing listeners
     * share one static gate each, shut by a tap until the main looper has run): Robolectric drops
     * the looper's queue between tests, so a test that ended right after a tap left them shut.
     */
    public static void openTapGates() {
        // This static gate belongs to the app's listener, and the next one belongs to ButterKnife.
        DebouncedClickListener.clickEnabled = true;
        try {
            // The field is private, so it is reached by reflection. If it is renamed, every test
            // fails here with an AssertionError.
            java.lang.reflect.Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (worker threads post their results). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds of 10 ms, about 10 s, before failing. The sleep lets worker threads
        // post their results.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        // A last idle runs a result posted after the final check, before asserting.
        idle();
        assertTrue(condition.call());
    }

    /** A tap; the bound views ignore a second tap until the looper has run. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Lays the list out and returns the view of a row. */
    public static View row(RecyclerView list, int position) {
        // The list is 4000 pixels tall so that later rows get laid out.
        // findViewHolderForAdapterPosition is null for rows that aren't laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void longPress(RecyclerView list, int position) {
        row(list, position).performLongClick();
        idle();
    }

    /** Picks an item of the popup menu shown last. */
    public static void chooseMenuItem(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // This calls the listener directly and does nothing with the popup itself. It fails if no
        // popup was created or it has no listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    public static File write(File file, int size, long time) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // The modification time is set so that tests can sort and filter files by date. The
        // contents are size zero bytes.
        file.setLastModified(time);
        return file;
    }
}
