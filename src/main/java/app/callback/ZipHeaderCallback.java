/*
 * Header listener for the zip browsing screen that only holds the activity. It declares no
 * methods, so the interface can have no abstract methods left to implement.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;
import com.mirorel.myfileassistant.adapter.ZipHeaderListAdapter;

public class ZipHeaderCallback implements ZipHeaderListAdapter.HeaderListener {
    public final OpenZipFileActivity activity;

    public ZipHeaderCallback(OpenZipFileActivity openZipFileActivity) {
        this.activity = openZipFileActivity;
    }
}
