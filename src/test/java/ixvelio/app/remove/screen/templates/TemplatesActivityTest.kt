/*
 * Tests the templates flow from the home screen. A template tap opens the photo picker, a picked
 * photo goes to background removal, and the cut-out lands in the layer editor. Each step is
 * followed by taking the intent from AppTestSupport.nextScreen and building the next activity from
 * it. The background-removal result is handed to the picker by hand through Robolectric's shadow,
 * since activities built separately do not pass results to each other. The second test checks
 * category selection in the same list fragment.
 */
package ixvelio.app.remove.screen.templates

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.AppTestSupport.views
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItemView
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import layerviews.ImageLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Home's templates: a template, then a photo; the layer editor opens with the photo's cut-out in the template's picture layer. */
@RunWith(RobolectricTestRunner::class)
class TemplatesActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aTemplateAndAPhotoOpenTheLayerEditorAroundTheCutOut() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        // A red subject on a white ground.
        val file = File(app.cacheDir, "subject.png")
        val bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The red subject covers x 60 to 139 and y 40 to 109, an 80 x 70 block inside the 200 x
        // 150 white ground.
        for (x in 60 until 140) for (y in 40 until 110) bitmap.setPixel(x, y, Color.RED)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaStoreHost.install().add(file)

        // The "category_id" extra opens the list on one category.
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, Intent(app, TemplatesActivity::class.java).putExtra("category_id", "love")).setup().get()
        // single() fails the test if the screen holds anything other than one fragment.
        val list = templates.supportFragmentManager.fragments.single() as TemplateListFragment
        AppTestSupport.idleUntil { views(list.binding.rcvList, TemplateItemView::class.java).isNotEmpty() }
        // Items are looked up again after the wait, because the recycler creates them only once
        // the list has loaded.
        views(list.binding.rcvList, TemplateItemView::class.java).first().performClick()

        val pick = AppTestSupport.nextScreen()
        assertEquals(RenraLixActivity::class.java.name, pick.component!!.className)
        @Suppress("DEPRECATION")
        val template = pick.getParcelableExtra<Template>("template")!!
        val picker = Robolectric.buildActivity(RenraLixActivity::class.java, pick).setup().get()
        // Photos can be tapped only after the view model has loaded at least one album from the
        // media store.
        AppTestSupport.idleUntil { picker.viewModel.albums.value.isNotEmpty() }
        AppTestSupport.tapPhoto(picker, 1)

        val cut = AppTestSupport.nextScreen()
        assertEquals(DetectAndRemoveBackgroundActivity::class.java.name, cut.component!!.className)
        val remove = Robolectric.buildActivity(DetectAndRemoveBackgroundActivity::class.java, cut).setup().get()
        // The removal screen finishes on its own once the cut-out is made. Its result code and
        // intent are then delivered to the picker as the reply to the cut intent.
        AppTestSupport.idleUntil { remove.isFinishing }
        shadowOf(picker).receiveResult(cut, shadowOf(remove).resultCode, shadowOf(remove).resultIntent)

        // The picker starts the editor in response to that result.
        val open = AppTestSupport.nextScreen()
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, open).setup().get()
        // The editor is ready once it has one layer item for each of the template's concepts.
        AppTestSupport.idleUntil { editor.layerItems.size == template.concepts.size }
        // The picture layer is now the cut-out (a PNG of the subject), fitted in the template's slot.
        @Suppress("DEPRECATION")
        val layers = open.getParcelableExtra<Template>("data")!!.concepts
        // single() requires exactly one image layer, which is the one that now holds the cut-out.
        val cutOut = layers.single { it.image != null }
        assertTrue(cutOut.isRemovedBackground)
        // The cut-out is scaled to fit, so it is never wider than the template's own picture slot.
        assertTrue(cutOut.image!!.width <= template.concepts.first { it.image != null }.image!!.width)
        val image = views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).single()
        // The image is loaded into the layer view asynchronously, so its drawable is polled.
        assertTrue(AppTestSupport.idleUntil { image.imageView.drawable != null })
    }

    @Test
    fun aCategoryTabTappedIsSelected() {
        val app = RuntimeEnvironment.getApplication()
        AppTestSupport.server
        // No category extra is given here, so the list selects a category by itself once
        // categories load.
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, Intent(app, TemplatesActivity::class.java)).setup().get()
        val list = templates.supportFragmentManager.fragments.single() as TemplateListFragment
        // A lambda, so each call collects the TextViews afresh as the category recycler rebinds.
        val tabs = { views(list.binding.rcvCategory as View, android.widget.TextView::class.java) }
        // The first category is picked when they load; then the second tab is tapped.
        AppTestSupport.idleUntil { tabs().size >= 2 && list.categoryController.getSelectedItem() != null }
        val category = list.categoryController.getItems()[1]
        // A tab shows the category's title, or its id when there is no title, so the matching tab
        // is found the same way.
        tabs().first { it.text.toString() == (category.titleName ?: category.id) }.performClick()
        AppTestSupport.idleUntil { list.categoryController.getSelectedItem() == category }
        assertEquals(category, list.categoryController.getSelectedItem())
    }
}
