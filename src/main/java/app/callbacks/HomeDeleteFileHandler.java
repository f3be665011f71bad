/*
 * Serves as the ResultCallback for FileDeleteEvent messages sent to HomeFragment1. The message is
 * cast, so any other type throws ClassCastException. The entry is removed from the content
 * provider first and then from disk.
 */
package app.callbacks;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.core.content.FileProvider;

import callback.ResultCallback;
import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.fragment.HomeFragment1;
import events.FileDeleteEvent;
import app.core.FileUtils;

import java.io.File;
import java.util.Objects;

/**
 * Deletes the file named in a FileDeleteEvent through the content resolver and disk, then rescans
 * its path.
 */
public class HomeDeleteFileHandler implements ResultCallback {
    public final HomeFragment1 fragment;

    @Override
    public final void onResult(Object message) {
        HomeFragment1 fragment = this.fragment;
        FileDeleteEvent fileEvent = (FileDeleteEvent) message;
        Objects.requireNonNull(fragment);

        // A null or empty path, compared without case, makes the call a no-op.
        if (fileEvent.path != null && !fileEvent.path.equalsIgnoreCase("")) {

            File file = new File(fileEvent.path);
            // If the file no longer exists, nothing is deleted and no rescan is requested.
            if (file.exists()) {
                // The authority is the package name followed by the tag_provider string. It has to
                // match a FileProvider declared in the manifest, otherwise getUriForFile throws
                // IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + fragment.getString(R.string.tag_provider), file);
                fragment.getActivity().getContentResolver().delete(uri, null, null);

                // A failed disk delete is only logged. The rescan below still runs, so the media
                // store is told about the path either way.
                try {
                    FileUtils.deleteFile(file, fragment.getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MediaScannerConnection.scanFile(fragment.getActivity(), new String[]{file.getPath()}, null, HomeScanListener.INSTANCE);
            }

        }
    }

    public HomeDeleteFileHandler(HomeFragment1 fragment) {
        this.fragment = fragment;
    }
}
