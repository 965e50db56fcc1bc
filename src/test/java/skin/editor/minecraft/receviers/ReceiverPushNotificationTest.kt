/*
 * Follows the daily reminder from the alarm to the notification. ActivityMain is built, then the
 * test polls the shadowed AlarmManager until an alarm appears and checks its time and its
 * broadcast's target. It delivers that broadcast to ReceiverPushNotification directly, checks the
 * posted notification and its splash intent, and confirms that a further alarm about a day away is
 * scheduled.
 */
package skin.editor.minecraft.receviers

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import skin.editor.minecraft.R
import skin.editor.minecraft.activities.ActivityMain
import skin.editor.minecraft.common.coordinator.splash.SplashActivity
import skin.editor.minecraft.core.coordinator.activity.BaseMainActivity
import java.util.Calendar

/** The daily reminder: the main screen arms the alarm, its broadcast posts a notification that opens the splash. */
@RunWith(RobolectricTestRunner::class)
class ReceiverPushNotificationTest {

    @Test
    fun reminderAlarmPostsANotificationThatOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the shadowed ActivityManager a device configuration with reqGlEsVersion set before
        // the activity is built, since the activity may read it.
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val intent = Intent(app, ActivityMain::class.java)
            .putExtra("BASE_ACTIVITY_EXTRAS_KEY", BaseMainActivity.Extras(appOpenCount = 1, hasRateUsClicked = true))
        Robolectric.buildActivity(ActivityMain::class.java, intent).setup()

        // ActivityMain arms it five seconds after start, for 12:00 the next day.
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        var alarm: ShadowAlarmManager.ScheduledAlarm? = null
        // Polls up to 100 times with 100 ms real sleeps, about 10 s. Once an alarm is found the
        // remaining rounds do nothing.
        repeat(100) {
            if (alarm == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
                alarm = alarms.nextScheduledAlarm
            }
        }
        // Now plus one day, at hour 12 and minute 0. Seconds and milliseconds are left as they
        // are, hence the 60 000 ms tolerance.
        val noonTomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }
        assertEquals(noonTomorrow.timeInMillis.toDouble(), alarm!!.triggerAtMs.toDouble(), 60_000.0)
        // savedIntent is the intent wrapped in the alarm's PendingIntent.
        val broadcast = shadowOf(alarm!!.operation).savedIntent
        assertEquals(ReceiverPushNotification::class.java.name, broadcast.component!!.className)

        ReceiverPushNotification().onReceive(app, broadcast)
        // The notification is looked up by id 0; assertNotNull fails if the receiver posted
        // nothing.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        assertNotNull(notification)
        assertEquals(app.getString(R.string.title_push_notification), notification.extras.getString(Notification.EXTRA_TITLE))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("startIntentWithPush", false))
        // ...and arms the next reminder a day later.
        val dayLater = System.currentTimeMillis() + 24 * 60 * 60 * 1000L
        // Any scheduled alarm within one minute of now plus 86 400 000 ms counts as the next
        // reminder.
        assertTrue(alarms.scheduledAlarms.any { Math.abs(it.triggerAtMs - dayLater) < 60_000 })
    }
}
