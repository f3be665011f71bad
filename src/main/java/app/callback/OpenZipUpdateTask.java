/*
 * Refreshes OpenZipFileActivity after zip contents load. It hides the progress bar, builds the
 * horizontal path header from pathList, then either binds zipItems to a vertical list or shows the
 * empty view. Adapter callbacks are installed as static fields on the adapter classes, so they
 * point at the latest activity. It touches views and must run on the UI thread.
 */
package app.callback;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.FileItem2;

import com.mirorel.myfileassistant.Ui.activity.OpenZipFileActivity;
import com.mirorel.myfileassistant.adapter.ZipHeaderListAdapter;
import com.mirorel.myfileassistant.adapter.ZipStorageAdapter;

import java.util.ArrayList;

public class OpenZipUpdateTask
    implements Runnable {
    public final OpenZipFileActivity activity;

    public OpenZipUpdateTask(OpenZipFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OpenZipFileActivity act = activity;
        act.progressBar.setVisibility(View.GONE);
        ArrayList<String> pathList = act.pathList;
        // The header is rebuilt only when pathList has entries; otherwise the previous header
        // adapter stays in place.
        if (pathList != null && pathList.size() != 0) {
            act.rvHeader.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
            act.headerAdapter = new ZipHeaderListAdapter(act, act.pathList);
            act.rvHeader.setAdapter(act.headerAdapter);
            // This static field is shared by all ZipHeaderListAdapter instances, so it is
            // reassigned on each refresh.
            ZipHeaderListAdapter.clickListener = new ZipHeaderCallback(act);
        }
        ArrayList<FileItem2> zipItems = act.zipItems;
        if (zipItems != null && zipItems.size() != 0) {
            act.recyclerView.setVisibility(View.VISIBLE);
            act.llEmpty.setVisibility(View.GONE);
            if (act.selectedCount == 0) {
                act.llBottomOption.setVisibility(View.GONE);
            } else {
                act.llBottomOption.setVisibility(View.VISIBLE);
            }
            act.llBottomOption.setVisibility(View.VISIBLE);
            // The toolbar gets false, true plus the selection count here, and true, false in the
            // empty branch.
            act.updateToolbar(false, true, act.selectedCount);
            // Fresh zero-margin params replace the list's layout params before the adapter is
            // attached.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.setMargins(0, 0, 0, 0);
            act.recyclerView.setLayoutParams(params);
            act.recyclerView.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false));
            act.adapter = new ZipStorageAdapter(act, act.zipItems, false);
            act.recyclerView.setAdapter(act.adapter);
            // Item clicks go to ZipItemToggleListener, and long clicks go to the shared
            // EmptyZipAdapterCallback instance.
            ZipStorageAdapter.itemClickListener = new ZipItemToggleListener(act);
            ZipStorageAdapter.itemLongClickListener = EmptyZipAdapterCallback.INSTANCE;
        } else {
            act.recyclerView.setVisibility(View.GONE);
            act.llEmpty.setVisibility(View.VISIBLE);
            act.llBottomOption.setVisibility(View.GONE);
            if (act.selectedCount == 0) {
                act.llBottomOption.setVisibility(View.GONE);
            } else {
                act.llBottomOption.setVisibility(View.VISIBLE);
            }
            act.updateToolbar(true, false, act.selectedCount);
        }
    }
}
