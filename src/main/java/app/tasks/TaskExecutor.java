/*
 * Process-wide TaskExecutor that forwards disk I/O, main-thread checks and main-thread posts to a
 * replaceable delegate, which is a DefaultTaskExecutor unless reassigned.
 */
package app.tasks;

import androidx.arch.core.executor.DefaultTaskExecutor;

import java.util.concurrent.Executor;

public class TaskExecutor extends androidx.arch.core.executor.TaskExecutor {
    public static volatile TaskExecutor instance;
    public androidx.arch.core.executor.TaskExecutor delegate = new DefaultTaskExecutor();

    /**
     * Looks up the singleton and its delegate on every call, so a replaced delegate takes effect
     * for later commands.
     */
    public static final Executor serialExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().delegate.executeOnDiskIO(command);
        }
    };

    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        // Double-checked locking: the volatile field and the re-check inside the lock make sure
        // only one instance is created.
        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

}
