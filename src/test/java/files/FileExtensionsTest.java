/*
 * Checks extension, base name, MIME type and size formatting on a few names, including names
 * without an extension.
 */
package files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Extensions, base names and MIME types of a few names, one without an extension.
 */
@RunWith(RobolectricTestRunner.class)
public class FileExtensionsTest {

    @Test
    public void namesWithAndWithoutExtension() {
        // The dot in the folder "my.trip" is not taken as an extension, and the case of the
        // extension is kept.
        assertEquals("JPG", FileExtensions.getExtension("/storage/DCIM/my.trip/photo.JPG"));
        assertEquals("", FileExtensions.getExtension("/storage/my.docs/README"));
        // Only the last extension is removed.
        assertEquals("archive.tar", FileExtensions.removeExtension("archive.tar.gz"));
        assertEquals("README", FileExtensions.removeExtension("README"));

        // The upper-case "JPG" still maps to image/jpeg.
        assertEquals("image/jpeg", FileExtensions.getMimeType("/storage/DCIM/photo.JPG"));
        assertEquals("application/vnd.android.package-archive", FileExtensions.getFileType("/storage/app.apk"));
        assertNull(FileExtensions.getMimeType("/storage/my.docs/README"));
        // 1536 / 1024 = 1.5.
        assertEquals("1.5 KB", FileExtensions.formatSize(1536));
    }
}
