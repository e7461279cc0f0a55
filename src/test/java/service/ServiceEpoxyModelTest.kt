/*
 * Builds a service card from ServiceEpoxyModel_ under Robolectric and checks that its layout
 * follows the ServiceStyle it is given. The card helper sets the model's service and style, builds
 * the view inside a FrameLayout parent and binds it, so each assertion reads a bound view.
 * tearDown ends the application start after the test.
 */
package service

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.R
import jt.PlanTier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import services.EditorService

@RunWith(RobolectricTestRunner::class)
class ServiceEpoxyModelTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun card(service: EditorService, style: ServiceStyle): View {
        val model = ServiceEpoxyModel_().also { it.service = service; it.style = style }
        // buildView only creates the view; also(model::bind) fills it from the service and style
        // before it is returned.
        return model.buildView(FrameLayout(RuntimeEnvironment.getApplication())).also(model::bind)
    }

    @Test
    fun aServiceCardIsLaidOutByItsStyle() {
        val wide = card(EditorService.defaultService, ServiceStyle.MEDIUM)
        assertEquals("Remove object", wide.findViewById<TextView>(R.id.tvServiceLabel).text.toString())
        assertEquals(LinearLayout.HORIZONTAL, (wide as LinearLayout).orientation)
        assertEquals(View.VISIBLE, wide.findViewById<View>(R.id.tvNewBadge).visibility)

        // A TIER1 service in SMALL style gets a one-line label, a vertical row and an invisible
        // badge, unlike the default service's MEDIUM card.
        val small = card(EditorService("enhance_image", PlanTier.TIER1), ServiceStyle.SMALL)
        assertEquals(1, small.findViewById<TextView>(R.id.tvServiceLabel).maxLines)
        assertEquals(LinearLayout.VERTICAL, (small as LinearLayout).orientation)
        assertEquals(View.INVISIBLE, small.findViewById<View>(R.id.tvNewBadge).visibility)
    }
}
