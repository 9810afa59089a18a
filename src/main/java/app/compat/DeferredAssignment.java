/*
 * A Runnable that stores the captured value into the value field of the captured
 * LifecycleCheckCallbacks only when it is run.
 */
package app.compat;

public final class DeferredAssignment implements Runnable {
   public final ActivityRecreator.LifecycleCheckCallbacks target;
   public final Object value;

   public DeferredAssignment(ActivityRecreator.LifecycleCheckCallbacks target, Object value) {
      this.target = target;
      this.value = value;
   }

   @Override
   public void run() {
      this.target.value = this.value;
   }
}
