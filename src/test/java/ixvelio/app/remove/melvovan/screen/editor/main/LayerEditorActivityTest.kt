package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItemView
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.screen.templates.TemplatesActivity
import layerviews.ImageLayerView
import layerviews.TextLayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A template picked on the templates screen, handed on as "data", opens in the layer editor with its layers. */
@RunWith(RobolectricTestRunner::class)
class LayerEditorActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun aTemplateFromTheListOpensWithItsLayers() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, Intent(app, TemplatesActivity::class.java).putExtra("category_id", "love")).setup().get()
        val list = templates.supportFragmentManager.fragments.single() as TemplateListFragment
        AppTestSupport.idleUntil { views(list.binding.rcvList as EpoxyRecyclerView, TemplateItemView::class.java).isNotEmpty() }
        views(list.binding.rcvList, TemplateItemView::class.java).first().performClick()
        @Suppress("DEPRECATION")
        val template = shadowOf(templates).resultIntent.getSerializableExtra("selectedTemplate") as Template

        // Handed on as the main editor and the picker hand it.
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", template as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 2 }
        val canvas = editor.layerPreview.layerContainerView
        val image = views(canvas, ImageLayerView::class.java).single()
        val text = views(canvas, TextLayerView::class.java).single()
        assertEquals(template.concepts.first { it.text != null }.text!!.text, text.textView.text.toString())
        assertTrue(image.transformInfo!!.imageWidth == 640)
        // The picture layer comes from the server; the thumbnail gives way to the menus once the layers are in.
        assertTrue(AppTestSupport.idleUntil { image.imageView.drawable != null })
        assertTrue(AppTestSupport.server.received().any { it.path == "templates/thumbnails/${template.id}.png" })
        assertEquals(View.GONE, editor.binding.ivThumbnail.visibility)
        assertEquals(View.VISIBLE, editor.binding.mainMenu.visibility)
    }

    @Test
    fun resizeChangesTheCanvas() {
        val app = RuntimeEnvironment.getApplication()
        val template = Template(id = "t", concepts = listOf(ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText("Hi", 300f, 40f))))
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", template as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        AppTestSupport.tap(editor, "Resize")
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val resize = Robolectric.buildActivity(ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity::class.java, request).setup().get()
        AppTestSupport.tap(resize, "9:16")
        shadowOf(editor).receiveResult(request, shadowOf(resize).resultCode, shadowOf(resize).resultIntent)
        AppTestSupport.idleUntil { editor.aspectRatio.height == 1920 }
        assertEquals(1080 to 1920, editor.aspectRatio.width to editor.aspectRatio.height)
        assertEquals("1080:1920", (editor.binding.previewLayout.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams).dimensionRatio)
    }

    @Test
    fun aGraphicFromTheSheetComesInAsANewLayer() {
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "empty") as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.binding.mainMenu.visibility == View.VISIBLE }
        assertTrue(!editor.binding.btnUndo.isEnabled)
        // What the graphics page hands back: one of the server's backgrounds.
        val url = ixvelio.app.remove.server.CollageAnswers.backgrounds(AppTestSupport.server.baseUrl).first()["url"] as String
        val shape = ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape("gradient", url)
        editor.supportFragmentManager.setFragmentResult("BACKGROUND_REQUEST_KEY", androidx.core.os.bundleOf("BACKGROUND_REQUEST_KEY" to shape))
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        val layer = views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).single()
        assertEquals(540, layer.transformInfo!!.imageWidth)
        assertTrue(AppTestSupport.idleUntil { layer.imageView.drawable != null })
        // The insert is in the history: undo is offered.
        assertTrue(editor.binding.btnUndo.isEnabled)
    }
}
