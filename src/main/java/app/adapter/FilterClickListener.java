/*
 * Turns a tap on a filter tile into a filter run on the hosting activity. The tap is ignored while
 * the adapter has no listener. Otherwise the activity's resourceTracker is cleared and a new
 * Single is added to it; the work runs off the main thread and its result or error comes back on
 * the main thread.
 */
package app.adapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.editor.FilterActivityHolder;
import app.editor.FilterBitmapConsumer;
import app.editor.FilterDialogConsumer;
import app.editor.FilterDismissTask;
import editor.FilterHolder;
import app.editor.FilterProcessTask;
import app.editor.FilterSaveErrorConsumer;

import android.view.View;

import com.mirorel.myfileassistant.edit.FilterActivity;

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
        if (filterHolder != null) {
            // Assumes the listener is a FilterActivityHolder; any other FilterHolder here makes
            // the cast throw ClassCastException.
            FilterActivity filterActivity = ((FilterActivityHolder) filterHolder).activity;
            filterActivity.resourceTracker.clear();
            // FilterProcessTask runs with position i on the computation scheduler.
            // FilterDialogConsumer runs when subscribed, FilterDismissTask runs after success or
            // error, and FilterBitmapConsumer or FilterSaveErrorConsumer receives the outcome on
            // the main thread.
            filterActivity.resourceTracker.add(Single.fromCallable(new FilterProcessTask(filterActivity, i)).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new FilterDialogConsumer(filterActivity)).doFinally(new FilterDismissTask(filterActivity)).subscribe(new FilterBitmapConsumer(filterActivity), new FilterSaveErrorConsumer(filterActivity)));
        }
    }
}
