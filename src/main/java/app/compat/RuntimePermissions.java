/*
 * Decides whether an activity should explain a permission before asking for it, choosing a path by
 * the device's SDK level. It also holds stateless nested helpers that wrap Activity calls for
 * bubbles, shared-element callbacks, permission requests and transitions.
 * shouldShowPermissionRationale answers false for the notification permission below API 33.
 * Otherwise it asks the activity directly on API 32 and up, asks the package manager reflectively
 * on API 31, and asks the activity again below that. Most helper methods forward a single call to
 * the activity.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;

public final class RuntimePermissions extends ContextCompat {
   public static final int defaultFlags  = 0;

   public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
      // The notification permission is only a runtime permission from API 33 on, so older devices
      // get false without the activity being asked.
      if(Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
         return false;
      } else {
         // Example: SDK 33 goes to Api32Helper, SDK 31 to the reflective path, and SDK 30 to the
         // legacy helper, which makes the same activity call as Api32Helper.
         return Build.VERSION.SDK_INT >= 32?RuntimePermissions.Api32Helper.shouldShowRationale(activity, permission):(Build.VERSION.SDK_INT == 31?RuntimePermissions.Api31Helper.shouldShowRationaleReflective(activity, permission):RuntimePermissions.LegacyPermissionHelper.isRationaleNeeded(activity, permission));
      }
   }

   public static final class Api31Helper {
      // Asks the package manager through reflection; falls back to the activity if that fails.
      @SuppressLint({"BanUncheckedReflection"})
      public static boolean shouldShowRationaleReflective(Activity activity, String permission) {
         try {
            PackageManager packageManager = activity.getApplication().getPackageManager();
            boolean shouldShow = ((Boolean)PackageManager.class.getMethod("shouldShowRequestPermissionRationale", new Class[]{String.class}).invoke(packageManager, new Object[]{permission})).booleanValue();
            return shouldShow;
         } catch (NoSuchMethodException e) {
            return activity.shouldShowRequestPermissionRationale(permission);
         } catch (InvocationTargetException e) {
            return activity.shouldShowRequestPermissionRationale(permission);
         } catch (IllegalAccessException e) {
            return activity.shouldShowRequestPermissionRationale(permission);
         }
      }

      /**
       * Activity.isLaunchedFromBubble exists only from API 31, so callers must check the level
       * before calling this.
       */
      public static boolean isLaunchedFromBubble(Activity activity) {
         return activity.isLaunchedFromBubble();
      }
   }

   public static final class Api32Helper {
      public static boolean shouldShowRationale(Activity activity, String permission) {
         return activity.shouldShowRequestPermissionRationale(permission);
      }
   }

   public static final class LegacyPermissionHelper {
      public static boolean isRationaleNeeded(Activity activity, String permission) {
         return activity.shouldShowRequestPermissionRationale(permission);
      }

      /**
       * The listener arrives as Object and is cast here, so any other type throws
       * ClassCastException.
       */
      public static void notifySharedElementsReady(Object listener) {
         ((SharedElementCallback.OnSharedElementsReadyListener)listener).onSharedElementsReady();
      }

      public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
         activity.requestPermissions(permissions, requestCode);
      }
   }

   public interface RequestCodeValidator {
      void validateRequestPermissionsRequestCode(int requestCode);
   }

   /**
    * Each method forwards straight to the activity's transition API and does no level check of its
    * own.
    */
   public static final class TransitionHelper {
      public static void finishAfterTransition(Activity activity) {
         activity.finishAfterTransition();
      }

      public static void postponeEnterTransition(Activity activity) {
         activity.postponeEnterTransition();
      }

      public static void setEnterSharedElementCallback(Activity activity, SharedElementCallback callback) {
         activity.setEnterSharedElementCallback(callback);
      }

      public static void setExitSharedElementCallback(Activity activity, SharedElementCallback callback) {
         activity.setExitSharedElementCallback(callback);
      }

      public static void startPostponedEnterTransition(Activity activity) {
         activity.startPostponedEnterTransition();
      }
   }
}
