/*
 * Feeds data messages to MyFirebaseMessagingService and reads back the notification it posts under
 * id 1410, returning the intent its tap would start. The three cases cover no url, a url with a
 * short title, and a full message.
 */
package com.minovan.game.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.minovan.game.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh service.
     */
    private final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

    private Intent receive(String... keysAndValues) {
        Bundle data = new Bundle();
        // Each message carries a sender id in from, as a received message would.
        data.putString("from", "123456789012");
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(data));
        // Every case is read at id 1410, so a later post replaces an earlier one; receive returns
        // null when nothing was posted there.
        Notification posted = shadowOf(notifications).getNotification(1410);
        return posted == null ? null : shadowOf(posted.contentIntent).getSavedIntent();
    }

    // A full message opens its link; one with no url or a short title opens the app.
    @Test
    public void messageChoosesNotification() {
        Intent noUrl = receive("title", "Free coins", "body", "New rewards are here");
        assertEquals(SplashActivity.class.getName(), noUrl.getComponent().getClassName());

        // A url is present but the title 'Hi' is short, and the tap still opens the app.
        Intent open = receive("url", "https://r.example/new", "title", "Hi", "body", "New rewards");
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        Intent view = receive("url", "https://r.example/new", "title", "Free coins", "body", "New rewards are here");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://r.example/new", view.getDataString());
        // The full message also keeps its title on the notification.
        assertEquals("Free coins", shadowOf(notifications).getNotification(1410).extras.getString(Notification.EXTRA_TITLE));
    }
}
