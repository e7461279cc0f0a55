package ixvelio.app.remove.melvovan.screen.editor.main

import android.content.Intent
import app.editor.layer.AssetSelection
import app.editor.layer.OnboardingViewModel
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.AppTestSupport.views
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItemView
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment
import ixvelio.app.remove.screen.templates.TemplatesActivity
import layerviews.ImageLayerView
import layerviews.TextLayerView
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

/** A template picked on the templates screen, handed on as "data", opens in the layer editor with its layers. */
@RunWith(RobolectricTestRunner::class)
class LayerEditorActivityTest {
    companion object {
        /** The server named as the base endpoint before the Application starts (its API client is built then). */
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** The layer editor on template [id] with one image layer (a server background, as the graphics sheet hands it back), its menu up. */
    private fun withImageLayer(id: String): LayerEditorActivity {
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = id) as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.binding.mainMenu.visibility == View.VISIBLE }
        val url = ixvelio.app.remove.server.CollageAnswers.backgrounds(AppTestSupport.server.baseUrl).first()["url"] as String
        editor.supportFragmentManager.setFragmentResult("BACKGROUND_REQUEST_KEY", androidx.core.os.bundleOf("data" to ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape("gradient", url)))
        AppTestSupport.idleUntil { editor.binding.imageMenu.visibility == View.VISIBLE }
        return editor
    }

    /** The layer editor on an empty template, shown, its main menu up. */
    private fun openEmpty(): LayerEditorActivity {
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "empty") as android.os.Parcelable)).setup().visible().get()
        AppTestSupport.idleUntil { editor.binding.mainMenu.visibility == View.VISIBLE }
        return editor
    }

    @Test
    fun aTemplateFromTheListOpensWithItsLayers() {
        AppTestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val templates = Robolectric.buildActivity(TemplatesActivity::class.java, Intent(app, TemplatesActivity::class.java).putExtra("category_id", "love")).setup().get()
        val list = templates.supportFragmentManager.fragments.single() as TemplateListFragment
        AppTestSupport.idleUntil { views(list.binding.rcvList as EpoxyRecyclerView, TemplateItemView::class.java).isNotEmpty() }
        views(list.binding.rcvList, TemplateItemView::class.java).first().performClick()
        // The pick goes to the asset picker with the template (TemplatePickerHandler).
        @Suppress("DEPRECATION")
        val template = AppTestSupport.nextScreen().getParcelableExtra<Template>("template")!!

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
    fun aTemplateWithABackgroundPictureLoadsItOnTheBackgroundLayer() {
        val app = RuntimeEnvironment.getApplication()
        val url = ixvelio.app.remove.server.CollageAnswers.backgrounds(AppTestSupport.server.baseUrl).first()["url"] as String
        val concepts = listOf(ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText("Hi", 300f, 40f)))
        val background = ixvelio.app.remove.melvovan.data.template.Concept(image = ixvelio.app.remove.melvovan.data.template.ConceptImage(url = url))
        val template = Template(id = "bg", concepts = concepts, background = background)
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", template as android.os.Parcelable)).setup().get()
        // Shown by its thumbnail while EditorLoadingCoroutine draws the background and adds the layers.
        AppTestSupport.idleUntil { editor.binding.ivThumbnail.visibility == View.GONE }
        assertEquals(android.net.Uri.parse(url), editor.layerController.backgroundItem.uri)
        assertEquals(1, editor.layerItems.size)
        assertTrue(!editor.binding.btnUndo.isEnabled)
    }

    @Test
    fun autoLightRetouchesAnImageLayerOnTheServer() {
        val editor = withImageLayer("lit")
        val id = editor.layerItems.single().layerId
        fun item() = editor.findLayerItem(id) as ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
        AppTestSupport.tap(editor, "Auto light")
        AppTestSupport.idleUntil { item().isAutoLightOn }
        // The server's answer, kept with the template's pictures, is what the layer shows now; undo is offered.
        assertTrue(AppTestSupport.server.received().any { it.path == "api/retouch/v1/image" })
        assertTrue(item().autoLightUri!!.path!!.contains("templates/lit/"))
        assertTrue(java.io.File(item().autoLightUri!!.path!!).exists())
        assertTrue(editor.binding.btnUndo.isEnabled)
        assertEquals(OnboardingViewModel, editor.removeBgViewModel.stateFlow.value)
        // Tapped again: the layer's own picture again.
        AppTestSupport.tap(editor, "Auto light")
        AppTestSupport.idleUntil { !item().isAutoLightOn }
        assertTrue(!item().isAutoLightOn)
    }

    @Test
    fun lockInTheImageMenuLocksTheLayerAndUnlockFreesIt() {
        val editor = withImageLayer("lock")
        val id = editor.layerItems.single().layerId
        AppTestSupport.tap(editor, "Lock")
        assertTrue(AppTestSupport.idleUntil { editor.findLayerItem(id)!!.isLocked })
        assertTrue(!editor.layerPreview.layerContainerView.findViewById<View>(id).isEnabled)
        AppTestSupport.tap(editor, "Unlock")
        assertTrue(AppTestSupport.idleUntil { !editor.findLayerItem(id)!!.isLocked })
        assertTrue(editor.layerPreview.layerContainerView.findViewById<View>(id).isEnabled)
    }

    @Test
    fun autoLightOfAnUnreadablePictureLeavesTheLayerAsItWas() {
        val app = RuntimeEnvironment.getApplication()
        val concept = ixvelio.app.remove.melvovan.data.template.Concept(image = ixvelio.app.remove.melvovan.data.template.ConceptImage(originPath = "/nowhere/gone.png", width = 300, height = 300))
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "gone", concepts = listOf(concept)) as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        val id = editor.layerItems.single().layerId
        editor.selectLayer(id, true)
        AppTestSupport.idleUntil { editor.binding.imageMenu.visibility == View.VISIBLE }
        AppTestSupport.tap(editor, "Auto light")
        AppTestSupport.idleUntil { editor.removeBgViewModel.stateFlow.value is AssetSelection }
        AppTestSupport.idleUntil { editor.removeBgViewModel.stateFlow.value == OnboardingViewModel }
        assertTrue(!(editor.findLayerItem(id) as ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem).isAutoLightOn)
    }

    @Test
    fun aProTemplateShowsTheUnlockBannerToAFreeUser() {
        val app = RuntimeEnvironment.getApplication()
        fun open(pro: Boolean) = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "p", requiredPro = pro) as android.os.Parcelable)).setup().get()
        val pro = open(true)
        assertTrue(AppTestSupport.idleUntil { pro.binding.lockBanner.visibility == View.VISIBLE })
        val free = open(false)
        AppTestSupport.idleUntil { free.binding.mainMenu.visibility == View.VISIBLE }
        assertEquals(View.GONE, free.binding.lockBanner.visibility)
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
        // The menu takes the main menu's height a moment after the menu shows.
        val mainHeight = editor.resources.getDimensionPixelSize(ixvelio.app.remove.R.dimen.melvovan_editor_main_menu_height)
        assertTrue(AppTestSupport.idleUntil { editor.binding.menuLayout.layoutParams.height == mainHeight })
        // What the graphics page hands back: one of the server's backgrounds.
        val url = ixvelio.app.remove.server.CollageAnswers.backgrounds(AppTestSupport.server.baseUrl).first()["url"] as String
        val shape = ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape("gradient", url)
        editor.supportFragmentManager.setFragmentResult("BACKGROUND_REQUEST_KEY", androidx.core.os.bundleOf("data" to shape))
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        val layer = views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).single()
        assertEquals(540, layer.transformInfo!!.imageWidth)
        assertTrue(AppTestSupport.idleUntil { layer.imageView.drawable != null })
        // The insert is in the history: undo is offered, and back asks before leaving unsaved changes.
        assertTrue(editor.binding.btnUndo.isEnabled)
        val step = editor.getViewModel().history.undoStack.single() as editor2.EditorMenuState
        assertEquals(Triple(editor2.EditorMenuState.Action.ADD, 0, editor.layerItems.single()), Triple(step.action, step.index, step.item))
        // The new layer's menu, a sub menu, makes the menu draggable and only ever grows it: it keeps its height.
        assertTrue(AppTestSupport.idleUntil { editor.binding.menuLayout.draggable })
        assertEquals(mainHeight, editor.binding.menuLayout.layoutParams.height)
        // The new layer is selected (its menu up): back returns to the main menu first.
        editor.onBackPressed()
        assertEquals(View.VISIBLE, editor.binding.mainMenu.visibility)
        editor.onBackPressed()
        assertTrue(!editor.isFinishing)
        assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()!!.isShowing)
    }

    @Test
    fun insertOpensTheSheetWhoseCollectionAndGalleryPagesAddLayers() {
        val app = RuntimeEnvironment.getApplication()
        // One photo on the device, for the gallery page.
        val file = java.io.File(app.cacheDir, "p.png")
        file.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2060C0.toInt()) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        ixvelio.app.remove.MediaStoreHost.install().add(file)
        val editor = openEmpty()
        AppTestSupport.tap(editor, "Insert")
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<app.insertlayer.ReplaceBackgroundSheet>().single()
        AppTestSupport.tap(editor, "Collection")
        // The collection page lists the server's backgrounds; the first one picked closes the sheet with it.
        val page = editor.supportFragmentManager.fragments.filterIsInstance<collection.InsertCollectionFragment>().single()
        val grid = page.getShapeRecyclerView()
        assertTrue(AppTestSupport.idleUntil { grid.childCount > 0 })
        (views(grid.getChildAt(0), View::class.java).firstOrNull { it.isClickable } ?: grid.getChildAt(0)).performClick()
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        assertTrue(sheet.isRemoving || !sheet.isAdded)
        assertTrue(AppTestSupport.server.received().any { it.path == "api/magic-cut/v1/backgrounds" })
        val layer = views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).single()
        assertTrue(AppTestSupport.idleUntil { layer.imageView.drawable != null })

        // Insert again, from the gallery page: a photo of the device comes in as a second layer.
        editor.onDoneClick()
        AppTestSupport.tap(editor, "Insert")
        AppTestSupport.tap(editor, "Gallery")
        // (The first sheet's pages stay in the activity's fragment manager, as FragmentStateAdapter(activity) leaves them: the new page is the last.)
        val gallery = editor.supportFragmentManager.fragments.filterIsInstance<ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryFragment>().last()
        val photos = gallery.requireView().findViewById<EpoxyRecyclerView>(ixvelio.app.remove.R.id.rcv_photo)
        // The page's grid: its albums, the camera tile, then the shown album's photos (the one photo, once loaded).
        fun photoCell() = (0 until photos.childCount).map(photos::getChildAt).firstOrNull { (it as? android.widget.ImageView)?.drawable is android.graphics.drawable.BitmapDrawable }
        assertTrue(AppTestSupport.idleUntil { photoCell() != null })
        photoCell()!!.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.layerItems.size == 2 })
        val added = views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).first { it != layer }
        assertTrue(AppTestSupport.idleUntil { added.imageView.drawable != null })

        // Back from the main menu with the layers unsaved asks first (the confirm dialog); its OK leaves the editor.
        editor.onDoneClick()
        editor.onBackPressed()
        assertTrue(AppTestSupport.idleUntil { app.getString(ixvelio.app.remove.R.string.popup_back_title) in AppTestSupport.screenTexts(editor) })
        AppTestSupport.tap(editor, "OK")
        assertTrue(editor.isFinishing)
    }

    @Test
    fun theBackgroundButtonOpensTheBackgroundsMenuWhoseGenerateOpensTheStockSheet() {
        val editor = openEmpty()
        // The canvas's background layer is the layer list's background item.
        AppTestSupport.tap(editor, "Background")
        assertTrue(AppTestSupport.idleUntil { editor.binding.backgroundMenu.visibility == View.VISIBLE })
        AppTestSupport.tap(editor, "Generate")
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<app.insertlayer.InsertLayerBottomSheet>().single()
        assertEquals(ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerType.STOCK, sheet.selectedTab)
    }

    @Test
    fun theInsertSheetsStockPageSearchesInTheSheetsSharedState() {
        val editor = openEmpty()
        AppTestSupport.tap(editor, "Insert")
        val sheet = editor.supportFragmentManager.fragments.filterIsInstance<app.insertlayer.ReplaceBackgroundSheet>().single()
        AppTestSupport.tap(editor, "Stock")
        val page = editor.supportFragmentManager.fragments.filterIsInstance<ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockFragment>().single()
        // A search on the page goes into the sheet's own state (LambdaDispatch kind 29) and swaps the collections for the photos.
        val field = views(page.requireView(), android.widget.EditText::class.java).single()
        field.setText("cat")
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        assertEquals("cat", sheet.viewModel.queryFlow.value)
        assertEquals(View.GONE, (page.binding.first as View).visibility)
        assertEquals(View.VISIBLE, (page.binding.second as View).visibility)
    }

    @Test
    fun aLayerDraggedOnTheCanvasMovesAndIsSelected() {
        val app = RuntimeEnvironment.getApplication()
        val concept = ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText("Drag me", 600f, 60f))
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "t", concepts = listOf(concept)) as android.os.Parcelable)).setup().visible().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        AppTestSupport.settle(editor)
        val preview = editor.layerPreview
        val layer = views(preview.layerContainerView, TextLayerView::class.java).single()
        val touch = preview.findViewById<View>(ixvelio.app.remove.R.id.touch_view)
        val x = layer.mainView.x + layer.mainView.width / 2f
        val y = layer.mainView.y + layer.mainView.height / 2f
        fun event(action: Int, dx: Float) = android.view.MotionEvent.obtain(0L, android.os.SystemClock.uptimeMillis(), action, x + dx, y, 0)
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 0f))
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, 20f))
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, 40f))
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 40f))
        // The layer went 40 px right: its centre, as the editor reads it, moved by 40 / canvas width.
        val moved = editor.findLayerItem(layer.id)!!.transformInfo
        assertEquals(0.5f + 40f / preview.layerContainerView.width, moved.centerX, 0.01f)
        // A tap on it selects it: the frame is shown round it.
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 40f))
        touch.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 40f))
        assertTrue(layer.isSelected)
        assertEquals(View.VISIBLE, preview.findViewById<View>(ixvelio.app.remove.R.id.view_bounder).visibility)
    }

    @Test
    fun aLayerAddedScrollsTheLayerListToIt() {
        val app = RuntimeEnvironment.getApplication()
        val concepts = (1..10).map { ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText("L$it", 300f, 40f)) }
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "t", concepts = concepts) as android.os.Parcelable)).setup().visible().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 10 }
        views(editor.binding.mainMenu, android.widget.TextView::class.java).first { it.text == "Layers" }.performClick()
        AppTestSupport.settle(editor)
        val list = editor.binding.layerMenu.binding.rcvLayer
        list.scrollToPosition(9)
        AppTestSupport.settle(editor)
        assertEquals(null, list.findViewHolderForAdapterPosition(0))
        // A layer added goes on top of the list, which scrolls up to it.
        editor.duplicateLayer(editor.layerItems.last())
        AppTestSupport.idleUntil(1_000) { false }
        // (The new layer's own menu came up; back to the list.)
        editor.onDoneClick()
        views(editor.binding.mainMenu, android.widget.TextView::class.java).first { it.text == "Layers" }.performClick()
        assertTrue(AppTestSupport.idleUntil { editor.layerItems.size == 11 && list.findViewHolderForAdapterPosition(0) != null })
    }

    @Test
    fun theTextLayersMenuDuplicatesAndLocks() {
        val app = RuntimeEnvironment.getApplication()
        val concept = ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText("Hi", 300f, 40f))
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "t", concepts = listOf(concept)) as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        // The text layer selected (as a layer added is): its menu is up.
        editor.selectLayer(editor.layerItems.single().layerId, true)
        AppTestSupport.idleUntil { editor.binding.textMenu.visibility == View.VISIBLE }
        AppTestSupport.tap(editor, "Duplicate")
        AppTestSupport.idleUntil { editor.layerItems.size == 2 }
        assertEquals(2, views(editor.layerPreview.layerContainerView, TextLayerView::class.java).size)
        // Lock: the layer is locked and its menu offers only Unlock, which frees it again.
        val id = editor.binding.textMenu.item.layerId
        AppTestSupport.tap(editor, "Lock")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.isLocked }
        assertTrue("Duplicate" !in AppTestSupport.screenTexts(editor))
        AppTestSupport.tap(editor, "Unlock")
        assertTrue(AppTestSupport.idleUntil { !editor.findLayerItem(id)!!.isLocked })
    }

    @Test
    fun theImageLayersMenuDuplicatesTransformsOutlinesShadowsAndDeletes() {
        // The new image layer is selected: its menu is up.
        val editor = withImageLayer("empty")
        AppTestSupport.tap(editor, "Duplicate")
        AppTestSupport.idleUntil { editor.layerItems.size == 2 }
        assertEquals(2, views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).size)
        // Transform: the layer flipped left to right, then turned a quarter.
        AppTestSupport.tap(editor, "Transform")
        assertEquals(View.VISIBLE, editor.binding.transformMenu.visibility)
        val id = editor.layerItems.first().layerId
        AppTestSupport.tap(editor, "Flip horizontal")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.transformInfo.scaleX < 0 }
        AppTestSupport.tap(editor, "Rotate 90°")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.transformInfo.rotation == 90f }
        assertEquals(-1f, editor.findLayerItem(id)!!.transformInfo.scaleX, 0.01f)
        assertEquals(90f, editor.findLayerItem(id)!!.transformInfo.rotation, 0.01f)
        // Outline: opening it gives the layer the default outline; the switch turns it off.
        AppTestSupport.tap(editor, "Outline")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.outline.size > 0 }
        assertEquals(ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline.Default, editor.findLayerItem(id)!!.outline)
        editor.binding.outlineMenu.binding.topBar.switchOn.performClick()
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.outline.size == 0 }
        assertEquals(0, editor.findLayerItem(id)!!.outline.size)
        // Shadow: opening it gives the default (below right); a preset replaces it.
        AppTestSupport.tap(editor, "Shadow")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.shadow.intensity > 0 }
        assertEquals(ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow.BelowRight, editor.findLayerItem(id)!!.shadow)
        AppTestSupport.tap(editor, "Below")
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.shadow.id == "below" }
        assertEquals(ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow.Below, editor.findLayerItem(id)!!.shadow)
        AppTestSupport.tap(editor, "Delete")
        AppTestSupport.idleUntil { editor.layerItems.size == 1 }
        assertEquals(1, views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).size)
        assertEquals(View.VISIBLE, editor.binding.mainMenu.visibility)
    }


    @Test
    fun theImageLayersAdjustOpensTheAdjustPanelWhoseResetClearsTheLayersAdjustments() {
        val editor = withImageLayer("empty")
        val id = editor.layerItems.first().layerId
        // The layer carries an adjustment, set as the panel's listener sets one.
        editor.updateLayerProperties(id, filters = listOf(ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust("brightness", 0.5f)))
        AppTestSupport.tap(editor, "Adjust")
        AppTestSupport.idleUntil { editor.binding.adjustMenu.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, editor.binding.adjustMenu.visibility)
        // The panel's Reset hands the layer no adjustments: its item and its view on the canvas drop them.
        views(editor.binding.adjustMenu, android.widget.TextView::class.java).first { it.text == "Reset" }.performClick()
        assertTrue(editor.findLayerItem(id)!!.filters.isEmpty())
        assertTrue(views(editor.layerPreview.layerContainerView, ImageLayerView::class.java).single { it.id == id }.filters.isEmpty())
    }

    @Test
    fun theLayerListReordersAndSwipesAwayLayers() {
        val app = RuntimeEnvironment.getApplication()
        val concepts = listOf("One", "Two", "Three").map { ixvelio.app.remove.melvovan.data.template.Concept(text = ixvelio.app.remove.melvovan.data.template.ConceptText(it, 300f, 40f)) }
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "t", concepts = concepts) as android.os.Parcelable)).setup().visible().get()
        AppTestSupport.idleUntil { editor.layerItems.size == 3 }
        views(editor.binding.mainMenu, android.widget.TextView::class.java).first { it.text == "Layers" }.performClick()
        AppTestSupport.settle(editor)
        // The menu pulled up, as a finger drags it, to show every layer.
        editor.binding.menuLayout.animateHeight(360)
        AppTestSupport.settle(editor)
        val list = editor.binding.layerMenu.findViewById<EpoxyRecyclerView>(ixvelio.app.remove.R.id.rcv_layer)
        fun titles() = editor.layerItems.map { (it as ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem).textItem.text }
        val before = titles()
        fun gesture(position: Int, dx: Float, dy: Float) {
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            val x = row.left + row.width / 2f
            val y = row.top + row.height / 2f
            fun event(action: Int, f: Float) = android.view.MotionEvent.obtain(0L, android.os.SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0)
            list.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, 0f))
            listOf(0.25f, 0.5f, 0.75f, 1f).forEach { list.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, it)) }
            list.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, 1f))
            AppTestSupport.settle(editor)
        }
        // The top row dragged down past the second: the two layers trade places, on the canvas too.
        gesture(0, 0f, list.findViewHolderForAdapterPosition(0)!!.itemView.height * 1.2f)
        assertEquals(listOf(before[1], before[0], before[2]), titles())
        assertEquals(editor.layerItems.first().layerId, editor.layerPreview.layerContainerView.let { it.getChildAt(it.childCount - 1).id })
        // A row swiped sideways: its layer is deleted, with undo offered.
        gesture(2, list.width * 0.6f, 0f)
        assertEquals(listOf(before[1], before[0]), titles())
        assertTrue(editor.binding.btnUndo.isEnabled)
    }

    @Test
    fun theShadowDirectionSliderRunsFromItsMiddle() {
        val editor = withImageLayer("empty")
        AppTestSupport.tap(editor, "Shadow")
        AppTestSupport.settle(editor)
        val slider = editor.binding.shadowMenu.binding.sliderDirection as ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
        // A finger drags the direction to a quarter of the track (-50 on -100..100).
        val x = slider.paddingLeft + (slider.width - slider.paddingLeft - slider.paddingRight) * 0.25f
        fun event(action: Int) = android.view.MotionEvent.obtain(0L, android.os.SystemClock.uptimeMillis(), action, x, slider.height / 2f, 0)
        slider.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN))
        slider.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP))
        val id = editor.layerItems.first().layerId
        AppTestSupport.idleUntil { editor.findLayerItem(id)!!.shadow.direction == -50f }
        assertEquals(-50f, editor.findLayerItem(id)!!.shadow.direction, 0.5f)
        // Its active track runs from the middle (where it started) to the value, not from the start.
        org.junit.Assert.assertArrayEquals(floatArrayOf(0.25f, 0.5f), slider.activeRange, 0.01f)
    }

    @Test
    fun unlockOpensThePremiumSheetWhoseSeeAllHidesTheLockBanner() {
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(LayerEditorActivity::class.java, Intent(app, LayerEditorActivity::class.java).putExtra("data", Template(id = "empty") as android.os.Parcelable)).setup().get()
        AppTestSupport.idleUntil { editor.binding.mainMenu.visibility == View.VISIBLE }
        // The banner a Pro preset puts up; its Unlock opens the premium sheet.
        editor.binding.lockBanner.visibility = View.VISIBLE
        AppTestSupport.tap(editor, "Unlock")
        AppTestSupport.idleUntil { "Upgrade to Pro" in AppTestSupport.screenTexts(editor) }
        assertTrue(editor.supportFragmentManager.fragments.any { it is app.premium.PremiumBottomSheet })
        AppTestSupport.tap(editor, "See all plans")
        AppTestSupport.settle(editor)
        assertEquals(View.GONE, editor.binding.lockBanner.visibility)
        assertTrue(editor.supportFragmentManager.fragments.none { it is app.premium.PremiumBottomSheet })
    }
}
