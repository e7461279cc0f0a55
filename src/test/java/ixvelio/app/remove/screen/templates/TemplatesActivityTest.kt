package ixvelio.app.remove.screen.templates

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItemView
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The templates screen lists the server's template categories, opens on the category asked for and hands a picked template back. */
@RunWith(RobolectricTestRunner::class)
class TemplatesActivityTest {
    @Before
    fun setUp() {
        AppTestSupport.server
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun open(category: String?): Pair<TemplatesActivity, TemplateListFragment> {
        val intent = Intent(RuntimeEnvironment.getApplication(), TemplatesActivity::class.java).putExtra("category_id", category)
        val activity = Robolectric.buildActivity(TemplatesActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as TemplateListFragment
        AppTestSupport.idleUntil { fragment.categoryController.getSelectedItem() != null }
        return activity to fragment
    }

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun listsTheCategoriesAndOpensOnTheOneAskedFor() {
        val (activity, fragment) = open("travel")
        val categories = fragment.categoryController.getItems()
        assertEquals(listOf("birthday", "travel", "family", "love", "school", "holiday"), categories.map { it.id })
        assertEquals("travel", fragment.categoryController.getSelectedItem()?.id)
        // Every category's templates, in order, tagged with their category.
        val items = fragment.templateController.getItems()
        assertEquals(36, items.size)
        assertEquals("travel-0", items[6].template.id)
        assertEquals("travel", items[6].category)
        // The server was asked for the categories (unpaged: APP_CONFIG sets no template_paging_size here).
        assertTrue(AppTestSupport.server.received().any { it.path == "api/templates/v1/categories" })
        val root = activity.window.decorView
        val tabs = views(fragment.binding.rcvCategory, TextView::class.java).map { it.text.toString() }
        // The tabs are scrolled to the selected one.
        assertEquals(tabs.toString(), "Travel", tabs.firstOrNull())
        assertTrue(views(fragment.binding.rcvList, TemplateItemView::class.java).isNotEmpty())
        // The thumbnails come from the server.
        assertTrue(AppTestSupport.idleUntil { views(fragment.binding.rcvList, TemplateItemView::class.java).all { it.thumbnail.drawable != null } })
        assertTrue(AppTestSupport.server.received().any { it.path.startsWith("templates/thumbnails/travel-") })
        assertTrue(views(root, TextView::class.java).any { it.text == "Templates" })
        assertEquals(View.GONE, fragment.binding.loading.visibility)
    }

    @Test
    fun categoriesComePageByPageWhenAPagingSizeIsSet() {
        val config = com.bumptech.glide.c_2.p().f.container!!.a
        val previous = config.opt("APP_CONFIG")
        config.put("APP_CONFIG", "{\"template_paging_size\": 4}")
        try {
            val (_, fragment) = open(null)
            val viewModel = fragment.viewModel2.value
            assertEquals(listOf("birthday", "travel", "family", "love"), viewModel.templateCategories.value.map { it.id })
            assertTrue(viewModel.url!!.endsWith("api/templates/v1/categories?page=1&page_size=4"))
            // The next page is the last: it came back short, so there is none after it.
            viewModel.loadMore()
            AppTestSupport.idleUntil { viewModel.templateCategories.value.size == 6 }
            assertEquals(listOf("school", "holiday"), viewModel.templateCategories.value.drop(4).map { it.id })
            assertEquals(null, viewModel.url)
            assertEquals(24 + 12, fragment.templateController.getItems().size)
            val pages = AppTestSupport.server.received().filter { it.path == "api/templates/v1/categories" && it.fields["page_size"] == "4" }
            assertEquals(listOf("0", "1"), pages.map { it.fields["page"] })
        } finally {
            if (previous == null) config.remove("APP_CONFIG") else config.put("APP_CONFIG", previous)
        }
    }

    @Test
    fun withoutACategoryTheFirstIsSelected() {
        val (_, fragment) = open(null)
        assertEquals("birthday", fragment.categoryController.getSelectedItem()?.id)
    }

    @Test
    fun aPickedTemplateGoesBackAndTheScreenCloses() {
        val (activity, fragment) = open("birthday")
        val item = views(fragment.binding.rcvList, TemplateItemView::class.java).first()
        item.performClick()
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("DEPRECATION")
        val template = result.resultIntent.getSerializableExtra("selectedTemplate") as Template
        assertEquals("birthday-0", template.id)
    }
}
