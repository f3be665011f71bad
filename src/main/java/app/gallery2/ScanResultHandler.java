/*
 * Handles a FileListEvent for AlbumsFragment. It first passes the event's paths to updateAlbums.
 * When the event carries files and its type is not 3, it builds a MediaItem for each existing
 * regular file and merges those items into ImageDataService's folder map under one folder key. It
 * then points AlbumsFragment.albumMap at that map, reloads the albums and switches between the
 * grid and the empty layout.
 */
package app.gallery2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import callback.ResultCallback;
import events.FileListEvent;
import app.model.MediaItem;
import app.util.MiscHelpers;

public class ScanResultHandler implements ResultCallback {
    public final AlbumsFragment owner;

    public ScanResultHandler(AlbumsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        AlbumsFragment albumsFragment = owner;
        FileListEvent event = (FileListEvent) o;
        ArrayList<String> arrayList = event.paths;
        LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMap = AlbumsFragment.albumMap;
        // This runs for every event, before the check on the files.
        albumsFragment.updateAlbums(arrayList);
        if (event.files != null && event.files.size() != 0 && event.type != 3) {
            ArrayList<File> files;
            if (event.files != null) {
                files = event.files;
            } else {
                files = new ArrayList<File>();
            }
            // The pattern comes from a string resource and formats each file's modified date into
            // dateKey.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(owner.getString(R.string.key_date_formate10));
            ArrayList<MediaItem> arrayList2 = new ArrayList<MediaItem>();
            String message = "";
            for (int i = 0; i < files.size(); i++) {
                File file = (File) files.get(i);
                // Directories and files that no longer exist are skipped and produce no item.
                if (!file.isDirectory() && file.exists()) {
                    MediaItem myfilemanager = new MediaItem();
                    String formatModifiedDate = MiscHelpers.formatModifiedDate(file, simpleDateFormat);
                    myfilemanager.path = file.getPath();
                    myfilemanager.name = file.getName();
                    // message ends up holding the parent folder name of the last file kept, and
                    // the merge below uses that single name as the key.
                    message = file.getParentFile().getName();
                    myfilemanager.bucket = message;
                    myfilemanager.date = file.lastModified();
                    myfilemanager.size = file.length();
                    myfilemanager.dateKey = formatModifiedDate;
                    // The MIME type is looked up through a FileProvider URI with authority
                    // "<package>.provider"; getUriForFile throws if the file is outside the
                    // provider's configured paths.
                    String type = owner.getActivity().getContentResolver().getType (FileProvider.getUriForFile(owner.getActivity(), owner.getActivity().getPackageName() + ".provider", new File(myfilemanager.path)));
                    // When the type is null, mediaType keeps its default value and the item is
                    // still added.
                    if (type != null) {
                        if (type.contains("image")) {
                            myfilemanager.mediaType = 1;
                        } else if (type.contains("video")) {
                            myfilemanager.mediaType = 3;
                            // Any failure here, such as an unreadable file or a value that is
                            // missing or not a number, is caught and leaves duration unset.
                            try {
                                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                mediaMetadataRetriever.setDataSource(file.getPath());
                                myfilemanager.duration = AlbumsFragment.formatTime(owner, (int) Long.parseLong(mediaMetadataRetriever.extractMetadata(9)));
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    arrayList2.add(myfilemanager);
                }
            }
            // If no file was kept, neither the shared map nor the view changes.
            if (arrayList2.size() != 0) {
                    if (ImageDataService.bucketGroups.containsKey(message)) {
                        ArrayList<MediaItem> linkedHashMapNew1 = ImageDataService.bucketGroups.get(message);
                        // A key mapped to null gets a fresh list so the new items can still be
                        // added.
                        if (linkedHashMapNew1 == null) {
                            linkedHashMapNew1 = new ArrayList<MediaItem>();
                        }
                        linkedHashMapNew1.addAll(arrayList2);
                        ImageDataService.bucketGroups.put(message, linkedHashMapNew1);
                    } else {
                        ArrayList<MediaItem> linkedHashMapNew = new ArrayList<MediaItem>();
                        linkedHashMapNew.addAll(arrayList2);
                        // A new folder is put in front of the existing ones.
                        try {
                            LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMapTemp = new LinkedHashMap<String, ArrayList<MediaItem>>();
                            linkedHashMapTemp.put(message, linkedHashMapNew);
                            // The new key was put first and is not in the old map, so it keeps
                            // first place after the old entries are copied in.
                            linkedHashMapTemp.putAll(ImageDataService.bucketGroups);
                            LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMapNew1 = new LinkedHashMap<String, ArrayList<MediaItem>>();
                            ImageDataService.bucketGroups = linkedHashMapNew1;
                            linkedHashMapNew1.putAll(linkedHashMapTemp);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                // The fragment's static map and the service's map now refer to the same object.
                AlbumsFragment.albumMap = ImageDataService.bucketGroups;

                AlbumsFragment albumsFragment5 = owner;
                albumsFragment5.loadAlbums();
                LinkedHashMap<String, ArrayList<MediaItem>> linkedHashMap2 = AlbumsFragment.albumMap;
                // A null or empty map hides the grid and shows the empty layout; otherwise the
                // grid is shown and the empty layout hidden.
                if (linkedHashMap2 != null && linkedHashMap2.size() != 0) {
                    albumsFragment5.recyclerView.setVisibility(0);
                    albumsFragment5.emptyLayout.setVisibility(8);
                } else {
                    albumsFragment5.recyclerView.setVisibility(8);
                    albumsFragment5.emptyLayout.setVisibility(0);
                }
            }
        }
    }
}
