/*
 * Describes one text style tile for a list and pushes its data into an AddTextStyleItemView.
 * Values are set through the chained item, itemSelected and clickListener setters, each calling
 * onMutation before writing. c adds the model to the given x_2 and then demands that item() was
 * called. h builds the view in code, e fills it from scratch, and f, given a previous model,
 * copies only what differs; a then calls the view's bind. equals and hashCode compare the item and
 * the flag, but for the listener only whether one is present.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2

import java.util.BitSet

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextItemViewModel : f0_2<AddTextStyleItemView>(),
    n0_2<AddTextStyleItemView> {

    /**
     * Null until set; e and f apply it with !!, so filling a view before an item exists throws
     * NullPointerException.
     */
    var item: TextItem? = null

    // Bit 0 records that item has been assigned
    val requiredFlags = BitSet(3)

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    /**
     * bind reads the item, flag and listener fields that e or f stored on the view, so a pushes
     * whatever those last wrote.
     */
    override fun a(p0: Int, p1: AddTextStyleItemView) {
        u(p0, "The model was changed during the bind call.")
        p1.bind()
    }

    override fun b(p0: Int, p1: AddTextStyleItemView) {
        u(p0, "The model was changed between being added to the controller and being bound.")
    }

    /**
     * The view comes from code with wrap-content margin params, which is why i throws instead of
     * returning a layout resource.
     */
    override fun h(p0: ViewGroup): View {
        return AddTextStyleItemView(p0.context, null).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
    }

    override fun l(p0: Long): f0_2<AddTextStyleItemView> {
        super.l(p0)
        return this
    }

    /**
     * The check runs after addInternal and d. Assigning the item property directly does not set
     * bit 0, so only a call to item() passes it.
     */
    override fun c(p0: x_2) {
        p0.addInternal(this)
        d(p0)
        if (!requiredFlags.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * With a previous model of another type, all three values are copied. Otherwise each is copied
     * only if it differs, and the listener only when it switches between null and non-null: going
     * from listener A to listener B copies nothing, going from null to B copies B.
     */
    override fun f(p0: AddTextStyleItemView, p1: f0_2<*>) {
        if (p1 !is AddTextItemViewModel) {
            p0.run {
                clickListener = this@AddTextItemViewModel.clickListener
                itemSelected = this@AddTextItemViewModel.itemSelected
                item = this@AddTextItemViewModel.item!!
            }
            return
        }

        p0.run {
            if ((this@AddTextItemViewModel.clickListener == null) != (p1.clickListener == null)) {
                clickListener = this@AddTextItemViewModel.clickListener
            }
            if (this@AddTextItemViewModel.itemSelected != p1.itemSelected) {
                itemSelected = this@AddTextItemViewModel.itemSelected
            }
            if (this@AddTextItemViewModel.item != p1.item) {
                item = this@AddTextItemViewModel.item!!
            }
        }
    }

    override fun e(p0: AddTextStyleItemView) {
        p0.run {
            clickListener = this@AddTextItemViewModel.clickListener
            itemSelected = this@AddTextItemViewModel.itemSelected
            item = this@AddTextItemViewModel.item!!
        }
    }

    override fun equals(p0: Any?): Boolean {
        if (this === p0) return true
        if (p0 !is AddTextItemViewModel) return false
        if (!super.equals(p0)) return false
        if (item != p0.item) return false
        if (itemSelected != p0.itemSelected) return false
        // Two listeners count as equal whenever both are non-null, matching the presence test in f
        // and hashCode.
        if ((clickListener == null) != (p0.clickListener == null)) return false
        return true
    }

    override fun toString(): String {
        return StringBuilder()
            .append("AddTextItemViewModel_{")
            .append("item_TextItem")
            .append("=")
            .append(item)
            .append(", ")
            .append("itemSelected_Boolean")
            .append("=")
            .append(itemSelected)
            .append(", ")
            .append("clickListener_OnClickListener")
            .append("=")
            .append(clickListener)
            .append("}")
            .append(super.toString())
            .toString()
    }

    override fun hashCode(): Int {
        // Example: base hash 0, no item, selected, listener present gives 0, then 0, then 31*0+1 =
        // 1, then 31*1+1 = 32.
        var result = super.hashCode() * 28629151
        result += item?.hashCode() ?: 0
        result = 31 * result + (if (itemSelected) 1 else 0)
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }

    override fun id(key: CharSequence?): AddTextItemViewModel {
        super.id(key)
        return this
    }

    /**
     * The only setter that sets bit 0, which c requires.
     */
    fun item(item: TextItem): AddTextItemViewModel {
        requiredFlags.set(0)
        onMutation()
        this.item = item
        return this
    }

    fun itemSelected(itemSelected: Boolean): AddTextItemViewModel {
        onMutation()
        this.itemSelected = itemSelected
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): AddTextItemViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun k() = 0

    override fun j(p0: Int) = p0

    /**
     * Clears only the view's listener; the item and the flag stay on the view.
     */
    override fun t(p0: AddTextStyleItemView) {
        p0.clickListener = null
    }
}
