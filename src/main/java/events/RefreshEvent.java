package events;

/**
 * Asks the music lists to refresh; with clearSelection set they drop their selection.
 */
public class RefreshEvent {
    public boolean clearSelection;

    public RefreshEvent(boolean clearSelection) {
        // With false, the lists refresh and keep their selection.
        this.clearSelection = clearSelection;
    }
}
