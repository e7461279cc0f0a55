package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.editor.EditorTab
import app.service.ServiceConfig2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The main editor's menu under the photo: one panel per tab, the selected tab's shown. The TOOLS
 * panel is the services list (servicesController); a picked service goes to the menu's callbacks.
 */
class EditorMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The menu's views. */
    class Binding(val servicesList: View)

    val binding = Binding(EpoxyRecyclerView(context))
    var menuListener: EditorCustomViewListener? = null
        private set
    val servicesController = ServicesController(this)
    private val panels = LinkedHashMap<EditorTab, View>()
    var selectedTab: EditorTab = EditorTab.TOOLS
        private set

    init {
        (binding.servicesList as EpoxyRecyclerView).setController(servicesController)
        addPanel(EditorTab.TOOLS, binding.servicesList)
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

    /** Every tool the editor offers; the services among them fill the TOOLS panel. */
    fun setAllTools(tools: List<*>) = setPortraitTools(tools)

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
