/*
 * Redraws the whole PhotosFragment list with notifyDataSetChanged and does nothing while no
 * adapter is set; ClearSelectionTask posts it to the UI thread.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

public class NotifyAdapterTask implements Runnable {

    public final PhotosFragment host;

    public NotifyAdapterTask(PhotosFragment fragment) {
        host = fragment;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = host.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
