package archive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks ZIP archives with java.util.zip, for the archive list and the archive viewer.
 */
public final class ZipExtractor {

    private ZipExtractor() {
    }

    /**
     * Writes every entry of the archive at zipPath under target, keeping the folders of the archive.
     * Entries whose path would lead outside target are skipped. Returns false when the archive could
     * not be read or a file not written.
     */
    public static boolean extract(String zipPath, File target) {
        // The try closes the ZipFile on every path, including a failed entry; files written before
        // a failure stay on disk.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            target.mkdirs();
            // The trailing separator keeps a sibling folder such as target-old, whose path starts
            // with the same text, from passing the prefix check.
            String root = target.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(target, entry.getName());
                // The canonical path resolves ".." parts, so an entry like "../x" lands outside
                // root and is skipped.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An archive may hold a file without an entry for its folder, so each file creates
                // its parent folders first.
                file.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            // Skipped entries still count as success.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
