/*
 * Builds the entry listing of a zip archive for the zip-opening screen. It makes sure an app
 * folder under external storage and its extract folder exist, then walks the archive at zipPath
 * and maps each top-level name to the names one level below it. From that map it adds selected
 * FileItem2 entries to zipEntries, one per top-level name, or, when there is a single top-level
 * name with no MIME type, one per name inside it, raising selectedCount for each. It then adds the
 * extract path to pathList and queues OpenZipUpdateTask on the UI thread.
 */
package app.callback;

import android.os.Environment;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.CollectionUtil;
import app.model.FileItem2;
import files.FileExtensions;

public class ZipEntryIndexTask implements Runnable {
    public final OpenZipFileActivity activity;

    public ZipEntryIndexTask(OpenZipFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OpenZipFileActivity activity = this.activity;

        // The app folder sits directly under external storage and is named by app_name; mkdir
        // makes only that one level.
        File appFolder = new File(Environment.getExternalStorageDirectory() + File.separator + activity.getString(R.string.app_name));
        if (!appFolder.exists()) {
            appFolder.mkdir();
        }

        String appFolderPath = appFolder.getPath();
        // zip_extract is joined to the app folder path with no separator added in between.
        activity.extractFolder = new File(appFolderPath + activity.getString(R.string.zip_extract));
        if (!activity.extractFolder.exists()) {
            activity.extractFolder.mkdir();
        }

        activity.extractPath = activity.extractFolder.getPath();
        String zipFilePath = activity.zipPath;
        List list;
        String parentName;
        String childName;
        // Top-level names of the archive mapped to the names directly below them
        HashMap hashMap = new HashMap();

        try {
            Enumeration entries;
            // The archive is walked entry by entry; an IOException, for example from an unreadable
            // archive, ends the walk and keeps whatever the map already holds.
            for (entries = (new ZipFile(zipFilePath)).entries(); entries.hasMoreElements(); ) {
                ZipEntry mZipEntry = (ZipEntry) entries.nextElement();
                String entryName;
                if (mZipEntry.isDirectory()) {
                    entryName = mZipEntry.getName();
                    // Directory names end in a separator that split drops, so "a/b/" gives ["a",
                    // "b"] and records b under a, while a top-level "a/" gives one segment and is
                    // not recorded here.
                    String[] pathArray = entryName.split(File.separator);
                    int segmentCount = pathArray.length;
                    parentName = pathArray[0];
                    childName = pathArray[pathArray.length - 1];
                    if (segmentCount == 2) {
                        String secondName = pathArray[pathArray.length - 1];
                        // Both branches do the same work: take the existing child list or start
                        // one, then add childName unless it is empty or already present.
                        if (!hashMap.containsKey(parentName)) {
                            list = (List) hashMap.get(parentName);
                            if (list == null) {
                                list = new ArrayList();
                            }

                            if (childName != null && !childName.equalsIgnoreCase("") && !list.contains(childName)) {
                                list.add(childName);
                            }
                        } else {
                            list = (List) hashMap.get(parentName);
                            if (list == null) {
                                list = new ArrayList();
                            }

                            if (childName != null && !childName.equalsIgnoreCase("") && !list.contains(childName)) {
                                list.add(childName);
                            }
                        }

                        hashMap.put(parentName, list);
                    }
                } else {
                    entryName = mZipEntry.getName();
                    int lastSlashIndex = entryName.lastIndexOf(File.separator);
                    String[] segments = entryName.split(File.separator);
                    int segmentCount = segments.length;
                    // A top-level file such as "readme.txt" maps to itself as its own child, a
                    // file one level down such as "a/x.txt" adds x.txt under a, and deeper entries
                    // are skipped.
                    if (segmentCount == 2 || segmentCount == 1) {
                        parentName = segments[0];
                        childName = segments[segments.length - 1];
                        String secondName = segments[segments.length - 1];
                        if (!hashMap.containsKey(parentName)) {
                            list = (List) hashMap.get(parentName);
                            if (list == null) {
                                list = new ArrayList();
                            }

                            if (childName != null && !childName.equalsIgnoreCase("") && !list.contains(childName)) {
                                list.add(childName);
                            }
                        } else {
                            list = (List) hashMap.get(parentName);
                            if (list == null) {
                                list = new ArrayList();
                            }

                            if (childName != null && !childName.equalsIgnoreCase("") && !list.contains(childName)) {
                                list.add(childName);
                            }
                        }

                        hashMap.put(parentName, list);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The keys come in HashMap iteration order, so the entries added below follow no fixed
        // order.
        ArrayList keys = CollectionUtil.toList(hashMap.keySet());

        for (int keyIndex = 0; keyIndex < keys.size(); ++keyIndex) {
            // keys.size() does not change inside the loop, so this branch is taken only when the
            // archive yields exactly one top-level name.
            if (keys.size() == 1) {

                FileItem2 item;
                String[] nameParts = ((String) keys.get(keyIndex)).split("\\.");
                String extension = nameParts[nameParts.length - 1];
                String mimeType = FileExtensions.getMimeType((String) keys.get(keyIndex));
                item = new FileItem2();
                item.name = (String) keys.get(keyIndex);
                item.file = new File((String) keys.get(keyIndex));
                // The bare name is made absolute against the working directory, so path is not a
                // location inside the archive or the extract folder.
                item.path = item.file.getAbsolutePath();
                item.isFavourite = false;
                item.selectable = true;
                item.isSelected = true;
                if (mimeType == null) {
                    // A single top-level folder: list its children instead
                    List fileNames = (List) hashMap.get(keys.get(keyIndex));

                    if (fileNames == null) {
                        fileNames = new ArrayList();
                    }

                    for (int j = 0; j < fileNames.size(); ++j) {
                        FileItem2 item1 = new FileItem2();
                        item1.name = (String) fileNames.get(j);
                        item1.file = new File((String) fileNames.get(j));
                        item1.path = item1.file.getAbsolutePath();
                        item1.isFavourite = false;
                        item1.selectable = true;
                        item1.isSelected = true;
                        // Each child is added selected and counted, so selectedCount grows by the
                        // number of children.
                        ++activity.selectedCount;
                        String[] namePartsItem = ((String) fileNames.get(j)).split("\\.");
                        String itemExtension = namePartsItem[namePartsItem.length - 1];
                        String itemMimeType = FileExtensions.getMimeType((String) fileNames.get(j));
                        // A child with no MIME type counts as a file whenever its name differs
                        // from its own last dot part, that is when it has a dot in its name.
                        if (itemMimeType != null || itemExtension != null && !itemExtension.equalsIgnoreCase((String) fileNames.get(j))) {
                            item1.isDirectory = false;
                        } else {
                            item1.isDirectory = true;
                        }

                        item1.mimeType = itemMimeType;
                        activity.zipEntries.add(item1);
                    }
                } else {
                    // A single key with a MIME type is listed on its own as a file and counted
                    // once.
                    item.isDirectory = false;
                    item.mimeType = mimeType;
                    ++activity.selectedCount;
                    activity.zipEntries.add(item);
                }
            } else {
                FileItem2 mFileItem = new FileItem2();
                mFileItem.name = (String) keys.get(keyIndex);
                mFileItem.file = new File((String) keys.get(keyIndex));
                mFileItem.path = mFileItem.file.getAbsolutePath();
                mFileItem.isFavourite = false;
                mFileItem.selectable = true;
                mFileItem.isSelected = true;
                // With several top-level names each is listed and counted once, and their children
                // are not listed.
                ++activity.selectedCount;
                String[] nameParts = ((String) keys.get(keyIndex)).split("\\.");
                String extension = nameParts[nameParts.length - 1];
                String mimeType = FileExtensions.getMimeType((String) keys.get(keyIndex));
                // With no MIME type, "notes.v1" becomes a file because its last dot part "v1"
                // differs from the name, while "docs" becomes a folder.
                if (mimeType != null || extension != null && !extension.equalsIgnoreCase((String) keys.get(keyIndex))) {
                    mFileItem.isDirectory = false;
                } else {
                    mFileItem.isDirectory = true;
                }

                mFileItem.mimeType = mimeType;
                activity.zipEntries.add(mFileItem);
            }
        }

        // pathList gets the extract path as its newest entry before the view update is queued.
        activity.pathList.add(activity.extractPath);
        // zipEntries and selectedCount are filled here off the UI thread; the view is updated on the
        // UI thread.
        activity.runOnUiThread(new OpenZipUpdateTask(activity));
    }
}
