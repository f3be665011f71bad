package listeners;

/**
 * Callback run once an action (a delete, a playlist save) has finished.
 */
public interface ActionCallback {

    /**
     * Called when the action has finished.
     */
    void onComplete();
}
