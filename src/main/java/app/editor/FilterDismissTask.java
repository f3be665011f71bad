package app.editor;

import com.mirorel.myfileassistant.edit.FilterActivity;

public class FilterDismissTask implements ya.a_2 {
    public final FilterActivity activity;

    public FilterDismissTask(FilterActivity filterActivity) {
        this.activity = filterActivity;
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
