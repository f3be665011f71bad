/*
 * Sorts small lists with the app's comparators and checks the order that results. Names compare
 * without regard to case. Sizes sort ascending, and equal sizes keep their earlier order. On-disk
 * sizes put the largest file first and a path that no longer exists last. Songs sort by date
 * added, newest first. Each test builds its own items, so the only shared setup is the temporary
 * folder rule that holds the files for the disk-size test.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import app.callback.FileSizeComparator4;
import app.model.FileItem2;
import app.music.events.SongDateDescComparator;
import app.music.model.Song;
import model.FileItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The name, size and date orders of the lists, with their ties and missing files. */
public class ComparatorsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a FileItem with only a name and a size, the two fields these tests set.
     */
    private static FileItem item(String name, long size) {
        FileItem item = new FileItem();
        item.name = name;
        item.size = size;
        return item;
    }

    @Test
    public void namesIgnoreCaseAndSizesKeepTiesInPlace() {
        // Two items tie on size 5 and two names differ only in case, so each comparator's handling
        // of ties shows in the result.
        List<FileItem> items = new ArrayList<>(Arrays.asList(item("b", 5), item("A", 5), item("a", 1)));
        Collections.sort(items, FileNameOrderComparator.instance);
        // From b, A, a the case-blind sort treats A and a as equal. Collections.sort is stable, so
        // A keeps its place ahead of a, giving A, a, b.
        assertEquals(Arrays.asList("A", "a", "b"), Arrays.asList(items.get(0).name, items.get(1).name, items.get(2).name));
        Collections.sort(items, SizeComparator.INSTANCE);
        // From A(5), a(1), b(5) the smallest, a, goes first. A and b tie at 5 and keep their prior
        // order, giving a, A, b.
        assertEquals(Arrays.asList("a", "A", "b"), Arrays.asList(items.get(0).name, items.get(1).name, items.get(2).name));
    }

    @Test
    public void sizeOnDiskPutsTheLargestFirstAndAMissingFileLast() throws Exception {
        File big = folder.newFile("big");
        // Ten bytes against two for the small file, so the expected order by size is big, small,
        // then the missing path.
        Files.write(big.toPath(), new byte[10]);
        File small = folder.newFile("small");
        Files.write(small.toPath(), new byte[2]);
        List<FileItem2> items = new ArrayList<>();
        // The missing path sits in the middle of the input, so the sort has to move it to the end.
        for (String path : new String[]{small.getPath(), folder.getRoot() + "/gone", big.getPath()}) {
            FileItem2 item = new FileItem2();
            item.path = path;
            items.add(item);
        }
        Collections.sort(items, FileSizeComparator4.INSTANCE);
        assertEquals(big.getPath(), items.get(0).path);
        assertEquals(folder.getRoot() + "/gone", items.get(2).path);
    }

    @Test
    public void songsNewestAddedFirst() {
        Song old = new Song();
        // dateAdded 1 against 2; in a descending order the later value, 2, must come first.
        old.dateAdded = 1;
        Song recent = new Song();
        recent.dateAdded = 2;
        List<Song> songs = new ArrayList<>(Arrays.asList(old, recent));
        Collections.sort(songs, SongDateDescComparator.INSTANCE);
        assertEquals(recent, songs.get(0));
    }
}
