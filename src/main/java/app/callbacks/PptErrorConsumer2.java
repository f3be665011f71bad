/*
 * Singleton error callback for the presentation screen that casts its argument to Throwable, reads
 * PptFragment.ZERO, and does nothing more.
 */
package app.callbacks;

import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.PptFragment;

public final class PptErrorConsumer2 implements ResultCallback {
    public static final PptErrorConsumer2 INSTANCE = new PptErrorConsumer2();

    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = PptFragment.ZERO;
    }
}
