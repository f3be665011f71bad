package app.core;

/**
 * Start-up flags; the splash screen reads them so that the shared classes are set up before the
 * first screen needs them. Nothing sets a flag.
 */
public class StartupFlags {
    /**
     * Static int that starts at 0, so every flag reads as unset.
     */
    public static int flags;
}
