package listeners;

/**
 * Asked by a full-screen page to move the pager on from the page at the given position.
 */
public interface PageListener {
    /**
     * position is the page that asks, so the receiver moves on from it.
     */
    void onNextPage(int position);

    void onPreviousPage(int position);
}
