/*
 * Builds one collection cell through a one-model Epoxy controller inside a Robolectric activity,
 * then checks what the bound view shows and what a tap reports. The model is configured before the
 * controller exists, and buildModels only adds it. The assertions run the main looper until the
 * RecyclerView has laid out its single child.
 */
package collection

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.e1_2
import ixvelio.app.remove.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A collection cell: its picture (the placeholder when it can't be had), the pro badge, a tap handed on with its model. */
@RunWith(RobolectricTestRunner::class)
class CollectionItemEpoxyModelTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun showsTheBadgeAndHandsOnTheTap() {
        var tapped: CollectionItemEpoxyModel? = null
        val model = CollectionItemEpoxyModel().apply {
            id("shape")
            // A file URL that names no file, so loading cannot succeed and the second image view
            // can only end up with the placeholder drawable, which the wait below looks for.
            url = "file:///no/such/shape.png"
            assignedAttributes.set(0)
            requirePro = true
            // The listener stores the model it is handed in tapped, so the last assertion checks
            // that the click reported this model (compared by equals).
            clickListener = e1_2(OnModelClickListener<CollectionItemEpoxyModel, CollectionItemView> { m, _, _, _ -> tapped = m })
        }
        val controller = object : EpoxyController() {
            override fun buildModels() = model.addTo(this)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = EpoxyRecyclerView(activity).apply { setController(controller) }
        activity.setContentView(list)
        controller.requestModelBuild()
        // Models are built and laid out after requestModelBuild returns, so the looper runs until
        // the list holds its one child before that child is cast.
        AppTestSupport.idleUntil { list.childCount == 1 }
        val cell = list.getChildAt(0) as CollectionItemView
        // Expected visible because requirePro is set to true on the model.
        assertEquals(View.VISIBLE, (cell.binding.firstView as View).visibility)
        AppTestSupport.idleUntil { (cell.binding.secondView as android.widget.ImageView).drawable != null }
        assertNotNull((cell.binding.secondView as android.widget.ImageView).drawable)
        cell.performClick()
        assertEquals(model, tapped)
    }
}
