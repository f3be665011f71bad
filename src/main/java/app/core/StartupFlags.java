package app.core;

/**
 * Start-up state read by the splash screen when it first touches the shared classes; no flag is
 * set before then.
 */
public class StartupFlags {
    public static int flags;
}
