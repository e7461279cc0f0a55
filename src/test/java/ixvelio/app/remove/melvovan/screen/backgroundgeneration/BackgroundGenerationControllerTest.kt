/*
 * Hosts a BackgroundGenerationController in an EpoxyRecyclerView on a bare FragmentActivity and
 * feeds it one category of two templates. It checks the texts shown, turns on "generate more", and
 * taps a row to see which template reaches the callback.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Background generation's list: a row per background of the category, a tap hands it on, "generate more" once all are made. */
@RunWith(RobolectricTestRunner::class)
class BackgroundGenerationControllerTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun listsTheBackgroundsAndGenerateMoreOnceShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = BackgroundGenerationController()
        activity.setContentView(EpoxyRecyclerView(activity).apply { setController(controller) })
        var tapped: Template? = null
        // The callback only records the template it receives, so the tap can be checked
        // afterwards.
        controller.callback = { tapped = it }
        val beach = Template(id = "beach", title = "Beach")
        // Only the first template has a title; the category row is expected to read "Outdoor 2".
        controller.setItems(listOf(MelvoVanHomeTemplateCategory(id = "c", titleName = "Outdoor", items = listOf(beach, Template(id = "city")))))
        // Settled before the texts are read, so the list has laid out its rows.
        AppTestSupport.settle(activity)
        assertTrue(AppTestSupport.screenTexts(activity).containsAll(listOf("Beach", "Outdoor 2")))
        // The row is absent until setShowGenMore(true) is called.
        assertTrue("Generate more" !in AppTestSupport.screenTexts(activity))
        controller.setShowGenMore(true)
        // Waited for rather than read at once, because the list builds its rows again after the
        // flag changes.
        AppTestSupport.idleUntil { "Generate more" in AppTestSupport.screenTexts(activity) }
        AppTestSupport.tap(activity, "Beach")
        // Compared by equals against the template that was passed in.
        assertEquals(beach, tapped)
    }
}
