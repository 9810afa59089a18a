package app.foreground;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Posts one notification with a fixed id through the service's notification manager when run, so the id and
 * notification are captured at construction.
 */
public final class NotificationPoster implements Runnable {

  public final SystemForegroundService service;
  public final int notificationId;
  public final Notification notification;

  public NotificationPoster(SystemForegroundService service,
      int notificationId,
      Notification notification) {

    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public final void run() {
    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
  }
}
