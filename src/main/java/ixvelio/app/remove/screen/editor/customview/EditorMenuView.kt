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
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

/**
 * The main editor's menu under the photo: one panel per tab, the selected tab's shown. The TOOLS
 * panel is the services list (servicesController), FILTERS the LUT filters (filtersController), ADJUST
 * the adjust menu (menuAdjust), TEMPLATES the template strip (menuTemplate); a picked service or filter goes to the menu's callbacks.
 */
class EditorMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The menu's views. */
    class Binding(val servicesList: View, val filtersList: View)

    val binding = Binding(EpoxyRecyclerView(context), EpoxyRecyclerView(context))
    val menuAdjust = AdjustMenuView(context)
    val menuTemplate = TemplateMenuView(context, null)
    var menuListener: EditorCustomViewListener? = null
        private set
    val servicesController = ServicesController(this)
    val filtersController = FiltersController(this)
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
        (binding.filtersList as EpoxyRecyclerView).setController(filtersController)
        addPanel(EditorTab.FILTERS, binding.filtersList)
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

    /** The LUT filters of the FILTERS panel (a divider ends each category). */
    fun setLutItems(items: List<LUTItem>) {
        filtersController.items = items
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

        override fun buildModels() {
            services.forEach { service ->
                add(ServiceItemModel(service) { menu.menuListener?.onServiceClicked(service) }.id(service.id))
            }
        }
    }

    /** Lists the LUT filters by name, dividers as gaps; a tap hands the filter to the menu's callbacks. */
    class FiltersController(val menu: EditorMenuView) : EpoxyController() {
        var items: List<LUTItem> = emptyList()
            set(value) {
                field = value
                requestModelBuild()
            }

        override fun buildModels() {
            items.forEach { item ->
                add(FilterItemModel(item) { menu.menuListener?.onLutItemClicked(item) }.id(item.id))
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

    class FilterItemModel(val item: LUTItem, val onClick: () -> Unit) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: TextView) {
            view.text = if (item.isDivider) "" else item.name
            view.setOnClickListener(if (item.isDivider) null else View.OnClickListener { onClick() })
        }

        override fun equals(other: Any?): Boolean = other is FilterItemModel && other.item == item && super.equals(other)

        override fun hashCode(): Int = item.hashCode() * 31 + super.hashCode()
    }

    class ServiceItemModel(val service: ServiceConfig2, val onClick: () -> Unit) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bind(view: TextView) {
            val titleRes = view.resources.getIdentifier("service_${service.id}", "string", view.context.packageName)
            view.text = if (titleRes != 0) view.resources.getString(titleRes) else service.id
            view.setOnClickListener { onClick() }
        }

        override fun equals(other: Any?): Boolean = other is ServiceItemModel && other.service == service && super.equals(other)

        override fun hashCode(): Int = service.hashCode() * 31 + super.hashCode()
    }
}
