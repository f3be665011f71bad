package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.AllDocumentFragment;

import ad.b_2;

/**
 * Error consumer that ignores the throwable. It reads only a static field.
 */
public final class AllDocErrorConsumerB implements b_2 {
    public static final AllDocErrorConsumerB instance = new AllDocErrorConsumerB();

    @Override
    public final void e(Object obj) {
        Throwable throwable = (Throwable) obj;
        int i = AllDocumentFragment.ZERO;
    }
}
