/*
 * Robolectric tests walk the passport maker's home screen through the AppTestSupport helpers, with
 * the test server started once for the class. The first test taps the main home's passport card
 * and resolves the intent that tap fired to check that it targets NorviTraHomeComposeActivity. It
 * then launches that activity with the same intent, waits for the country sizes, and checks that a
 * size tap asks for an image. The second test sends an already open home a view link that carries
 * a photo, so the size tap goes to background removal instead. The third test filters the
 * create-new sizes list by typing into its search field.
 */
package ixvelio.app.remove.norvitra

import android.content.Intent
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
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

/** Home's Passport photo card opens the passport maker's home, which lists the sizes it loads (by country); a size asks for a photo. */
@RunWith(RobolectricTestRunner::class)
class NorviTraHomeComposeActivityTest {
    /**
     * Reads AppTestSupport.server once before any test in the class runs; the value itself is
     * discarded.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    /**
     * JUnit runs this after every test, so each test ends with AppTestSupport.endStart whether it
     * passed or failed.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun homeCardOpensThePassportHomeListingItsSizesAndASizeAsksForAPhoto() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        AppTestSupport.tap(home, "Passport photo")
        // The started intent may not name a class, so the next line finds out which activity it
        // resolves to.
        val open = AppTestSupport.nextScreen()
        // Flags 0 ask for the default match; the !! fails the test when no activity matches.
        val target = app.packageManager.resolveActivity(open, 0)!!.activityInfo.name
        assertEquals(NorviTraHomeComposeActivity::class.java.name, target)

        // Intent(open) copies the action, data and extras, and setClassName pins the copy to the
        // resolved class, so the passport home starts with exactly what the main home sent.
        val passport = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java, Intent(open).setClassName(app, target)).setup().get()
        // The sizes load asynchronously; "Canada" appearing is taken as the sign that the list has
        // arrived, and the assertion fails if it never does within idleUntil's limit.
        assertTrue(AppTestSupport.idleUntil { "Canada" in AppTestSupport.screenTexts(passport) })
        assertTrue(AppTestSupport.screenTexts(passport).containsAll(listOf("ID photos", "United States", "United Kingdom", "Schengen", "China")))

        // Both the newer READ_MEDIA_* names and the older READ_EXTERNAL_STORAGE are granted before
        // the size is tapped.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE")
        AppTestSupport.tap(passport, "Canada")
        // The picker is started for a result, so it is read from the passport activity's
        // for-result queue, not from the plain started-activity queue.
        val pick = shadowOf(passport).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
    }

    @Test
    fun aPhotoLinkArrivingLaterGoesWithTheSizePicked() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java).setup()
        val passport = controller.get()
        assertTrue(AppTestSupport.idleUntil { "Canada" in AppTestSupport.screenTexts(passport) })
        // The maker, already open, is sent a photo by its link.
        val photo = android.net.Uri.fromFile(java.io.File(app.cacheDir, "face.jpg"))
        // The photo's file URI travels as the "uri" query parameter of the view link, and
        // newIntent hands the link to the activity that is already open.
        controller.newIntent(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("ixvelio://passport_maker").buildUpon().appendQueryParameter("uri", photo.toString()).build()))
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_EXTERNAL_STORAGE")
        AppTestSupport.tap(passport, "Canada")
        // The size goes to the background remover with that photo, not to a photo picker.
        val next = shadowOf(passport).nextStartedActivityForResult.intent
        // The size tap now starts NorviTraRemoveBackgroundActivity explicitly, with the linked
        // photo as its data.
        assertEquals(ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity::class.java.name, next.component?.className)
        assertEquals(photo, next.data)
    }

    @Test
    fun createNewOpensTheSizesWhoseSearchNarrowsThemToTheTypedCountry() {
        val passport = Robolectric.buildActivity(NorviTraHomeComposeActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil { "Canada" in AppTestSupport.screenTexts(passport) })
        // The icon index 2 is the position AppTestSupport.tapIcon counts to; the following waits
        // show which screen it reached.
        AppTestSupport.tapIcon(passport, 2) // the top bar's menu, then the home's create-new button
        // Each entry on the sizes screen joins the country and its dimensions, for example "Canada
        // 50 x 70 mm".
        assertTrue(AppTestSupport.idleUntil { "Canada 50 x 70 mm" in AppTestSupport.screenTexts(passport) })
        AppTestSupport.tap(passport, "Search country")
        // type reports whether the text reached a field; typing happens after the search field was
        // tapped.
        assertTrue(AppTestSupport.type(passport, "kingdom"))
        // The filter applies asynchronously, so the test waits for the Canada entry to drop out
        // before it checks the United Kingdom entry.
        assertTrue(AppTestSupport.idleUntil { "Canada 50 x 70 mm" !in AppTestSupport.screenTexts(passport) })
        assertTrue("United Kingdom 35 x 45 mm" in AppTestSupport.screenTexts(passport))
    }
}
