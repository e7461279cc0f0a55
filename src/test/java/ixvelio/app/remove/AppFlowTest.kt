/*
 * Drives the app from its launcher intent across two launches and checks each screen through the
 * intents the activities start. The first launch leads to OnboardingActivity, where taps pick a
 * service, page through, and reach HomeComposeActivity with the onboarding flag stored. Home lists
 * the services, and a tap on one yields an intent carrying open_service. Delivered back to home,
 * that intent starts the image picker. A second launch then goes straight home. The server is
 * started in BeforeClass, before the Application exists.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import ix.getBooleanPref
import ix.getStringPref
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.onboarding.OnboardingActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** From the launcher: onboarding on the first run, then home; straight home on the next run. */
@RunWith(RobolectricTestRunner::class)
class AppFlowTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    /**
     * A getter rather than a stored value, because Robolectric creates a fresh Application for
     * each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * Starts whatever activity the intent names by resolving its class from the component name,
     * and takes it through setup to the resumed state.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()


    @Test
    fun firstRunGoesThroughOnboardingToHomeAndTheNextRunStraightHome() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity itself is not asserted on; only the screen it starts next is.
        open(launcher)
        val onboarding = open(AppTestSupport.nextScreen().also { assertEquals(OnboardingActivity::class.java.name, it.component!!.className) }).get()
        AppTestSupport.tap(onboarding, app.getString(R.string.onboarding_survey_remove_background))
        // The walkthrough's view model stores the choice once its page is composed.
        assertTrue(AppTestSupport.idleUntil { app.getStringPref("SELECTED_SERVICE") == "remove_background" })
        AppTestSupport.tap(onboarding, app.getString(R.string.common_next))
        // The second Next passes one more walkthrough page before the page that leads home.
        AppTestSupport.tap(onboarding, app.getString(R.string.common_next))
        // The walkthrough's last page leads home.
        AppTestSupport.tap(onboarding, app.getString(R.string.home_button_floating))
        val homeIntent = AppTestSupport.nextScreen()
        assertEquals(HomeComposeActivity::class.java.name, homeIntent.component!!.className)
        assertTrue(app.getBooleanPref("IS_ONBOARDING_SHOWN", false))

        // Home lists the services of HOME_USECASES_CONFIG; a tap opens what HomeNavigator names.
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        // Home opens with PermissionHelper's permissions already granted.
        val home = open(homeIntent)
        val services = listOf("Photo tools", "Remove object", "Remove background")
        // Passes once all three service titles are on screen, whatever else is shown.
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(home.get()).containsAll(services) }
        AppTestSupport.tap(home.get(), "Remove object")
        val card = AppTestSupport.nextScreen()
        assertEquals("remove_object", card.data!!.getQueryParameter("open_service"))
        // The card's intent goes back to the running home activity through newIntent, and only
        // then does the picker start for the named service.
        home.newIntent(card)
        val picker = AppTestSupport.nextScreen()
        assertEquals("ixvelio.app.remove.screen.picker.ImagePickerActivity", picker.component!!.className)
        assertEquals("remove_object", picker.getStringExtra("FEATURE"))

        // A second launch in the same test, now with IS_ONBOARDING_SHOWN stored, skips onboarding.
        open(launcher)
        assertEquals(HomeComposeActivity::class.java.name, AppTestSupport.nextScreen().component!!.className)
    }
}
