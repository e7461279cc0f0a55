package ixvelio.app.remove.melvovan.screen.editor.resize

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListRowModel

/** The canvas sizes to resize to (the templates' sizes), one row each named by the template; a tap picks it. */
class ResizeController : BaseListEpoxyController<Template>() {

    /** Marks [template] picked without handing it to the callback (the size the canvas has now). */
    fun setSelectedTemplate(template: Template?) {
        if (template != null) setSelected(template)
    }

    private var shownPicked: Template? = null

    /** The template shown picked, as a property (ClickDispatcher); its JVM setter name keeps clear of setSelectedTemplate. */
    var selectedTemplate: Template?
        get() = shownPicked
        @JvmName("putSelectedTemplate") set(value) = setSelectedTemplate(value)

    private fun setSelected(template: Template) {
        shownPicked = template
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            val picked = item == (selectedItem ?: shownPicked)
            add(ListRowModel(item.id ?: item.aspectRatio.toString(), "${item.title ?: ""} ${item.aspectRatio.width}x${item.aspectRatio.height}".trim(), picked) { select(item) })
        }
    }
}
