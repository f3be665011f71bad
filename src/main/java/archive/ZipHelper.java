package archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes ZIP archives with java.util.zip. The password argument the callers pass is always empty or unused:
 * archives are written without encryption.
 */
public final class ZipHelper {

    private ZipHelper() {
    }

    /**
     * Zips source into the archive at zipPath: a folder's contents go in under their paths relative to the
     * folder, a single file under its name. Returns false when the archive could not be written.
     */
    public static boolean zip(String source, String zipPath, String password) {
        File root = new File(source);
        // The try closes the stream before the catch runs, so the partial archive can be deleted
        // there.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            if (root.isDirectory()) {
                // Empty prefix: the folder's own name is not part of the entry names, e.g.
                // dir/a/b.txt goes in as a/b.txt.
                addChildren(out, root, "");
            } else {
                addFile(out, root, root.getName());
            }
            return true;
        } catch (IOException e) {
            // Removes the partly written archive so no broken zip stays behind.
            new File(zipPath).delete();
            return false;
        }
    }

    private static void addChildren(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        // listFiles gives null for a folder that cannot be listed; its contents are then left out
        // without an error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A name ending in "/" marks a folder entry, which also keeps empty folders in the
                // archive.
                out.putNextEntry(new ZipEntry(prefix + child.getName() + "/"));
                out.closeEntry();
                addChildren(out, child, prefix + child.getName() + "/");
            } else {
                addFile(out, child, prefix + child.getName());
            }
        }
    }

    private static void addFile(ZipOutputStream out, File file, String name) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
