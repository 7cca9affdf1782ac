/*
 * Hands messages to MyFirebaseMessagingService as the host would and follows each through its
 * notification to G_FirebaseMessage's dialog. A message value holds a kind and a text, plus a URL
 * for Link, separated by "-#-". The kind decides the dialog's button and where it leads, and an
 * unknown kind shows the whole value with Ok.
 */
package com.welvodor.vehiclediscipline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/**
	 * The activity opened by the latest deliver call, kept so a test can check that it finished
	 * after a button press.
	 */
	private Activity shown;

	/** The host hands the service a message; its notification's tap opens G_FirebaseMessage, whose dialog is returned. */
	private AlertDialog deliver(String value) throws Exception {
		// setupService creates the service, and the message is passed in directly with its value
		// under my_custom_key and no notification body.
		MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
		service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("my_custom_key", value), null));
		NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is found by the service's fixed NOTIFICATION_ID, and its content text
		// must be the raw value, separators included.
		Notification notification = shadowOf(manager).getNotification(MyFirebaseMessagingService.NOTIFICATION_ID);
		assertEquals(value, shadowOf(notification).getContentText());
		// Sending the content PendingIntent queues the activity start, which Screens.open then
		// creates and shows.
		notification.contentIntent.send();
		shown = Screens.open(Screens.nextStarted());
		return (AlertDialog) Screens.dialog();
	}

	/** A Link message: notification, tap, the text with "Link!", which opens the URL. */
	@Test
	public void linkMessageNotifiesAndOpensItsLink() throws Exception {
		AlertDialog dialog = deliver("Link-#-New lessons are out-#-http://apps.example/lessons");
		List<String> texts = Screens.texts(dialog);
		assertTrue(texts.toString(), texts.contains("New lessons are out") && texts.contains("(Link!)"));
		// The Link! button starts an ACTION_VIEW for the message's URL and finishes the dialog's
		// activity.
		Screens.press(dialog, "Link!");
		Intent view = Screens.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://apps.example/lessons", view.getDataString());
		assertTrue(shown.isFinishing());
	}

	/** Intent opens More apps, Open the app, Message just closes; an unknown kind shows the whole text. */
	@Test
	public void eachKindLeadsWhereItSays() throws Exception {
		// Each delivery builds a new service, notification and activity, so the four kinds here do
		// not share state apart from the shown field.
		Screens.press(deliver("Intent-#-See our apps"), "More Apps!");
		assertEquals(AdvertiseActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		Screens.press(deliver("Open-#-Back to the course"), "Open");
		assertEquals(SplashActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		Screens.press(deliver("Message-#-Exam dates changed"), "Ok");
		assertTrue(shown.isFinishing());
		// The unknown kind "Promo" is not split, so the dialog shows the whole value with its
		// separator and offers only Ok.
		List<String> texts = Screens.texts(deliver("Promo-#-Half price"));
		assertTrue(texts.toString(), texts.contains("Promo-#-Half price") && texts.contains("(Ok)"));
	}
}
