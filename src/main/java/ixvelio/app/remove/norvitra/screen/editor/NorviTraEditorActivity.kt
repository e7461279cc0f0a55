package ixvelio.app.remove.norvitra.screen.editor

import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.session.c_2
import ads.AdManager
import app.binding.EditorClickHandler
import app.binding.EditorPickHandler
import app.binding.NorviTraEditorState
import app.binding.PassportEditorAction
import app.binding.PassportExporter
import app.binding.saveTemplate
import app.util.shouldShowPremium
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.home.BaseActivity
import app.premium.PremiumPlanIntents
import app.remove.support.NorviTraEditorBinding
import extensions.debouncedClick
import ix.setupTransparentStatusBar
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import ixvelio.app.remove.screen.picker.PermissionHelper
import org.koin.android.ext.android.inject
import tracking.firebaseAnalytics

/**
 * The passport editor: the cut-out photo (the intent's data) on a backdrop, with clothes over it, at the
 * template's proportions (the "template" extra); save exports the passport photos (PassportEditorAction 2).
 */
class NorviTraEditorActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { NorviTraEditorBinding.inflate(layoutInflater) }

    override val viewModel: PassportExporter by lazy(LazyThreadSafetyMode.NONE) { app.binding.ViewModelInitializer(this, 1)() as PassportExporter }

    /** The view model under the name the save and the save-options handlers read. */
    val exporter: PassportExporter get() = viewModel

    val currentTemplate: PassportTemplate by lazy(LazyThreadSafetyMode.NONE) {
        intent.getParcelableExtra<PassportTemplate>("template")!!
    }

    /** The picked backdrop and clothes, and where the photo and the clothes sit. */
    var state = NorviTraEditorState(null, null, NorviTraLayerTransformInfo(), NorviTraLayerTransformInfo())

    @Suppress("UNCHECKED_CAST")
    val backdropLazy: Lazy<BaseListEpoxyController<ClothItem>> = lazy(LazyThreadSafetyMode.NONE) { PassportEditorAction(this, 5)() as BaseListEpoxyController<ClothItem> }

    @Suppress("UNCHECKED_CAST")
    val clothLazy: Lazy<BaseListEpoxyController<ClothItem>> = lazy(LazyThreadSafetyMode.NONE) { PassportEditorAction(this, 6)() as BaseListEpoxyController<ClothItem> }

    val backdropController get() = backdropLazy.value

    val clothController get() = clothLazy.value

    /** The rewarded ads of the free save option (EditorClickHandler kind 1). */
    val adLazy: Lazy<AdManager> = inject()

    /** The photo permissions asked for before a save (EditorClickHandler's last kind). */
    val permissionLazy: Lazy<PermissionHelper> = lazy(LazyThreadSafetyMode.NONE) { PassportEditorAction(this, 0)() as PermissionHelper }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupTransparentStatusBar()
        binding.ivClose.debouncedClick { PassportEditorAction(this, 1)() }
        // The guide: EditorClickHandler kind 0 shows the passport photo guide.
        binding.guide.debouncedClick { EditorClickHandler(this, 0)(null) }
        // Save: the premium gate as PassportEditorAction 2 checks it, then saveTemplate (loading, export, the saved popup).
        binding.btnSave.debouncedClick {
            if (shouldShowPremium()) openPremium() else lifecycleScope.launch { saveTemplate(this@NorviTraEditorActivity) }
        }
        binding.tvInfo.text = currentTemplate.sizeText
        binding.previewContainer.layoutParams = binding.previewContainer.layoutParams.apply {
            if (currentTemplate.width > 0f) height = (width * currentTemplate.height / currentTemplate.width).toInt()
        }
        binding.imageView.setImageBitmap(intent.data?.path?.let(BitmapFactory::decodeFile))
        listOf(R.string.passport_editor_backdrop, R.string.passport_editor_clothes).forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply { text = getString(it) })
        }
        // EditorEventHandler kind 0 sets the tab's list (backdrops, clothes).
        binding.tabLayout.addOnTabSelectedListener(app.binding.EditorEventHandler(this, 0))
        binding.rcvMenu.setController(backdropController)
        firebaseAnalytics().logEvent("PASSPORT_MAKER_EDITOR_LAUNCH", Bundle())
    }

    override fun onInitViews() {
        // EditorClickHandler kinds 2 and 3 hand the loaded lists to the menus, 5 and 4 show the picked backdrop's
        // and clothes' pictures (none: the clothes hidden).
        c_2.K(viewModel.backdropItems, this, EditorClickHandler(this, 2))
        c_2.K(viewModel.clothItems, this, EditorClickHandler(this, 3))
        c_2.K(viewModel.cachedPhoto, this, EditorClickHandler(this, 5))
        c_2.K(viewModel.cachedCloth, this, EditorClickHandler(this, 4))
    }

    /** A backdrop ([kind] 0) or clothes (1) picked: kept in the state, its picture loaded (EditorPickHandler). */
    fun onItemPicked(kind: Int, item: ClothItem) {
        state = if (kind == 0) state.copy(backdrop = item) else state.copy(cloth = item.takeIf { it != ClothItem.NONE })
        EditorPickHandler(this, kind)(item, null)
    }

    fun openPremium() {
        startActivity(PremiumPlanIntents.createIntent(this, "passport_maker"))
    }
}
