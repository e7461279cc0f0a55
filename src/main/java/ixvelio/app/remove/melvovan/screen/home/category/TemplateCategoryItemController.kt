package ixvelio.app.remove.melvovan.screen.home.category

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController.BaseAction
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import ixvelio.app.remove.melvovan.screen.home.list.templateCell

/** A category's templates, one cell each (as the templates list draws them); a tap hands on SelectTemplate. */
class TemplateCategoryItemController : EpoxyController() {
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
            add(templateCell(TemplateItem(template = template), index) { callback?.invoke(BaseAction.SelectTemplate(template)) })
        }
    }
}
