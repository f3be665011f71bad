/*
 * Shared Runnable that, when run, reopens the static click gate in DebouncedClickListener.
 */
package app.click;

public final class ClickReenabler implements Runnable {
        public static final ClickReenabler INSTANCE = new ClickReenabler();

        @Override
        public final void run() {
            DebouncedClickListener.clickEnabled = true;
        }
    }
