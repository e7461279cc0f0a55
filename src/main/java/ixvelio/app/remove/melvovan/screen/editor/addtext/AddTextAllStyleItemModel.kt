/*
 * Epoxy model that binds a TextItem, a selected flag and a click listener onto an
 * AddTextStyleItemView built in code. Setters call onMutation before writing so Epoxy can check
 * the model is not changed after being added, and addTo refuses models whose item was never set.
 * equals and hashCode compare the listener only by whether it is null, so a fresh lambda on each
 * build does not count as a change, and the two-argument bind pushes only the fields that differ
 * from the previously bound model.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextAllStyleItemModel : EpoxyModel<AddTextStyleItemView>(), GeneratedModel<AddTextStyleItemView> {
    @JvmField
    var item: TextItem? = null

    /**
     * Bit 0 records that item() was called; addTo checks it.
     */
    @JvmField
    val assignedAttributes = BitSet(3)

    @JvmField
    var itemSelected: Boolean = false

    @JvmField
    var clickListener: View.OnClickListener? = null

    fun item(item: TextItem): AddTextAllStyleItemModel {
        assignedAttributes.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): AddTextAllStyleItemModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): AddTextAllStyleItemModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun a(position: Int, view: AddTextStyleItemView) {
        u(position, "The model was changed during the bind call.")
        view.bind()
    }

    override fun b(position: Int, view: AddTextStyleItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Runs after the model is added, so a model missing its item fails here rather than at
        // bind time.
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun bind(view: AddTextStyleItemView) {
        view.clickListener = clickListener
        view.itemSelected = itemSelected
        // A model that passed addTo always has an item here; binding one that skipped addTo throws
        // NullPointerException.
        view.item = item!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is AddTextAllStyleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        if (itemSelected != other.itemSelected) {
            return false
        }
        // Listeners are compared only by whether they are null, consistent with hashCode.
        return (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Partial bind: only fields that differ from the previous model are written to the view, which
     * avoids resetting an unchanged item.
     */
    override fun bind(view: AddTextStyleItemView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is AddTextAllStyleItemModel) {
            // An unknown view was previously bound, so we do a full bind.
            bind(view)
            return
        }
        if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
            view.clickListener = clickListener
        }
        if (itemSelected != previouslyBoundModel.itemSelected) {
            view.itemSelected = itemSelected
        }
        if (item != previouslyBoundModel.item) {
            view.item = item!!
        }
    }

    /**
     * Full width, height wrapping its content.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = AddTextStyleItemView(parent.context, null)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        val result = super.hashCode() * 28629151
        // Hashes the same fields equals compares, in the same order, with the listener counted
        // only as present or absent.
        return ((result + (item?.hashCode() ?: 0)) * 31 + (if (itemSelected) 1 else 0)) * 31 +
            (if (clickListener != null) 1 else 0)
    }

    /**
     * Views come from buildView, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(totalSpanCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun id(id: Long): AddTextAllStyleItemModel {
        super.id(id)
        return this
    }

    /**
     * Clears the listener so a recycled view does not keep the old item's click handler.
     */
    override fun unbind(view: AddTextStyleItemView) {
        view.clickListener = null
    }

    override fun toString(): String =
        "AddTextAllStyleItemViewModel_{item_TextItem=$item, itemSelected_Boolean=$itemSelected" +
            ", clickListener_OnClickListener=$clickListener}" + super.toString()
}
