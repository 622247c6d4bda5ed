/*
 * Turns Firebase data messages into one system notification that opens MainActivity.
 * onMessageReceived pulls a JSON string from the data payload and hands its title and desc to
 * showNotification, which builds the notification, creates the channel on Android 8.0 and later,
 * and posts it.
 */
package com.zallelix.app.helper.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.zallelix.app.ui.main.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotification extends FirebaseMessagingService {

    /**
     * The same id names the channel here and in the builder; existing channels keep their
     * settings, so a changed id is needed for different ones to apply.
     */
    public String CHANNEL_ID = "pushchannel";
    public String CHANNEL_NAME = "pushchannel";
    public String CHANNEL_DESC = "pushchannel notification";


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // Only the data map is read, under the key message; a message without that key shows
        // nothing.
        String value = remoteMessage.getData().get("message");
        if (value != null) {
            Log.d("message", value);
            try {
                JSONObject jsonObject = new JSONObject(value);
                // getString throws when title or desc is absent, so a payload like {"title":"Hi"}
                // lands in the catch and no notification appears.
                showNotification(jsonObject.getString("title"), jsonObject.getString("desc"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void showNotification(String title, String desc) {

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications,
        // updating it instead of creating a new one each time.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setContentTitle(title)
                .setContentText(desc)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(intent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        //check version for creating notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESC);
            // Creating a channel that already exists changes only its name and description, so
            // repeating this on every message keeps the importance set the first time.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, builder.build());

    }

}
