// Stand-in for AndroidX core's ActivityRecreator, whose LifecycleCheckCallbacks is private to
// androidx.core.app: the lifecycle-callbacks type that DeferredAssignment fills in and
// UnregisterCallbackRunnable removes, with the one field they set.
package app.compat;

import android.app.Application;

public final class ActivityRecreator {
   public abstract static class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
      public Object value;
   }
}
