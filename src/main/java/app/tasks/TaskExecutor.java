package app.tasks;

import java.util.concurrent.Executor;

/**
 * Process-wide executor that forwards every call to a swappable delegate.
 */
public class TaskExecutor extends b.b_2 {
    public static volatile TaskExecutor instance;
    public b.b_2 delegate = new q.b_2();

    /**
     * Forwards through getInstance() at call time, so a replaced delegate takes effect for later
     * commands.
     */
    public static final Executor serialExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().delegate.a(command);
        }
    };

    /**
     * Double-checked lazy singleton; the volatile field makes the unlocked read see a fully built
     * instance.
     */
    public static TaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (TaskExecutor.class) {
            if (instance == null) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    @Override
    public void a(Runnable runnable) {
        delegate.a(runnable);
    }

    @Override
    public boolean c() {
        return delegate.c();
    }

    @Override
    public void h(Runnable runnable) {
        delegate.h(runnable);
    }

}
