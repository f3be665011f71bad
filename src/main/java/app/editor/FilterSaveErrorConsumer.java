/*
 * Shows a short toast with the save error message each time accept is called. The throwable is
 * neither inspected nor logged.
 */
package app.editor;

import io.reactivex.functions.Consumer;
import android.app.Activity;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterSaveErrorConsumer implements Consumer {
    public final FilterActivity activity;

    public FilterSaveErrorConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void accept(Object throwable) {
        Activity host = activity;

        // The literal 0 is Toast.LENGTH_SHORT.
        Toast.makeText(host.getApplicationContext(), host.getString(R.string.save_error_msg), 0).show();
    }
}
