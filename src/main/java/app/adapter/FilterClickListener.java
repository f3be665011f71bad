package app.adapter;

import app.editor.FilterActivityHolder;
import app.editor.FilterBitmapConsumer;
import app.editor.FilterDialogConsumer;
import app.editor.FilterDismissTask;
import editor.FilterHolder;
import app.editor.FilterProcessTask;
import app.editor.FilterSaveErrorConsumer;

import android.view.View;

import com.mirorel.myfileassistant.edit.FilterActivity;

/**
 * Handles a tap on one filter thumbnail and starts that filter's processing task on the filter
 * activity.
 */
public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, int i) {
        this.adapter = filterAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = adapter;
        int i = position;
        FilterHolder filterHolder = filterAdapter.listener;
        // Nothing happens when no listener is attached to the adapter.
        if (filterHolder != null) {
            FilterActivity filterActivity = ((FilterActivityHolder) filterHolder).activity;
            // The tracker is cleared first, so work still pending from an earlier filter tap is
            // dropped before the new task is added.
            filterActivity.resourceTracker.e();
            filterActivity.resourceTracker.c(new eb.e_2<>(new FilterProcessTask(filterActivity, i)).g(kb.a_2.a).d(va.a_2.a()).c(new FilterDialogConsumer(filterActivity)).b(new FilterDismissTask(filterActivity)).e(new FilterBitmapConsumer(filterActivity), new FilterSaveErrorConsumer(filterActivity)));
        }
    }
}
