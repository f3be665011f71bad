package app.editor;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterDialogConsumer implements ya.c_2 {
    public final FilterActivity activity;

    public FilterDialogConsumer(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void b(Object disposable) {
        try {
            activity.progressDialog.show();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
}
