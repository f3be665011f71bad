package listeners;

/**
 * The screen that holds the document tabs. A tab keeps it to call back into the screen's
 * selection toolbar, which it reaches by casting to DocumentActivity.
 */
public interface DocumentHost {
}
