/*
 * Under a lock on worker.o, calls worker.b() when worker.p is set, otherwise passes completer to
 * worker.q.m.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

/** Helper class for constraint completion task. */
public class WorkerCompletionTask implements Runnable {
  public final ConstraintTrackingWorker worker;
  public final ResultFuture completer;

  public WorkerCompletionTask(ConstraintTrackingWorker worker, ResultFuture completer) {
    this.worker = worker;
    this.completer = completer;
  }

  @Override
  public void run() {
    // The lock keeps the test of p and the chosen call together against other code locking the
    // same object.
    synchronized (worker.o) {
      if (worker.p) {
        worker.b();
      } else {
        worker.q.m(completer);
      }
    }
  }
}
