/*
 * Copies every file in SharedFileLists.tempFiles into the folder at the chosen path, on the
 * calling thread. It then hands the list of created files to CopyDoneTask on the UI thread of the
 * owning AlbumsFragment. Name clashes are settled per entry: directories get a name from
 * getUniqueFile, and plain files get a time suffix.
 */
package app.gallery2;

import app.core.FileUtils;
import app.core.SharedFileLists;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class CopyFilesTask implements Runnable {
    public final CollectCopyFilesTask collectTask;

    public CopyFilesTask(CollectCopyFilesTask collectCopyFilesTask) {
        this.collectTask = collectCopyFilesTask;
    }

    @Override
    public void run() {
        AlbumsFragment albumsFragment = this.collectTask.listener.bridge.owner;
        String str = this.collectTask.path;
        LinkedHashMap<String, ArrayList<MediaItem>> albumGroups = AlbumsFragment.albumMap;
        Objects.requireNonNull(albumsFragment);
        File file = new File(str);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < SharedFileLists.tempFiles.size(); i++) {
            File file2 = SharedFileLists.tempFiles.get(i);
            try {
                // Each target is the destination folder path plus the source name. Two sources
                // with the same name therefore collide, and the second one takes a clash branch.
                if (file2.isDirectory()) {
                    File file3 = new File(file.getPath() + "/" + file2.getName());
                    if (file3.exists()) {
                        File uniqueFile = albumsFragment.getUniqueFile(file2.getName(), file.getPath());
                        FileUtils.copyFile(file2, uniqueFile, albumsFragment.requireContext());
                        arrayList.add(uniqueFile);
                    } else {
                        FileUtils.copyFile(file2, file3, albumsFragment.requireContext());
                        arrayList.add(file3);
                    }
                } else {
                    String str2 = file.getPath() + "/" + file2.getName();
                    File file4 = new File(str2);
                    if (!file4.exists()) {
                        FileUtils.copyFile(file2, file4, albumsFragment.requireContext());
                        arrayList.add(file4);
                    } else {
                        // Name taken: append the current time before the extension
                        int dot = file2.getName().lastIndexOf('.');
                        // Splitting at the last dot keeps only the final extension. Example:
                        // photo.tar.gz becomes photo.tar_<millis>.gz, and notes, which has no dot,
                        // becomes notes_<millis>.
                        String str3 = dot >= 0 ? file2.getName().substring(0, dot) : file2.getName();
                        String str4 = dot >= 0 ? file2.getName().substring(dot) : "";
                        String str5 = file.getPath() + "/" + str3 + "_" + System.currentTimeMillis() + str4;
                        File file5 = new File(str5);
                        FileUtils.copyFile(file2, file5, albumsFragment.requireContext());
                        arrayList.add(file5);
                    }
                }
            } catch (Exception e) {
                // A failed copy is logged and its target is not added, so arrayList holds only
                // finished copies; the loop goes on with the next file.
                e.printStackTrace();
            }
        }
        // CopyDoneTask gets the fragment and the created files and runs on the UI thread.
        albumsFragment.getActivity().runOnUiThread(new CopyDoneTask(albumsFragment, arrayList));
    }
}
