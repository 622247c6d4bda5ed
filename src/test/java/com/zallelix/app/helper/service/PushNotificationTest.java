/*
 * Feeds data messages into the push service and checks, through the Robolectric shadow of the
 * notification manager, whether a notification was posted. The payload is a JSON string under the
 * "message" key. Its "title" and "desc" fields become the notification's title and text on the
 * "pushchannel" channel.
 */
package com.zallelix.app.helper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Builds a message whose data holds a single key and value.
     */
    private static RemoteMessage message(String key, String value) {
        Bundle data = new Bundle();
        data.putString(key, value);
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageWithTitleAndTextPostsANotification() {
        PushNotification service = Robolectric.setupService(PushNotification.class);
        service.onMessageReceived(message("message", "{\"title\":\"New album\",\"desc\":\"Blue Hour Sessions is out\"}"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification is the one from the message above, because a freshly set up
        // service has posted none.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("pushchannel", notification.getChannelId());
        assertEquals("New album", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Blue Hour Sessions is out", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void noMessageKeyOrBadJsonPostsNothing() {
        PushNotification service = Robolectric.setupService(PushNotification.class);
        // A wrong key, text that is not JSON, and JSON without "desc" must each post nothing and
        // not throw.
        service.onMessageReceived(message("other", "{\"title\":\"x\",\"desc\":\"y\"}"));
        service.onMessageReceived(message("message", "not json"));
        service.onMessageReceived(message("message", "{\"title\":\"no text\"}"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
