package callbacks;

/**
 * Receives the new name entered in a rename sheet.
 */
public interface RenameCallback {

    /**
     * Called with the new name, already trimmed.
     */
    void onRenamed(String name);
}
