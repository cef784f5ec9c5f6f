/*
 * Sends the app's notification broadcast by its action and runs the main looper so the receiver
 * whose manifest filter takes that action handles it. The tests then check the posted
 * notification, the screen it opens, and the id counter kept in preferences. Each test goes
 * through sendBroadcast rather than calling the receiver itself.
 */
package com.tordarix.bihar_gk_hindi.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tordarix.bihar_gk_hindi.R;
import com.tordarix.bihar_gk_hindi.Utility.AppConstants;
import com.tordarix.bihar_gk_hindi.activity.Main_Activity;
import com.tordarix.bihar_gk_hindi.preference.PreferenceConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenerateNotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private void broadcast(String message) {
        app.sendBroadcast(new Intent(AppConstants.BROADCAST_NOTIFICATION_ACTION).putExtra("Message", message));
        // sendBroadcast only queues delivery; idle runs the receiver before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aBroadcastPostsANotificationThatOpensTheAppWithItsMessage() {
        broadcast("कल नया क्विज़ सेट आएगा");
        assertEquals("Intent Detected.", ShadowToast.getTextOfLatestToast());

        // With no NOTIFICATION_ID stored, the first notification gets id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("कल नया क्विज़ सेट आएगा", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("कल नया क्विज़ सेट आएगा", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
        assertEquals(R.drawable.noti_small, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        // Auto-cancel removes the notification when it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Android 8 and later drop a notification without an existing channel.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        // The content intent targets Main_Activity and carries the broadcast's Message extra,
        // which Main_Activity then shows in its message view.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Main_Activity.class.getName(), opened.getComponent().getClassName());
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, opened).setup().get();
        assertEquals("कल नया क्विज़ सेट आएगा", ((TextView) main.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void notificationIdsWrapToZeroAfter99() {
        // A stored 99 is used as the next id and the id after it wraps to 0, so the counter then
        // holds 1 and ids run from 0 to 99.
        PreferenceConnector.writeInteger(app, "NOTIFICATION_ID", 99);
        broadcast("first");
        broadcast("second");
        assertEquals("first", shadowOf(manager).getNotification(99).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("second", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, PreferenceConnector.readInteger(app, "NOTIFICATION_ID", -1));
    }
}
