package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

/**
 * Looks up one work spec and, if it exists and its b() check passes, records it with the
 * dispatcher under the dispatcher's lock.
 */
public final class ForegroundWorkTracker implements Runnable {

  public final SystemForegroundDispatcher foregroundProcessor;
  public final WorkDatabase workDatabase;
  public final String workSpecId;

  public ForegroundWorkTracker(
      SystemForegroundDispatcher foregroundProcessor,
      WorkDatabase workDatabase,
      String workSpecId) {
    this.foregroundProcessor = foregroundProcessor;
    this.workDatabase = workDatabase;
    this.workSpecId = workSpecId;
  }

  @Override
  public final void run() {
    // The lookup runs before the lock is taken, so the database read does not block other holders
    // of that lock.
    WorkSpec workSpec = ((WorkSpecDao_Impl) workDatabase.p()).i(workSpecId);
    if (workSpec != null && workSpec.b()) {
      // The map, the set and the n.b call change together under one lock, so n.b always sees the
      // set just updated.
      synchronized (foregroundProcessor.i) {
        foregroundProcessor.l.put(workSpecId, workSpec);
        foregroundProcessor.m.add(workSpec);
        foregroundProcessor.n.b(foregroundProcessor.m);
      }
    }
  }
}
