/*
 * Applies a FileRenameEvent to the PDF list. The matching item takes the new path and name, and
 * the list view is refreshed. Then either the empty placeholder or the list is shown, depending on
 * whether items is empty.
 */
package app.callbacks;

import android.view.View;

import events.FileRenameEvent;
import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public class PdfRenameConsumer implements ResultCallback {
    public final PdfFragment pdfFragment;

    public PdfRenameConsumer(PdfFragment pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment pdfFragment = this.pdfFragment;
        FileRenameEvent renameEvent = (FileRenameEvent) obj;
        // The event is ignored unless both files are set and the new file exists on disk.
        if (renameEvent.newFile != null && renameEvent.oldFile != null && renameEvent.newFile.exists()) {
            if (pdfFragment.items != null && pdfFragment.items.size() != 0) {
                for (int i = 0; i < pdfFragment.items.size(); i++) {
                    // Paths are compared ignoring case, and only the first match is updated before
                    // the loop breaks.
                    if (renameEvent.oldFile.getPath().equalsIgnoreCase(pdfFragment.items.get(i).path)) {
                        pdfFragment.items.get(i).path = renameEvent.newFile.getPath();
                        pdfFragment.items.get(i).name = renameEvent.newFile.getName();
                        break;
                    }
                }
            }
            // If there is no adapter yet, initList builds the list instead of a notify.
            if (pdfFragment.adapter != null) {
                pdfFragment.adapter.notifyDataSetChanged();
            } else {
                pdfFragment.initList();
            }
            // Visibility is decided after the refresh; a null or empty items list shows llEmpty
            // and hides the RecyclerView.
            if (pdfFragment.items == null || pdfFragment.items.size() == 0) {
                pdfFragment.recyclerView.setVisibility(View.GONE);
                pdfFragment.llEmpty.setVisibility(View.VISIBLE);
                return;
            }
            pdfFragment.recyclerView.setVisibility(View.VISIBLE);
            pdfFragment.llEmpty.setVisibility(View.GONE);
        }
    }
}
