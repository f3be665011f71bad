package model;

/**
 * One document in the document lists (pdf, word, excel, ppt, xml, text and all documents).
 */
public class FileItem {
    public String path;
    public String name;
    public long size;
    public long dateModified;
    /** The file's type (MIME type or type key); null shows the generic icon. */
    public String mimeType;
    public boolean isDirectory;
    public boolean favourite;
    /**
     * Kept apart from selectionMode, which only decides whether the checkbox shows.
     */
    public boolean selected;
    /** Whether the row shows its checkbox, i.e. the list is in selection mode. */
    public boolean selectionMode;
}
