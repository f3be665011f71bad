package files;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File name and storage path helpers: extensions, MIME types and the storage roots.
 */
public final class FileExtensions {

    /** The text after the last dot of the name (or of the last path part), without the dot; "" when there is none. */
    public static String getExtension(String name) {
        // Taking the name first keeps a dot in a folder from counting, e.g. "a.b/c" gives "".
        String fileName = new File(name).getName();
        int dot = fileName.lastIndexOf('.');
        // "archive.tar.gz" gives "gz", and a trailing dot as in "x." gives "".
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** The name without its last dot and extension; a name with no dot comes back whole. */
    public static String removeExtension(String name) {
        int dot = name.lastIndexOf('.');
        // dot <= 0 keeps a leading-dot name such as ".nomedia" whole.
        return dot <= 0 ? name : name.substring(0, dot);
    }

    /**
     * The MIME type for the path's extension, e.g. "image/jpeg"; the platform map first, then the
     * JDK's table and a few types neither knows. Null when the type is unknown.
     */
    public static String getMimeType(String path) {
        // Locale.ROOT keeps the lowering stable, so "JPG" becomes "jpg" whatever the device
        // locale.
        String extension = getExtension(path).toLowerCase(Locale.ROOT);
        if (extension.isEmpty()) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            // The name "file." plus the extension gives URLConnection only the extension to look
            // up.
            type = URLConnection.guessContentTypeFromName("file." + extension);
        }
        if (type == null) {
            switch (extension) {
                case "apk": return "application/vnd.android.package-archive";
                case "mkv": return "video/x-matroska";
                case "3gp": return "video/3gpp";
                default: return null;
            }
        }
        return type;
    }

    /** The type the lists store and compare with the type_formate_* strings: the MIME type. */
    public static String getFileType(String path) {
        return getMimeType(path);
    }

    /**
     * The root of the removable SD card when sd is true (null when none is in), else the root of
     * the primary shared storage.
     */
    public static String getRootPath(Context context, boolean sd) {
        if (!sd) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        for (File dir : context.getExternalFilesDirs(null)) {
            try {
                // Entries can be null for a volume that is not available, and those are skipped.
                if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                    String path = dir.getPath();
                    int appDir = path.indexOf("/Android/data");
                    // This cuts off the app's own folder, e.g.
                    // "/storage/XXXX-XXXX/Android/data/pkg/files" gives "/storage/XXXX-XXXX".
                    return appDir > 0 ? path.substring(0, appDir) : path;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** True while the primary shared storage is mounted. */
    public static boolean isStorageMounted(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A size in bytes as text with a 1024 step, e.g. 1536 gives "1.5 KB". */
    public static String formatSize(long size) {
        // Zero and negative sizes both give "0 B", which also keeps log10 away from 0 and below.
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Math.min caps the unit at TB. For 1536, log base 1024 is about 1.06, so the unit is 1
        // (KB).
        int unit = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // At most one decimal, with grouping in the default locale's symbols, e.g. 1048576000
        // gives "1,000 MB".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, unit)) + " " + units[unit];
    }
}
