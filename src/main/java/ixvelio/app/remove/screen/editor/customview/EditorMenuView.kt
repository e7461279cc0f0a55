package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import coil.load
import ixvelio.app.remove.screen.editor.stickers.StickerTabItem
import app.editor.EditorTab
import app.service.ServiceConfig2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

/**
 * The main editor's menu under the photo: one panel per tab, the selected tab's shown. The TOOLS
 * panel is the services list (servicesController), FILTERS the LUT filter menu (menuFilter), ADJUST
 * the adjust menu (menuAdjust), TEMPLATES the template strip (menuTemplate); a picked service or filter goes to the menu's callbacks.
 */
class EditorMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The menu's views. */
    class Binding(val servicesList: View)

    val binding = Binding(EpoxyRecyclerView(context))
    /** The FILTERS panel: the editor's LUT filter menu; a pick (null: Original) goes to the menu's callbacks. */
    val menuFilter = LutFilterMenuView(context).apply { listener = LutFilterMenuView.Listener { menuListener?.onLutItemClicked(it) } }
    val menuAdjust = AdjustMenuView(context)
    val menuTemplate = TemplateMenuView(context, null)
    var menuListener: EditorCustomViewListener? = null
        private set
    val servicesController = ServicesController(this)
    private val stickersController = StickersController(this)
    /** The sticker tapped in the STICKERS panel (StickerDownloadObserver loads it), then its picture once loaded (StickerReadyObserver puts it on the photo). */
    val stickerPicks = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 1)
    val stickersReady = kotlinx.coroutines.flow.MutableSharedFlow<android.graphics.Bitmap>(extraBufferCapacity = 1)
    private val stickersList = EpoxyRecyclerView(context)
    private val panels = LinkedHashMap<EditorTab, View>()
    var selectedTab: EditorTab = EditorTab.TOOLS
        private set

    init {
        (binding.servicesList as EpoxyRecyclerView).setController(servicesController)
        addPanel(EditorTab.TOOLS, binding.servicesList)
        addPanel(EditorTab.FILTERS, menuFilter)
        addPanel(EditorTab.TEMPLATES, menuTemplate)
        addPanel(EditorTab.ADJUST, menuAdjust)
        stickersList.setController(stickersController)
        addPanel(EditorTab.STICKERS, stickersList)
    }

    private fun addPanel(tab: EditorTab, view: View) {
        panels[tab] = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        view.visibility = if (tab == selectedTab) VISIBLE else GONE
    }

    fun setSelectedTab(tab: EditorTab) {
        selectedTab = tab
        panels.forEach { (t, v) -> v.visibility = if (t == tab) VISIBLE else GONE }
    }

    fun setCallbacks(listener: EditorCustomViewListener) {
        menuListener = listener
    }

    /** Who hears the text and sticker menus (a sticker picked goes there). */
    var textMenuCallbacks: StickerSelectionListener? = null
        private set

    fun setTextMenuCallbacks(callbacks: StickerSelectionListener) {
        textMenuCallbacks = callbacks
    }

    /** Whether the limited services' daily limit is reached (the editor state's usageLimited; a tap checks it through isUsageLimited). */
    var reachLimit = false
        private set

    fun setReachLimit(reached: Boolean) {
        reachLimit = reached
    }

    /** Marks the service the editor runs (the state's selectedService) in the TOOLS panel. */
    fun setSelectedService(serviceId: String?) {
        servicesController.selectedId = serviceId
    }

    /** The sticker tabs of the STICKERS panel (the view model's stickerTabsState, handed on by ToolsListCollector under this name). */
    fun setAllTools(tools: List<*>) {
        stickersController.tabs = tools.filterIsInstance<StickerTabItem>()
    }

    /** The services of the TOOLS panel (the editor's photo services). */
    fun setPortraitTools(tools: List<*>) {
        servicesController.services = tools.filterIsInstance<ServiceConfig2>()
    }

    /** Lists the services, each by its title; a tap hands the service to the menu's callbacks. */
    class ServicesController(val menu: EditorMenuView) : EpoxyController() {
        var services: List<ServiceConfig2> = emptyList()
            set(value) {
                field = value
                requestModelBuild()
            }

        var selectedId: String? = null
            set(value) {
                if (field != value) requestModelBuild()
                field = value
            }

        override fun buildModels() {
            services.forEach { service ->
                add(ServiceItemModel(service, service.id == selectedId) { menu.menuListener?.onServiceClicked(service) }.id(service.id))
            }
        }
    }

    /** Shows the stickers of every sticker tab, each its picture; a tap hands the sticker to stickerPicks. */
    class StickersController(val menu: EditorMenuView) : EpoxyController() {
        var tabs: List<StickerTabItem> = emptyList()
            set(value) {
                field = value
                requestModelBuild()
            }

        override fun buildModels() {
            tabs.flatMap { it.stickers }.forEach { add(StickerItemModel(it.url) { menu.stickerPicks.tryEmit(it.url) }.id(it.url)) }
        }
    }

    class StickerItemModel(val url: String, val onClick: () -> Unit) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
            val size = (64 * resources.displayMetrics.density).toInt()
            layoutParams = ViewGroup.LayoutParams(size, size)
        }

        override fun bind(view: ImageView) {
            view.load(url)
            view.setOnClickListener { onClick() }
        }

        override fun equals(other: Any?): Boolean = other is StickerItemModel && other.url == url && super.equals(other)

        override fun hashCode(): Int = url.hashCode() * 31 + super.hashCode()
    }

    class ServiceItemModel(val service: ServiceConfig2, val selected: Boolean, val onClick: () -> Unit) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: TextView) {
            val titleRes = view.resources.getIdentifier("service_${service.id}", "string", view.context.packageName)
            view.text = if (titleRes != 0) view.resources.getString(titleRes) else service.id
            view.isSelected = selected
            view.setBackgroundColor(if (selected) 0xFFB3D4FF.toInt() else 0)
            view.setOnClickListener { onClick() }
        }

        override fun equals(other: Any?): Boolean = other is ServiceItemModel && other.service == service && other.selected == selected && super.equals(other)

        override fun hashCode(): Int = service.hashCode() * 31 + super.hashCode()
    }
}
