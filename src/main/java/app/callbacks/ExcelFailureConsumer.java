package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

/**
 * Shared consumer that ignores failures.
 */
public final class ExcelFailureConsumer implements ad.b_2 {
    public static final ExcelFailureConsumer instance = new ExcelFailureConsumer();

    @Override
    public final void e(Object obj) {
        // Reads a static value only. The error is dropped.
        int i = ExcelFragment.ZERO;
    }
}
