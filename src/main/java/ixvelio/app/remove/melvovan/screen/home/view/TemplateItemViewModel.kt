/*
 * Carries one Template, a column setting, a click listener and a loadMore callback for a
 * TemplateItemView2. c registers the model with the controller and throws unless bits 1 and 0 of
 * setFlags, for gridCol and item, are set. e copies every field onto the holder, f copies only
 * those that differ from a previous TemplateItemViewModel, and a calls bindContent to draw the
 * card. equals and hashCode compare item and gridCol by value but the two callbacks only by
 * whether they are null, and t detaches the callbacks.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

class TemplateItemViewModel : f0_2<TemplateItemView2>(), n0_2<TemplateItemView2> {
    var item: Template? = null
    var gridCol: String? = null
    /**
     * Bit 0 records item and bit 1 records gridCol, as c checks them.
     */
    val setFlags = BitSet(4)
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    override fun a(index: Int, holder: TemplateItemView2) {
        u(index, "The model was changed during the bind call.")
        // bindContent reads item and gridCol from the holder, so e or f must already have copied
        // them there.
        holder.bindContent()
    }

    override fun b(index: Int, holder: TemplateItemView2) {
        u(index, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: x_2) {
        controller.addInternal(this)
        d(controller)
        // gridCol is checked before item, so a model missing both reports setGridCol.
        if (!setFlags[1]) {
            throw IllegalStateException("A value is required for setGridCol")
        }
        if (!setFlags[0]) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun e(holder: TemplateItemView2) {
        holder.clickListener = clickListener
        // The !! throws NullPointerException whenever the field is null, whatever setFlags holds.
        holder.gridCol = gridCol!!
        holder.loadMore = loadMore
        holder.item = item!!
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is TemplateItemViewModel) return false
        if (!super.equals(o)) return false
        val that = o
        if (if (if (item != null) item != that.item else that.item != null) true else if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) true else if (if (clickListener == null) that.clickListener != null else clickListener == null != (that.clickListener == null)) true else false) return false
        return if (if (loadMore == null) that.loadMore != null else loadMore == null != (that.loadMore == null)) false else true
    }

    override fun f(holder: TemplateItemView2, previousModel: f0_2<*>) {
        if (previousModel !is TemplateItemViewModel) {
            holder.clickListener = clickListener
            holder.gridCol = gridCol!!
            holder.loadMore = loadMore
            holder.item = item!!
            return
        }
        val that = previousModel
        if (if (if (clickListener == null) that.clickListener != null else clickListener == null != (that.clickListener == null)) true else false) {
            holder.clickListener = clickListener
        }
        if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) {
            holder.gridCol = gridCol!!
        }
        // As with the listener, swapping one non-null loadMore for another is not copied; only a
        // change to or from null is.
        if (if (if (loadMore == null) that.loadMore != null else loadMore == null != (that.loadMore == null)) true else false) {
            holder.loadMore = loadMore
        }
        // Compared with Template.equals, so an equal but distinct item leaves the holder's item in
        // place.
        if (if (item != null) item != that.item else that.item != null) {
            holder.item = item!!
            return
        }
    }

    override fun h(parent: ViewGroup): View {
        val v = TemplateItemView2(parent.context, null)
        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun j(i: Int): Int {
        return i
    }

    override fun k(): Int {
        return 0
    }

    override fun l(l: Long): f0_2<TemplateItemView2> {
        super.l(l)
        return this
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        // Example: with super hash s, item hash 10, gridCol null and both callbacks set, the
        // result is (((s * 28629151 + 10) * 31 + 0) * 31 + 1) * 31 + 1.
        result = result + if (item != null) item.hashCode() else 0
        result = 31 * result + if (gridCol != null) gridCol.hashCode() else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        result = 31 * result + if (loadMore != null) 1 else 0
        return result
    }

    override fun t(holder: TemplateItemView2) {
        holder.clickListener = null
        // item and gridCol stay on the holder; only the two callbacks are dropped.
        holder.loadMore = null
    }

    override fun toString(): String {
        return "HomeTemplateItemViewModel_{" +
            "item_Template=" + item +
            ", gridCol_String=" + gridCol +
            ", clickListener_OnClickListener=" + clickListener +
            "}" + super.toString()
    }
}
