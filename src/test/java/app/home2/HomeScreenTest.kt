package app.home2

import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.home.HomeComposeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Home's hand-lowered screen, composed in its activity under the app's Application (whose Koin start
 * registers HomeViewModel): the sections and use cases of the HOME_USECASES_CONFIG default show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
            stopKoin()
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun homeShowsTheSectionsAndServicesOfTheRemoteConfigDefaults() {
        val activity = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        val expected = listOf("Photo tools", "Remove object", "Remove background", "Enhance photo")
        AppTestSupport.idleUntil { AppTestSupport.screenTexts(activity).containsAll(expected) }
        val texts = AppTestSupport.screenTexts(activity)
        AppTestSupport.screenshot(activity, "screen-home")
        assertTrue(texts.toString(), texts.containsAll(expected))
    }
}
