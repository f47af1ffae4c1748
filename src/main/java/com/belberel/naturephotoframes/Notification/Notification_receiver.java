/*
 * Each broadcast ensures the channel exists and posts under a fixed id. A new reminder therefore
 * replaces any earlier one still showing rather than stacking.
 */
package com.belberel.naturephotoframes.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.belberel.naturephotoframes.MainActivity;
import com.belberel.naturephotoframes.R;

/**
 * Target of MainActivity's daily alarm: posts the reminder, whose tap opens MainActivity.
 */
public class Notification_receiver extends BroadcastReceiver {
    /**
     * Used both to create the channel and by the builder. On Android O and newer, a notification
     * whose channel does not exist is not shown.
     */
    static final String CHANNEL_ID = "daily_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        // Channels exist only from API 26. Creating one with an existing id is allowed, so this
        // runs on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders and
        // refreshes its extras each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 100 makes each post replace the previous notification.
        manager.notify(100, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(pendingIntent)
                .build());
    }
}
