/*
 * A Runnable that removes the captured lifecycle callbacks from the captured application, only at
 * the moment it is run.
 */
package app.compat;

import android.app.Application;

public final class UnregisterCallbackRunnable implements Runnable {
   public final Application application;
   public final ActivityRecreator.LifecycleCheckCallbacks callback;

   public UnregisterCallbackRunnable(Application application, ActivityRecreator.LifecycleCheckCallbacks callback) {
      this.application = application;
      this.callback = callback;
   }

   @Override
   public void run() {
      this.application.unregisterActivityLifecycleCallbacks(this.callback);
   }
}
