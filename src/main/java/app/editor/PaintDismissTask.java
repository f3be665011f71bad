/*
 * Dismisses the PaintActivity progress dialog. Any exception from dismiss is printed and
 * swallowed, so the caller goes on without an error.
 */
package app.editor;

import io.reactivex.functions.Action;
import com.mirorel.myfileassistant.edit.PaintActivity;

public class PaintDismissTask implements Action {
    public final PaintActivity activity;

    public PaintDismissTask(PaintActivity paintActivity) {
        this.activity = paintActivity;
    }

    @Override
    public final void run() {
        try {
            activity.progressDialog.dismiss();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        
    }
}
