package app.editor;

import android.app.Activity;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterSaveErrorConsumer implements ya.c_2 {
    public final FilterActivity activity;

    public FilterSaveErrorConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void b(Object throwable) {
        Activity host = activity;

        Toast.makeText(host.getApplicationContext(), host.getString(R.string.save_error_msg), 0).show();
    }
}
