/*
 * ForegroundUpdater that moves a WorkManager job into foreground mode. setForegroundAsync returns
 * a future at once and does the work on the task executor's background thread. There it reads the
 * job's state from WorkSpecDao and rejects unknown or finished jobs. It then asks the
 * ForegroundProcessor to start the foreground and sends the notify intent built by
 * SystemForegroundDispatcher. Any exception reaches the caller through the future instead of being
 * thrown.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public class WorkForegroundUpdater implements ForegroundUpdater {

    public final ForegroundProcessor foregroundProcessor;

    public final TaskExecutor taskExecutor;

    public final WorkSpecDao workSpecDao;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // Only the WorkSpecDao is kept from the database; it supplies a job's state by its id
        // string.
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(final Context context, final UUID id, final ForegroundInfo foregroundInfo) {
        final SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the future was cancelled before the task ran, the foreground start is
                    // skipped, and set(null) then has no effect on a future that is already
                    // cancelled.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State state = workSpecDao.getState(workSpecId);
                        // A null state means no job has that id. A finished state (succeeded,
                        // failed or cancelled) means the worker has already returned its Result.
                        // In either case the exception reaches the caller through the future.
                        if (state == null || state.isFinished()) {
                            throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                        }
                        // The processor is told first, then the service gets an intent with the
                        // same id and ForegroundInfo.
                        foregroundProcessor.startForeground(workSpecId, foregroundInfo);
                        context.startService(SystemForegroundDispatcher.createNotifyIntent(context, workSpecId, foregroundInfo));
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    // Because Throwable is caught, errors from the DAO or from startService also
                    // end up in the future instead of ending the executor's task with an uncaught
                    // exception.
                    future.setException(throwable);
                }
            }
        });
        return future;
    }
}
