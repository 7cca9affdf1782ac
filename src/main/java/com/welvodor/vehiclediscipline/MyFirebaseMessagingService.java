/*
 * Receives Firebase Cloud Messaging messages and shows them as system notifications.
 * onMessageReceived logs the sender and payload, reads the my_custom_key data value and hands it
 * to analyseMyNotification, which always shows it through sendMessageOnlyNotification under a
 * fixed title; tapping that notification opens G_FirebaseMessage with the text as an extra. The
 * other builders post variants that open a link, open AdvertiseActivity, or open nothing. The
 * link, message, show-more-app and message-only variants share one notification id, so each
 * replaces the previous one, while sendNotification posts under id 0.
 */
package com.welvodor.vehiclediscipline;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = "MyFirebaseMsgService";
	/**
	 * Fetched again at the start of each method that uses it, so no call order is needed before
	 * sending.
	 */
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	/**
	 * Shared by the link, message, show-more-app and message-only notifications, so a new one from
	 * any of them replaces the one already showing instead of stacking.
	 */
	public static final int NOTIFICATION_ID = 1;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		String from = remoteMessage.getFrom();
		Log.d(TAG, "From: " + from);
		if (remoteMessage.getData().size() > 0) {
			Log.d(TAG, "Message data payload: " + remoteMessage.getData());
		}
		// get returns null when the key is absent; the null is passed on unchanged and becomes the
		// notification text and the intent extra.
		String MyKeyData = remoteMessage.getData().get("my_custom_key");
		analyseMyNotification(MyKeyData);
		// The notification part of the message is only logged; what is shown comes from the data
		// payload.
		if (remoteMessage.getNotification() != null) {
			Log.d(TAG, "Message Notification Body: "
					+ remoteMessage.getNotification().getBody());
		}
	}

	// Creates notification with the received message body
	private void sendNotification(String messageBody) {
		Intent intent = new Intent(this, AdvertiseActivity.class);
		// If AdvertiseActivity is already in the task, activities above it are finished and it is
		// brought to the front instead of a new copy being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// FLAG_ONE_SHOT lets this pending intent be used only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, PendingIntent.FLAG_ONE_SHOT);

		Uri defaultSoundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.circle_in_white)
				.setContentTitle("FCM Message").setContentText(messageBody)
				.setAutoCancel(true).setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Id 0 differs from NOTIFICATION_ID, so this notification does not replace those from the
		// other methods.
		notificationManager.notify(0, notificationBuilder.build());
	}

	public void analyseMyNotification(String key) {

		String title = "Check it out!";
		sendMessageOnlyNotification(key, title);
	}

	// customize respond
	public void sendLinkNotification(String textMessage, String textTitle,
            String textLink) {
		Log.d(TAG, "Preparing to send notification...: " + textMessage);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent definitionIntent = new Intent(Intent.ACTION_VIEW);
		// Tapping sends ACTION_VIEW with this URI, so whichever app handles its scheme opens it.
		definitionIntent.setData(Uri.parse(textLink));
		PendingIntent definitionPendingIntent = PendingIntent.getActivity(this,
				0, definitionIntent, 0);
		// BigTextStyle shows the whole message when expanded, while setContentText supplies the
		// collapsed one-line text.
		NotificationCompat.Builder b = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(textTitle)
				.setStyle(
						new NotificationCompat.BigTextStyle()
								.bigText(textMessage)).setContentText(
						textMessage);

		b.setContentIntent(definitionPendingIntent);
		mNotificationManager.notify(NOTIFICATION_ID, b.build());
		Log.d(TAG, "Notification sent successfully.");
	}

	// customize respond
	public void sendMessageNotification(String textMessage, String textTitle) {
		Log.d(TAG, "Preparing to send notification...: " + textMessage);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(textTitle)
				.setStyle(
						new NotificationCompat.BigTextStyle()
								.bigText(textMessage)).setContentText(
						textMessage);
		// With no content intent and no auto-cancel, tapping opens nothing and the notification
		// stays until dismissed or replaced.
		mNotificationManager.notify(NOTIFICATION_ID, b.build());
		Log.d(TAG, "Notification sent successfully.");
	}

	// customize respond
	public void sendShowMoreAppNotification(String textMessage, String textTitle) {
		Log.d(TAG, "Preparing to send notification...: " + textMessage);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent definitionIntent = new Intent(this, AdvertiseActivity.class);
		PendingIntent definitionPendingIntent = PendingIntent.getActivity(this,
				0, definitionIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(textTitle)
				.setStyle(
						new NotificationCompat.BigTextStyle()
								.bigText(textMessage)).setContentText(
						textMessage);

		b.setContentIntent(definitionPendingIntent);
		mNotificationManager.notify(NOTIFICATION_ID, b.build());
		Log.d(TAG, "Notification sent successfully.");
	}

	// customize respond
	public void sendMessageOnlyNotification(String textMessage, String textTitle) {
		Log.d(TAG, "Preparing to send notification...: " + textMessage);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The message travels as the FirebaseMessage extra so the opened activity receives the
		// same text.
		Intent intent = new Intent(getBaseContext(), G_FirebaseMessage.class);
		intent.putExtra("FirebaseMessage", textMessage);
		PendingIntent definitionPendingIntent = PendingIntent.getActivity(this,
				0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
		NotificationCompat.Builder b = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(textTitle).setAutoCancel(true)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(textMessage))
				.setContentText(textMessage);
		b.setContentIntent(definitionPendingIntent);
		mNotificationManager.notify(NOTIFICATION_ID, b.build());
		Log.d(TAG, "Notification sent successfully.");
	}
}
