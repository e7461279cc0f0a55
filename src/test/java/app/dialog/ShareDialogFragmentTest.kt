/*
 * Shows ShareDialogFragment on a bare FragmentActivity and taps Share now. It checks that the
 * started chooser wraps an ACTION_SEND intent whose text ends with the app's store id, and that
 * the dialog is gone afterwards.
 */
package app.dialog

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The share dialog, shown as settings' share item shows it. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogFragmentTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun shareSendsTheAppsStoreLinkThroughTheChooser() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareDialogFragment().show(activity.supportFragmentManager, "ShareDialogFragment")
        AppTestSupport.settle(activity)
        AppTestSupport.tap(activity, "Share now")
        val chooser = AppTestSupport.nextScreen()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer APIs, hence the
        // suppression; the wrapped send intent sits in EXTRA_INTENT.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=ixvelio.app.remove"))
        assertTrue("Share now" !in AppTestSupport.screenTexts(activity))
    }
}
