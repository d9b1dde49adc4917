/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification.
 * onMessageReceived copies the data keys page, type, value and attachmentId, plus the notification
 * title and body, into a Push object. sendNotification then builds a one-shot PendingIntent from
 * StartPageActivity.getPushIntent and posts it on the app's default channel. Each notification
 * gets its own id, so new messages appear beside earlier ones instead of replacing them.
 * onNewToken only logs the refresh.
 */
package net.fensatro.designer.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import net.fensatro.designer.R;
import net.fensatro.designer.StartPageActivity;
import net.fensatro.designer.model.push.Push;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {
    private String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(TAG, "From: " + remoteMessage.getFrom());

        Push mPush = new Push();

        // The data payload is read only when it has at least one key; otherwise the Push keeps its
        // defaults for page, type and value.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Message data payload: " + remoteMessage.getData());

            // Map lookups return null for keys the sender left out, so page, type and value can
            // each end up null.
            mPush.setPage(remoteMessage.getData().get("page"));
            mPush.setType(remoteMessage.getData().get("type"));
            mPush.setValue(remoteMessage.getData().get("value"));
            // attachmentId is copied only when present, so a missing key keeps whatever default
            // Push has instead of writing null.
            if (remoteMessage.getData().get("attachmentId") != null)
                mPush.setAttachmentId(remoteMessage.getData().get("attachmentId"));
        }

        // Title and body come only from the notification part; a data-only message leaves them
        // unset.
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            mPush.setTitle(remoteMessage.getNotification().getTitle());
            mPush.setMessage(remoteMessage.getNotification().getBody());
        }

        // Runs in every case, even when neither part was present, so the posted notification may
        // have no title or text.
        sendNotification(mPush);
    }

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.i(TAG, "Refreshed token");
    }

    private void sendNotification(Push mPush) {
        // Current time in milliseconds truncated to its low 32 bits. It serves as both the
        // PendingIntent request code and the notification id, so two messages a millisecond or
        // more apart get distinct intents and do not overwrite each other.
        int id = (int) System.currentTimeMillis();

        Intent intent = StartPageActivity.getPushIntent(this, mPush);
        // If StartPageActivity is already in the task, the activities above it are closed before
        // it receives this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire once; a second use of the same PendingIntent finds it
        // spent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT);

        // The same channel id goes to the builder and to the channel created below, so the
        // notification is shown on that channel.
        String channelId = getString(R.string.default_notification_channel_id);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(mPush.getTitle())
                        .setContentText(mPush.getMessage())
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed from Android 8.0 on, where a notification without an existing channel is not
            // shown. Creating a channel whose id already exists does not add a second one.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // Reusing the id given to the PendingIntent ties each notification to its own tap action.
        notificationManager.notify(id, notificationBuilder.build());
    }
}
