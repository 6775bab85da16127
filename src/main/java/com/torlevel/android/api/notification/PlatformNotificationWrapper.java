/*
 * Posts simple notifications through the system NotificationManager. Tapping one opens
 * TorlevelNotificationActivity. Nothing is posted until enableNotifications is called, or while
 * the small icon is zero. The icon starts as the application's icon and can be replaced with
 * setNotificationIcon. Each post takes the next id from a per-instance counter, so a new
 * notification adds to the earlier ones instead of replacing them.
 */
package com.torlevel.android.api.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.lang.ref.WeakReference;

public class PlatformNotificationWrapper {
    /**
     * Ids run 0, 1, 2 and so on for this instance. It is incremented only after each post.
     */
    private int notificationId = 0;
    
    private boolean enabled = false;

    /**
     * Held weakly, so this wrapper does not keep the Context alive.
     */
    private final WeakReference<Context> context;
    private final NotificationManager notificationManager;

    private int icon;

    public PlatformNotificationWrapper(Context context) {
        this.context = new WeakReference<>(context);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // A value of 0 means the application declares no icon.
        this.icon = context.getApplicationInfo().icon;
        if (this.icon == 0) {
            Log.w("Torlevel-log", "Icon image not set. No notifications will appear");
        }
    }

    public void showNotification(String message) {
        // Nothing is posted while disabled or while the icon is zero.
        if (!enabled || icon == 0) {// skip sending when disabled or no valid icon set
            return;
        }

        Intent openActivityIntent = new Intent(context.get(), TorlevelNotificationActivity.class);

        // Every notification uses request code 0 and FLAG_CANCEL_CURRENT. Each post therefore
        // cancels the previous PendingIntent and creates a fresh one for the same activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context.get(), 0, openActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context.get());
        setRequiredFields(notificationBuilder, message);
        notificationBuilder.setContentTitle(getDefaultTitle());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        sendNotification(notificationBuilder.build());
    }


    public void enableNotifications() {
        this.enabled = true;
    }

    public void disableNotifications() {
        this.enabled = false;
    }

    public void setNotificationIcon(int icon) {
        this.icon = icon;
    }

    private void setRequiredFields(NotificationCompat.Builder notificationBuilder, String message) {
        notificationBuilder.setSmallIcon(icon).setContentText(message);
    }

    private void sendNotification(Notification notification) {
        // notify runs with the current id before the counter advances. The first notification gets
        // id 0.
        notificationManager.notify(this.notificationId, notification);
        PlatformNotificationWrapper.this.notificationId++;
    }

    private void sendNotification(Notification notification, int notificationId) {
        notificationManager.notify(notificationId, notification);
    }

    private String getDefaultTitle()
    {
        // labelRes is 0 when the application label is not a string resource. In that case the
        // title is "" rather than a resource lookup.
        int defaultTitleId = context.get().getApplicationInfo().labelRes;
        return defaultTitleId == 0 ? "" : context.get().getString(defaultTitleId);
    }

}
