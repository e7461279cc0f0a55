/*
 * Checks what the Application's start leaves behind: its instance, the Koin bindings behind its
 * lazy properties, Firebase, the config values, the logging tree, the notification channels and
 * the calls to the server on first install. A second test checks which activities the manifest
 * offers for a shared JPEG. The server starts in BeforeClass before any Application exists. Each
 * test's teardown ends the start so the next Application can begin.
 */
package ixvelio.app.remove

import android.app.NotificationManager
import android.content.Intent
import com.bumptech.glide.c_2
import com.google.firebase.FirebaseApp
import ix.MemoryLogTree
import ix.getBooleanPref
import ix.getStringPref
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import messaging.MessagingManager
import notification.NotificationChannelManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.ActivityTracker

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun theStartRunsToItsEnd() {
        // The static instance must be this test's Application, not one left over from an earlier
        // test.
        assertSame(app, IxveLioApplication.instance)
        // Koin answers for what the start registered, and the lazies resolve through it.
        val koin = GlobalContext.get()
        // assertSame requires each lazy property to return the very object Koin holds, not a
        // second instance.
        assertSame(koin.get<NotificationChannelManager>(), app.notificationChannels)
        assertSame(koin.get<MessagingManager>(), app.messagingManager)
        assertSame(koin.get<ActivityTracker>(), app.activityTracker)
        // Firebase apps, Remote Config defaults from the XML, the logging tree.
        assertNotNull(FirebaseApp.getInstance("sign_in_firebase"))
        assertTrue(c_2.p().getString("ADS_CONFIG").contains("show_splash_ad_percent"))
        assertTrue(MemoryLogTree in kx.c_2.c)
        // The notification channels, under their names from R.string.
        val manager = app.getSystemService(NotificationManager::class.java)
        // Channels are looked up by id, and their name and description must match the string
        // resources.
        assertEquals(app.getString(R.string.notification_general_channel_name), manager.getNotificationChannel("general_channel_id").name)
        assertEquals(app.getString(R.string.notification_news_channel_des), manager.getNotificationChannel("news_channel_id").description)
        // A first install looks the country up on the server and keeps it.
        AppTestSupport.idleUntil(30_000) { app.getStringPref("COUNTRY_CODE") != null }
        // The stored code is checked against the country of the JVM's default locale.
        assertEquals(java.util.Locale.getDefault().country, app.getStringPref("COUNTRY_CODE"))
        // With no messaging token to be had, the device registers with an empty one.
        AppTestSupport.idleUntil(30_000) { app.getBooleanPref("REGISTERED_DEVICE_TOKEN", false) }
        // The last registration the server received carries an empty token.
        assertEquals("", AppTestSupport.server.registrations().last()["token"])
    }

    @Test
    fun anImageSharedResolvesToTheThreeShareTargets() {
        // Only an action and a MIME type are set, so resolution goes purely by the manifest's
        // intent filters.
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg")
        val targets = app.packageManager.queryIntentActivities(send, 0)
        // Maps each matching activity's class to its label, checking both which activities match
        // and what they are called.
        assertEquals(
            mapOf(
                HomeComposeActivity::class.java.name to "IxveLio",
                NorviTraHomeComposeActivity::class.java.name to "Passport photo",
                ProfilePhotoActivity::class.java.name to "Profile photo",
            ),
            targets.associate { it.activityInfo.name to it.loadLabel(app.packageManager).toString() },
        )
        // The count catches a second match for the same activity, which the map above would have
        // folded into one entry.
        assertEquals(3, targets.size)
    }
}
