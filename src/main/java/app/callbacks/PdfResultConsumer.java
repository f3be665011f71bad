/*
 * Result callback bound to one PdfFragment that reorders its list on each ListUpdateEvent by
 * passing the event's sortMode to sortBy; any other result type fails the cast.
 */
package app.callbacks;

import app.event.ListUpdateEvent;
import callback.ResultCallback;
import com.mirorel.myfileassistant.Ui.fragment.PdfFragment;

public class PdfResultConsumer implements ResultCallback {
    public final PdfFragment pdfFragment;

    public PdfResultConsumer(PdfFragment pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    @Override
    public final void onResult(Object obj) {
        PdfFragment pdfFragment=this.pdfFragment;
        ListUpdateEvent listUpdateEvent = (ListUpdateEvent) obj;
        pdfFragment.sortBy(listUpdateEvent.sortMode);
    }
}
