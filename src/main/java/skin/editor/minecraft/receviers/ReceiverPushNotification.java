/*
 * Shows a reminder notification each time its alarm fires, then schedules the same broadcast again
 * a day later, so the reminder repeats daily. onReceive builds the notification through
 * createNotification. That method fetches the NotificationManager on first use, makes sure the
 * notification channel exists on Android O and later, and attaches a tap action that opens
 * SplashActivity with a startIntentWithPush extra. Each post uses notification id 0, so a new
 * reminder replaces an earlier one that is still shown.
 */
package skin.editor.minecraft.receviers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import skin.editor.minecraft.R;
import skin.editor.minecraft.common.coordinator.splash.SplashActivity;

public class ReceiverPushNotification extends BroadcastReceiver {

    /**
     * Fetched on first use by createNotification and reused for the channel lookup and the post.
     */
    private NotificationManager notifManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        createNotification(context.getString(R.string.title_push_notification), context.getString(R.string.title_push_notification_continue), context);

        // Re-schedule this receiver to fire again in one day
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Reuses the received intent with request code 0. FLAG_CANCEL_CURRENT drops any matching
        // earlier pending intent before a new one is made. From Android 12 a pending intent must
        // state its mutability, which FLAG_IMMUTABLE does.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, which is one day from now in wall-clock time;
        // RTC_WAKEUP wakes the device if it is asleep.
        alarmMgr.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 24 * 60 * 60 * 1000L, pendingIntent);

    }

    private void createNotification(String title, String content, Context context) {

        NotificationCompat.Builder mBuilder;
        if (notifManager == null) {
            notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Notification channels exist only from Android O, where the channel's importance and
        // vibration govern delivery; older versions read the builder's priority set in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is created only when absent, so later posts reuse it as first
            // configured.
            if (notifManager.getNotificationChannel("default_channel_id") == null) {
                NotificationChannel mChannel = null;
                mChannel = new NotificationChannel("default_channel_id", "Default Channel", importance);
                mChannel.enableVibration(true);
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms wait before the first vibration.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            mBuilder = new NotificationCompat.Builder(context, "default_channel_id");
            Intent intent = new Intent(context, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing SplashActivity forward and closes the
            // activities above it, instead of stacking a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Tells SplashActivity that it was opened from this notification.
            intent.putExtra("startIntentWithPush",true);

            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            mBuilder.setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_push_notification_large))
                    .setSmallIcon(R.mipmap.ic_push_notification)
                    .setContentText(content)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            // Before Android O the platform ignores the channel id, but the compat builder still
            // takes one.
            mBuilder = new NotificationCompat.Builder(context, "default_channel_id");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("startIntentWithPush",true);

            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            // On these versions setPriority(PRIORITY_HIGH) takes the place of the channel
            // importance used on O and later.
            mBuilder.setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_push_notification_large))
                    .setSmallIcon(R.mipmap.ic_push_notification)
                    .setContentText(content)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        Notification notification =  mBuilder.build();

        // The fixed id 0 replaces any previous reminder instead of adding another one.
        notifManager.notify(0, notification);

    }
}
