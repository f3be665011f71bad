package app.ads;

import android.app.Application;

/**
 * Stand-in for the app-open ad manager (an ad service, not rebuilt): it keeps the last state the
 * screens set and never shows an ad.
 */
public class AppManager {
    /**
     * Static, so one value is shared by every instance and every screen.
     */
    public static String lastState;
    public final Application application;

    public AppManager(Application application) {
        this.application = application;
    }
}
