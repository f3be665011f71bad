package app.listeners;

/**
 * Callback that asks a screen to refresh itself (leave selection mode, reload its list).
 */
public interface RefreshCallback {

    /**
     * Called when the screen should refresh.
     */
    void onRefresh();
}
