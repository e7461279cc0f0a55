/*
 * Epoxy model that builds a TemplateItemView in code and binds four values to it: a template, a
 * gridCol string, a click listener and a load-more callback. equals, hashCode and the two-argument
 * bind all compare these same four values, so Epoxy can skip or narrow a rebind when a model is
 * unchanged. addTo refuses a model whose template or gridCol was never marked in
 * assignedAttributes.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateListItemModel : EpoxyModel<TemplateItemView>(), GeneratedModel<TemplateItemView> {
    @JvmField
    val assignedAttributes: BitSet = BitSet(4)
    @JvmField
    var template: Template? = null
    @JvmField
    var gridCol: String? = null
    @JvmField
    var clickListener: View.OnClickListener? = null
    @JvmField
    var loadMore: (() -> Unit)? = null

    override fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
        addWithDebugValidation(controller)
        // Validation runs after the model has been added, and a missing gridCol is reported before
        // a missing item.
        if (!assignedAttributes.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        } else if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val templateItemView = TemplateItemView(parent.context, null)
        // Width matches the parent and height wraps the content.
        templateItemView.setLayoutParams(ViewGroup.MarginLayoutParams(-1, -2))
        return templateItemView
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun getDefaultLayout(): Int {
        // Views come from buildView instead, so a layout resource is not used.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (!(other is TemplateListItemModel)) {
            return false
        }
        // Template and gridCol are compared by value, but the two listeners only by whether each
        // is null. Replacing one non-null listener with another therefore leaves the models equal.
        if (super.equals(other)) {
            val that: TemplateListItemModel = other
            if (!(if (template != null) template == that.template else !(that.template != null))) {
                return false
            }
            if (!(if (gridCol != null) gridCol == that.gridCol else !(that.gridCol != null))) {
                return false
            }
            if (if (clickListener == null) that.clickListener != null else that.clickListener == null) {
                return false
            }
            if (if (loadMore == null) that.loadMore != null else that.loadMore == null) {
                return false
            }
            return true
        }
        return false
    }

    override fun bind(view: TemplateItemView) {
        view.setClickListener(clickListener)
        view.setGridCol(gridCol)
        view.setLoadMore(loadMore)
        view.setItem(template)
    }

    override fun j(spanCount: Int): Int {
        return spanCount
    }

    /**
     * Pushes only the properties that differ from a previously bound model of the same type; any
     * other previous model gets a full bind. Example: if only the template changed, only setItem
     * runs. A listener is re-applied only when it switches between null and set.
     */
    override fun bind(view: TemplateItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is TemplateListItemModel) {
            view.setClickListener(clickListener)
            view.setGridCol(gridCol)
            view.setLoadMore(loadMore)
            view.setItem(template)
            return
        }
        val that: TemplateListItemModel = previouslyBoundModel
        if (if (clickListener == null) that.clickListener != null else that.clickListener == null) {
            view.setClickListener(clickListener)
        }
        if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) {
            view.setGridCol(gridCol)
        }
        if (if (loadMore == null) that.loadMore != null else that.loadMore == null) {
            view.setLoadMore(loadMore)
        }
        if (if (template != null) !(template == that.template) else that.template != null) {
            view.setItem(template)
        }
    }

    override fun hashCode(): Int {
        // Mirrors equals: template and gridCol contribute their hash codes, and each listener adds
        // only 1 or 0 for set or unset.
        return (((super.hashCode() * 28629151 + (if (template != null) template.hashCode() else 0)) * 31 + (if (gridCol != null) gridCol.hashCode() else 0)) * 31 + (if (clickListener != null) 1 else 0)) * 31 + (if (loadMore != null) 1 else 0)
    }

    override fun id(id: Long): TemplateListItemModel {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "TemplateListItemViewModel_{item_Template=" + template + ", gridCol_String=" + gridCol + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    /**
     * Only the callbacks are cleared; gridCol and the template stay on the view until the next
     * bind replaces them.
     */
    override fun unbind(view: TemplateItemView) {
        view.setClickListener(null)
        view.setLoadMore(null)
    }

    override fun a(position: Int, view: TemplateItemView) {
        u(position, "The model was changed during the bind call.")
        view.useProps()
    }

    override fun b(position: Int, view: TemplateItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }
}
