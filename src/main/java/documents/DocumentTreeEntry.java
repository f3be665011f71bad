package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * An entry of a granted document tree, worked through androidx DocumentFile; context and uri are
 * kept for the callers that query the provider themselves (see DocumentUtils).
 */
public class DocumentTreeEntry extends DocumentEntry {

    public final Context context;
    public final Uri uri;
    public final DocumentFile document;

    /**
     * The root of the tree that uri belongs to (a tree URI, or a document URI built on it).
     */
    public DocumentTreeEntry(DocumentEntry parent, Context context, Uri uri) {
        this(parent, context, DocumentFile.fromTreeUri(context, uri));
    }

    private DocumentTreeEntry(DocumentEntry parent, Context context, DocumentFile document) {
        super(parent);
        this.context = context;
        this.document = document;
        this.uri = document.getUri();
    }

    @Override
    public String getName() {
        return document.getName();
    }

    @Override
    public DocumentEntry[] listFiles() {
        DocumentFile[] children = document.listFiles();
        DocumentEntry[] entries = new DocumentEntry[children.length];
        for (int i = 0; i < children.length; i++) {
            entries[i] = new DocumentTreeEntry(this, context, children[i]);
        }
        return entries;
    }

    @Override
    public DocumentEntry createFile(String mimeType, String displayName) {
        DocumentFile created = document.createFile(mimeType, displayName);
        return created == null ? null : new DocumentTreeEntry(this, context, created);
    }
}
