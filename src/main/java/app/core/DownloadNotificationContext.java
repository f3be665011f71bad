/*
 * Context wrapper that registers a notification channel, with lights and vibration enabled,
 * through the system NotificationManager when it is built. It keeps that manager in a public
 * field.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;

public class DownloadNotificationContext extends ContextWrapper {
    public NotificationManager notificationManager;

    public DownloadNotificationContext(Context context) {
        super(context);
        NotificationChannel notificationChannel = new NotificationChannel("com.mirorel.myfileassistant.file.manager.ANDROID", "Load_data_MY_FILE_Channel", 0);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(-16711936);
        notificationChannel.setLockscreenVisibility(1);
        if (this.notificationManager == null) {
            this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Creating a channel whose id already exists does not add a second one, so building this
        // wrapper more than once still leaves a single channel.
        this.notificationManager.createNotificationChannel(notificationChannel);
    }
}
