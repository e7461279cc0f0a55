/*
 * Opens TemplateCategoryFragment inside FragmentContainerActivity with a category in its
 * arguments. It waits for the server's templates to reach the Epoxy list, then follows the two
 * ways out. Tapping a template starts LayerEditorActivity with that template. The back button
 * finishes the activity with the category as its result. The server must exist before any
 * Application is created, so the companion touches it in a BeforeClass hook.
 */
package editor.listeners

import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.AppTestSupport.views
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView2
import navigation.FragmentContainerActivity
import navigation.createContainerIntent
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A template category's screen loads the category from the server; a template picked there opens in the layer editor. */
@RunWith(RobolectricTestRunner::class)
class TemplateCategoryFragmentTest {
    companion object {
        /** The server named as the base endpoint before the Application starts (its API client is built then). */
        @BeforeClass @JvmStatic
        fun startServer() {
            // Reading the lazy property is enough to start the server, and the value itself is not
            // used.
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun open(category: MelvoVanHomeTemplateCategory): FragmentContainerActivity {
        // The category goes into the fragment's arguments under KEY_CATEGORY.
        val intent = createContainerIntent(RuntimeEnvironment.getApplication(), TemplateCategoryFragment::class.java, bundleOf("KEY_CATEGORY" to category))
        return Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun aCategorysTemplateOpensInTheLayerEditor() {
        val activity = open(MelvoVanHomeTemplateCategory("love", "Love"))
        val list = activity.findViewById<EpoxyRecyclerView>(R.id.rcvList)
        // Templates arrive over the network, so the looper runs until at least one
        // TemplateItemView2 is bound.
        AppTestSupport.idleUntil { views(list, TemplateItemView2::class.java).isNotEmpty() }
        assertTrue("Love" in AppTestSupport.screenTexts(activity))
        // Confirms the list came from the category's own path, built from its id love.
        assertTrue(AppTestSupport.server.received().any { it.path == "api/templates/v1/categories/love" })
        views(list, TemplateItemView2::class.java).first().performClick()
        val next = AppTestSupport.nextScreen()
        assertEquals(LayerEditorActivity::class.java.name, next.component!!.className)
        // The first template's id, love-0, ties the parcelled template to the love category's
        // response.
        @Suppress("DEPRECATION")
        assertEquals("love-0", next.getParcelableExtra<Template>("data")!!.id)
    }

    @Test
    fun backHandsOnTheCategoryWhenItLoadedMoreTemplates() {
        // Starts with an empty items list, so any items in the returned category must have come
        // from the load.
        val activity = open(MelvoVanHomeTemplateCategory("travel", "Travel", items = emptyList()))
        val list = activity.findViewById<EpoxyRecyclerView>(R.id.rcvList)
        AppTestSupport.idleUntil { views(list, TemplateItemView2::class.java).isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.ibBack).performClick()
        assertTrue(activity.isFinishing)
        // The finishing activity's result intent carries the category under data.
        @Suppress("DEPRECATION")
        val returned = shadowOf(activity).resultIntent.getSerializableExtra("data") as MelvoVanHomeTemplateCategory
        assertEquals("travel", returned.id)
        // More than zero items, against the empty list passed in, shows the loaded templates were
        // written back into the category.
        assertTrue(returned.items!!.size > 0)
    }
}
