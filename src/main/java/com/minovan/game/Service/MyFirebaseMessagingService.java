package com.minovan.game.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.minovan.game.Activity.SplashActivity;
import com.minovan.game.R;

import java.util.Map;

/**
 * num is never assigned, so its value is 0; every notification channel therefore uses the id "0".
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    Bitmap bitmap;
    private int num;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        try {

            Log.e("125: ",remoteMessage.getFrom());

            //If the message contains data
            if(remoteMessage.getData() != null){
                Map<String,String> datapayload=remoteMessage.getData();
                Log.e("125",""+datapayload);
                if(datapayload!=null)
                {
                    Log.e("125", ""+datapayload.get("url"));
                    String link=datapayload.get("url");
                    String title=datapayload.get("title");
                    String body=datapayload.get("body");
                    // A notification opens the link only when url, title and body each exceed 5
                    // characters; otherwise, a missing url included, it opens the app.
                    if(link!=null && link.length()>5 && title.length()>5 && body.length()>5) {
                        sendMyNotification(title, body, link);
                    }else
                        openApp(title,body);


                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //this method will display the notification
    //We are passing the title and message which is recieved from notification
    private void openApp(String title, String body) {

        // A fixed id, so each new notification replaces the previous one rather than stacking.
        int id = 1410;
        Intent intent = new Intent(this, SplashActivity.class);

        /* FLAG_ACTIVITY_CLEAR_TOP            If set, and the activity being launched is already running in the current task, then instead of launching a new instance of that activity, all of the other activities on top of it will be closed and this Intent will be delivered to the (now on top) old activity as a new Intent.*/

        /*FLAG_ACTIVITY_SINGLE_TOP If set, the activity will not be launched if it is already running at the top of the history stack.*/
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire once. Both notification paths share request
        // code 1410.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android O; creating a channel that already exists does not change
        // its settings, so the light and vibration values here apply only on first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(num), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(String.valueOf(num));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(id, builder.build());
    }


    private void sendMyNotification(String title, String body, String link) {
        //On click of notification it opens the link
        Log.e(" 125 ",body);
        // The same id as openApp, so a link notification replaces an open-app one and vice versa.
        int id=1410;

        // Uri.parse accepts the link unchecked; the system chooses which app handles the view
        // intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.usericon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(num), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(String.valueOf(num));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(id, builder.build());
    }


    /**
     * Posts under id num (0), distinct from the 1410 used by the other two methods, so it does not
     * replace their notifications.
     */
    private void sendNotificationWithBigImage(String title,Bitmap image, String message) {
    Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.usericon)
            .setLargeIcon(image)
            .setContentTitle(title)
            .setContentText(title)
            .setAutoCancel(true)
            .setChannelId(String.valueOf(num))
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(defaultSoundUri)
            .setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(image))
            ;

    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(num), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        builder.setChannelId(String.valueOf(num));
        notificationManager.createNotificationChannel(notificationChannel);
    }
    notificationManager.notify(num, builder.build());
}

}
