/*
 * Turns a broadcast carrying a "Message" extra into a system notification that, when tapped, opens
 * Main_Activity with the same message. onReceive checks the action, pulls out the text and hands
 * it to displayRevertNotification, which builds the notification, picks icons for the OS version
 * and posts it. A rolling id kept in preferences is shared across receptions, so successive
 * messages show as separate notifications instead of replacing one another.
 */
package com.tordarix.bihar_gk_hindi.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.tordarix.bihar_gk_hindi.R;
import com.tordarix.bihar_gk_hindi.Utility.AppConstants;
import com.tordarix.bihar_gk_hindi.activity.Main_Activity;
import com.tordarix.bihar_gk_hindi.preference.PreferenceConnector;

public class GenerateNotificationReceiver extends BroadcastReceiver {
    /**
     * The builder and the channel created on Android 8 and later both use this id, so the two must
     * stay the same.
     */
    private static final String CHANNEL_ID = "messages";

    private void displayRevertNotification(String inMessage, Context context) {
        int notificationId = PreferenceConnector.readInteger(context, "NOTIFICATION_ID", 0);
        // Notification ids cycle back to 0 once they reach 100
        notificationId = notificationId >= 100 ? 0 : notificationId;
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String title = context.getString(R.string.app_name);
        Intent intent = new Intent(context, Main_Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Message", inMessage);
        PendingIntent pendingIntent;
        // Using the notification id as the request code keeps each notification's PendingIntent
        // distinct; when an id comes round again, FLAG_UPDATE_CURRENT puts the new message into
        // the reused intent.
        pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder, context))
                .setVibrate(new long[]{1L, 1L, 1L}).setContentTitle(title).setContentText(inMessage)
                .setWhen(System.currentTimeMillis()).setSound(defaultSoundUri).setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(inMessage)).setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later drop a notification whose channel does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
        // Stores the next id; for example, posting with 99 stores 100, which the next call wraps
        // back to 0.
        PreferenceConnector.writeInteger(context, "NOTIFICATION_ID", ++notificationId);
    }

    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder, Context context) {
        boolean lollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (lollipopOrLater) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.noti));
        }
        // On Lollipop and later the builder also gets the large noti bitmap and the small icon is
        // noti_small; older versions use app_icon alone.
        return lollipopOrLater ? R.drawable.noti_small : R.drawable.app_icon;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Intent Detected.", Toast.LENGTH_LONG).show();
        // Broadcasts with any other action are ignored apart from the toast.
        if (intent.getAction().equals(AppConstants.BROADCAST_NOTIFICATION_ACTION)) {
            Bundle bundle = intent.getExtras();
            String message = bundle.getString("Message");
            displayRevertNotification(message, context);
        }
    }
}
