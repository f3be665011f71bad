package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

/**
 * A result callback whose only action is reading ExcelFragment.ZERO. The argument passed to
 * onResult is ignored.
 */
public final class ExcelFailureConsumer implements callback.ResultCallback {
    /**
     * A single shared instance, since the callback holds no state.
     */
    public static final ExcelFailureConsumer instance = new ExcelFailureConsumer();

    @Override
    public final void onResult(Object obj) {
        int i = ExcelFragment.ZERO;
    }
}
