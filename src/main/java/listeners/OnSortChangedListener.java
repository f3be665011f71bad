package listeners;

/**
 * Told by the music sort dialog which row was picked, after the new sort code has been stored.
 */
public interface OnSortChangedListener {

    /**
     * Called with the position of the picked row in the dialog.
     */
    void onSortChanged(int position);
}
