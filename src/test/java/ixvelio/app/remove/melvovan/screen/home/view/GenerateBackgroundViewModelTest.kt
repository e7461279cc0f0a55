/*
 * Puts one GenerateBackgroundViewModel into an Epoxy controller, shows it in a Robolectric
 * activity and waits until its single cell exists. It then checks that the image received a
 * drawable and that one tap reaches the click listener exactly once.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The generate-background cell: its photo shown, a tap handed to its listener. */
@RunWith(RobolectricTestRunner::class)
class GenerateBackgroundViewModelTest {
    /**
     * This runs after each test, including failed ones.
     */
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun showsThePhotoAndHandsOnTheTap() {
        // A drawable of the app's (files need the native decoder).
        val photo = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().packageName + "/" + ixvelio.app.remove.R.drawable.avatar_placeholder)
        var taps = 0
        val controller = object : EpoxyController() {
            override fun buildModels() {
                GenerateBackgroundViewModel().apply {
                    id("generate")
                    uri = photo
                    setFlags.set(0)
                    // Each call increments taps, so a tap delivered twice would make the final
                    // assertion see 2.
                    clickListener = GenerateBackgroundClickListener { taps++ }
                }.addTo(this)
            }
        }
        // setup() takes the activity through create, start and resume, so the list can be laid
        // out.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity).apply { setController(controller) }
        activity.setContentView(list)
        // The build may not finish at once, so the next line waits for it.
        controller.requestModelBuild()
        // This waits until the list holds exactly the one cell added in buildModels.
        AppTestSupport.idleUntil { list.childCount == 1 }
        // The cast fails if the model bound some other view class.
        val cell = list.getChildAt(0) as GenerateBackgroundView
        assertNotNull(cell.binding.image.drawable)
        // The tap goes through AppTestSupport with the label "Generate background" instead of
        // calling the listener directly, so the view's wiring is tested too.
        AppTestSupport.tap(activity, "Generate background")
        assertEquals(1, taps)
    }
}
