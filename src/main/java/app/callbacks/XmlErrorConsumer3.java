package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.XmlFragment;

import ad.b_2;

/**
 * Error consumer that ignores the throwable. It reads only a static field.
 */
public final class XmlErrorConsumer3 implements b_2 {
    public static final XmlErrorConsumer3 instance = new XmlErrorConsumer3();

    @Override
    public final void e(Object obj) {
        Throwable throwable = (Throwable) obj;
        int zero = XmlFragment.ZERO;
    }
}
