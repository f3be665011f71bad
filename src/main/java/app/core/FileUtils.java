package app.core;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import files.FileExtensions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations for the storage screens. Plain java.io is tried first; on the removable SD card,
 * where the app may not write directly, the change goes through the tree URI the user granted
 * (saved by PreferenceStore.saveSdCardTreeUri).
 */
public class FileUtils {

    /**
     * Returns 2 when the file lies on the SD card, cannot be written directly and no tree URI with
     * write access has been granted; 1 when it can be written; 0 when it is elsewhere and not
     * writable.
     */
    public static int checkWriteAccess(File file, Context context) {
        // When a probe file can be made, direct java.io writes work, wherever the file is.
        if (isWritable(file)) {
            return 1;
        }
        if (!isOnSdCard(file, context)) {
            return 0;
        }
        // On the SD card a granted tree with write access counts as writable; 2 tells the caller
        // to ask for one.
        return getTree(context) != null ? 1 : 2;
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns false when nothing was there or
     * the delete failed.
     */
    public static boolean deleteFile(File file, Context context) {
        if (file == null || !file.exists()) {
            return false;
        }
        // Children are deleted before their folder, because java.io cannot delete a folder that is
        // not empty.
        deleteRecursive(file);
        // Whatever java.io left behind is retried through the granted SD card tree.
        if (file.exists()) {
            DocumentFile document = getDocumentFile(file, false, context);
            if (document != null) {
                document.delete();
            }
        }
        // Success is judged by the path being gone, not by what the delete calls return.
        return !file.exists();
    }

    /**
     * Copies a file, or a folder with its contents, to target (the full new path). Missing parent
     * folders are created.
     */
    public static boolean copyFile(File source, File target, Context context) {
        if (source.isDirectory()) {
            if (!makeFolder(target, context)) {
                return false;
            }
            // &= does not short-circuit, so after one failure the remaining children are still
            // copied, but the result stays false.
            boolean copied = true;
            // listFiles gives null when the folder cannot be read; then the empty target folder
            // counts as copied.
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copied &= copyFile(child, new File(target, child.getName()), context);
                }
            }
            return copied;
        }
        // out is closed in finally, not in the try header, because openOutput may return null.
        OutputStream out = null;
        try (InputStream in = new FileInputStream(source)) {
            out = openOutput(target, context);
            // Null means neither java.io nor the granted tree could open the target.
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Stops at the end of the stream, where read returns -1.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Moves source to target (the full new path): a rename when both are on one volume, else a
     * copy followed by deleting the source.
     */
    public static boolean moveFile(File source, File target, Context context) {
        if (!source.exists()) {
            return false;
        }
        // renameTo fails when the target's folder is missing, so the parents are made first.
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // renameTo works only within one volume; across volumes it returns false and the copy runs
        // instead.
        if (source.renameTo(target)) {
            return true;
        }
        // The source is deleted only after the whole copy succeeded; when the copy fails, the
        // source stays.
        return copyFile(source, target, context) && deleteFile(source, context);
    }

    /**
     * Renames the file in its own folder to newName, which is the whole new name (the caller adds
     * the extension). Fails when a file of that name exists.
     */
    public static boolean renameFile(File file, String newName, Context context) {
        File target = new File(file.getParent(), newName);
        // An existing target makes the rename fail rather than overwrite it.
        if (!file.exists() || target.exists()) {
            return false;
        }
        if (file.renameTo(target)) {
            return true;
        }
        // For the SD card, the document found through the granted tree is renamed instead.
        DocumentFile document = getDocumentFile(file, false, context);
        return document != null && document.renameTo(newName);
    }

    /**
     * Delete failures are ignored here; deleteFile checks whether the path is gone.
     */
    private static void deleteRecursive(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    private static boolean makeFolder(File folder, Context context) {
        // A folder that already exists counts as success.
        if (folder.isDirectory() || folder.mkdirs()) {
            return true;
        }
        // With folder set to true, every missing part, the last one too, is made as a directory.
        DocumentFile document = getDocumentFile(folder, true, context);
        return document != null && document.isDirectory();
    }

    private static OutputStream openOutput(File target, Context context) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            // Creates or truncates the target. When direct writing is not allowed it throws
            // FileNotFoundException, an IOException, and the tree is tried.
            return new FileOutputStream(target);
        } catch (IOException e) {
            DocumentFile document = getDocumentFile(target, false, context);
            // A document made through the tree is opened by its content URI.
            return document == null ? null : context.getContentResolver().openOutputStream(document.getUri());
        }
    }

    /** A folder is writable when a probe file can be made in it; a file when its folder is. */
    private static boolean isWritable(File file) {
        File folder = file.isDirectory() ? file : file.getParentFile();
        if (folder == null || !folder.isDirectory()) {
            return false;
        }
        // nanoTime makes a name unlikely to clash; if it does clash, createNewFile returns false
        // and the folder is read as not writable.
        File probe = new File(folder, ".probe" + System.nanoTime());
        try {
            if (probe.createNewFile()) {
                probe.delete();
                return true;
            }
        } catch (IOException ignored) {
        }
        return false;
    }

    private static boolean isOnSdCard(File file, Context context) {
        String sdRoot = FileExtensions.getRootPath(context, true);
        // A null or empty root means no file counts as being on the SD card.
        return sdRoot != null && !sdRoot.isEmpty() && file.getPath().startsWith(sdRoot);
    }

    /** The granted SD card tree, or null when no tree URI with write access is held. */
    private static DocumentFile getTree(Context context) {
        String treeUri = PreferenceStore.getSdCardTreeUri(context);
        if (treeUri == null || treeUri.isEmpty()) {
            return null;
        }
        // The saved URI is not enough on its own: the grant must still be held and must allow
        // writing, since the user can revoke it.
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isWritePermission() && permission.getUri().toString().equals(treeUri)) {
                return DocumentFile.fromTreeUri(context, Uri.parse(treeUri));
            }
        }
        return null;
    }

    /**
     * Walks the granted tree down to the file's document, making the missing folders on the way;
     * a missing last part is made as a folder when folder is true. Null when the file is not on
     * the SD card or no tree is granted.
     */
    private static DocumentFile getDocumentFile(File file, boolean folder, Context context) {
        DocumentFile document = isOnSdCard(file, context) ? getTree(context) : null;
        if (document == null) {
            return null;
        }
        // The path below the SD root, split into names. Example: root /storage/sd and
        // /storage/sd/a/b.txt give "", "a" and "b.txt"; empty parts are skipped.
        String[] parts = file.getPath().substring(FileExtensions.getRootPath(context, true).length()).split("/");
        // A create that fails leaves document null, which ends the walk and makes the method
        // return null.
        for (int i = 0; i < parts.length && document != null; i++) {
            if (parts[i].isEmpty()) {
                continue;
            }
            DocumentFile next = document.findFile(parts[i]);
            if (next == null) {
                boolean last = i == parts.length - 1;
                // Only the last part can be made as a file; every missing part before it is made
                // as a folder.
                next = last && !folder ? document.createFile("application/octet-stream", parts[i]) : document.createDirectory(parts[i]);
            }
            document = next;
        }
        return document;
    }
}
