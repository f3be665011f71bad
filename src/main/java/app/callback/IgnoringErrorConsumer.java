package app.callback;

public final class IgnoringErrorConsumer implements ad.b_2 {
    public static final IgnoringErrorConsumer INSTANCE = new IgnoringErrorConsumer();

    // errors are ignored
    @Override
    public final void e(Object obj) {
        // The argument is only cast; nothing is logged or rethrown.
        Throwable t = (Throwable) obj;
    }
}
