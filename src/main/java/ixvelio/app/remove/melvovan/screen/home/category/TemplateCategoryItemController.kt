package ixvelio.app.remove.melvovan.screen.home.category

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController.BaseAction
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewModel

/**
 * A category's templates, one home template cell each (TemplateItemViewModel's TemplateItemView2, at the
 * template's own ratio, in the category screen's two columns); a tap hands on SelectTemplate.
 */
class TemplateCategoryItemController(
    /** The category holds white canvases (IndexedLambda kind 4 makes the controller with it). */
    val isWhiteCategory: Boolean = false,
) : EpoxyController() {
    private var items: List<Template> = emptyList()
    private var callback: ((BaseAction) -> Unit)? = null

    fun setCallback(callback: (BaseAction) -> Unit) {
        this.callback = callback
    }

    fun setItems(items: List<Template>) {
        this.items = items
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEachIndexed { index, template ->
            val model = TemplateItemViewModel()
            model.id(template.id ?: index.toString())
            // setFlags: bit 0 the template (setItem), bit 1 gridCol
            model.item = template
            model.setFlags.set(0)
            model.gridCol = "2"
            model.setFlags.set(1)
            model.clickListener = View.OnClickListener { callback?.invoke(BaseAction.SelectTemplate(template)) }
            add(model)
        }
    }
}
