package documents;

/**
 * A document of the storage access framework (a file or folder the user granted through a
 * document tree), the shape androidx DocumentFile gives it.
 */
public abstract class DocumentEntry {

    /** The folder this entry was listed from or created in; null for the root of a tree. */
    public final DocumentEntry parent;

    protected DocumentEntry(DocumentEntry parent) {
        this.parent = parent;
    }

    /** The display name, or null when the provider does not give one. */
    public abstract String getName();

    /** The entries of this folder; empty for a file or when the folder cannot be read. */
    public abstract DocumentEntry[] listFiles();

    /** Creates a file in this folder; null when the provider refuses. */
    public abstract DocumentEntry createFile(String mimeType, String displayName);
}
