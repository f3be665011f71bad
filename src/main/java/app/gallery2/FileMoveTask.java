/*
 * Moves each file in SharedFileLists.tempFiles into the destination folder on a worker thread,
 * then hands off to ShowResultTask on the UI thread. Moved targets go into the fragment's files
 * list and paths into selectedPaths, which MoveDoneTask later posts. Directories move under their
 * own name. A regular file whose name is already taken gets a millisecond timestamp inserted
 * before its extension. An exception on one entry is printed and the loop goes on with the next.
 */
package app.gallery2;

import android.app.Activity;

import app.core.FileUtils;
import app.core.SharedFileLists;

import java.io.File;
import java.util.Objects;

public class FileMoveTask implements Runnable {
    public final AlbumsFragment host;
    public final String destination;

    public FileMoveTask(AlbumsFragment f, String str) {
        host = f;
        destination = str;
    }

    @Override
    public final void run() {
        File targetFile;
        AlbumsFragment f = this.host;
        String str = this.destination;
        Objects.requireNonNull(f);
        int i = 0;
        // The static list is read on every pass; MoveStartTask fills it before starting this
        // thread.
        while (i < SharedFileLists.tempFiles.size()) {
            try {
                // A directory goes straight to destination/name, with no check for an existing
                // entry of that name.
                if (new File(SharedFileLists.tempFiles.get(i).getPath()).isDirectory()) {
                    targetFile = new File(new File(str).getPath() + "/" + SharedFileLists.tempFiles.get(i).getName());
                    if (FileUtils.moveFile(SharedFileLists.tempFiles.get(i), targetFile, f.requireContext())) {
                        f.files.add(targetFile);
                        // For a directory the target path is recorded, while both file branches
                        // below record the source path.
                        f.selectedPaths.add(targetFile.getPath());
                    }
                } else {
                    targetFile = new File(new File(str).getPath() + "/" + SharedFileLists.tempFiles.get(i).getName());
                    if (targetFile.exists()) {
                        // Name already taken: add the current time to the new name
                        String name = SharedFileLists.tempFiles.get(i).getName();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Splits at the last dot, so "a.b.jpg" becomes "a.b_<ms>.jpg", keeping the
                        // extension. A name with no dot just gets the time appended.
                        int dot = name.lastIndexOf('.');
                        String base = dot >= 0 ? name.substring(0, dot) : name;
                        String ext = dot >= 0 ? name.substring(dot) : "";
                        // Only one timestamped name is tried; for photo.jpg at 1700000000000 ms
                        // this is photo_1700000000000.jpg in the destination.
                        File targetFile2 = new File(new File(str).getPath() + "/" + base + "_" + currentTimeMillis + ext);
                        if (FileUtils.moveFile(SharedFileLists.tempFiles.get(i), targetFile2, f.requireContext())) {
                            f.files.add(targetFile2);
                            f.selectedPaths.add(SharedFileLists.tempFiles.get(i).getPath());
                        }
                    } else if (FileUtils.moveFile(SharedFileLists.tempFiles.get(i), targetFile, f.requireContext())) {
                        f.files.add(targetFile);
                        f.selectedPaths.add(SharedFileLists.tempFiles.get(i).getPath());
                    }
                }
            } catch (Exception e) {
                // Any exception, including IllegalStateException from requireContext once the
                // fragment is detached, only skips the current entry.
                e.printStackTrace();
            }
            i++;
        }
        ((Activity) f.requireContext()).runOnUiThread(new ShowResultTask(f));
    }
}
