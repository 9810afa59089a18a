package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

/**
 * Looks up one work spec and, if it exists and has constraints, records it with the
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
    WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
    if (workSpec != null && workSpec.hasConstraints()) {
      // The map, the set and the tracker change together under one lock, so the tracker always
      // sees the set just updated.
      synchronized (foregroundProcessor.mLock) {
        foregroundProcessor.mWorkSpecById.put(workSpecId, workSpec);
        foregroundProcessor.mTrackedWorkSpecs.add(workSpec);
        foregroundProcessor.mConstraintsTracker.replace(foregroundProcessor.mTrackedWorkSpecs);
      }
    }
  }
}
