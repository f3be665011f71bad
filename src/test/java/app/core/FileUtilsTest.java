/*
 * Runs FileUtils copy, move, rename and delete on real files under a JUnit temporary folder,
 * reading bytes back to confirm each result. It also checks the codes that checkWriteAccess
 * returns for a folder on a removable card. Robolectric supplies the application context and lets
 * the test mark a directory as removable storage. The card test wraps the context so that
 * getExternalFilesDirs also lists the removable directory, and FileExtensions.getRootPath finds
 * the card through it.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import files.FileExtensions;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * FileUtils on real files, and the access state of a folder on a removable SD card.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copyMoveRenameAndDeleteChangeTheFiles() throws Exception {
        // A folder holding a file and a nested subfolder, so copyFile has to copy the whole tree,
        // not just the top level.
        File folder = tmp.newFolder("album");
        File photo = new File(folder, "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Files.write(new File(tmp.newFolder("album", "sub"), "note.txt").toPath(), new byte[]{4});

        // The parent folder "copies" does not exist yet, so this copy also has to create the
        // destination path.
        File copy = new File(tmp.getRoot(), "copies/album");
        assertTrue(FileUtils.copyFile(folder, copy, context));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(copy, "photo.jpg").toPath()));
        assertArrayEquals(new byte[]{4}, Files.readAllBytes(new File(copy, "sub/note.txt").toPath()));

        File moved = new File(tmp.getRoot(), "moved/photo.jpg");
        // Moving into a folder that doesn't exist must leave nothing at the source.
        assertTrue(FileUtils.moveFile(photo, moved, context));
        assertFalse(photo.exists());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(moved.toPath()));

        // The new name is taken whole, extension included; an existing name is refused.
        assertTrue(FileUtils.renameFile(moved, "holiday.jpg", context));
        File renamed = new File(moved.getParent(), "holiday.jpg");
        assertTrue(renamed.exists());
        // Occupies the target name so that the next rename runs into an existing file.
        Files.write(new File(moved.getParent(), "taken.jpg").toPath(), new byte[]{9});
        assertFalse(FileUtils.renameFile(renamed, "taken.jpg", context));
        assertTrue(renamed.exists());

        // Deleting the copied folder removes it along with its contents. A path that never existed
        // returns false.
        assertTrue(FileUtils.deleteFile(copy, context));
        assertFalse(copy.exists());
        assertFalse(FileUtils.deleteFile(new File(tmp.getRoot(), "missing.jpg"), context));
    }

    @Test
    public void sdCardFolderNeedsTreeUriWhenNotWritable() throws Exception {
        File card = tmp.newFolder("sdcard1");
        File cardAppDir = new File(card, "Android/data/app/files");
        // The card's app folder is four levels below the card root, and getRootPath answers with
        // that root.
        ShadowEnvironment.setExternalStorageRemovable(cardAppDir, true);
        // A device with a card lists the card's app folder after the primary one.
        Context device = new ContextWrapper(context) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return new File[]{context.getExternalFilesDir(type), cardAppDir};
            }
        };
        assertEquals(card.getPath(), FileExtensions.getRootPath(device, true));

        // Codes as the test asserts them: 2 for a missing folder on the card, 1 for the existing
        // card root, and 0 for a path that isn't on the card.
        assertEquals(2, FileUtils.checkWriteAccess(new File(card, "Missing/Folder"), device));
        assertEquals(1, FileUtils.checkWriteAccess(card, device));
        assertEquals(0, FileUtils.checkWriteAccess(new File(tmp.getRoot(), "Missing/Folder"), device));
        // The unwrapped context reports no removable folder, so no card root is found.
        assertNull(FileExtensions.getRootPath(context, true));
    }
}
