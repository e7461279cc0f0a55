/*
 * Carries one Template, a column setting, a click listener and a loadMore callback for a
 * TemplateItemViewRatio1080x1440, so bindContent draws the card with the fixed 1080:1440 preview.
 * c registers the model with the controller and throws unless bits 1 and 0 of setFlags, for
 * gridCol and item, are set. e copies every field onto the holder, f copies only what differs from
 * a previous model of this class, and a calls bindContent. equals and hashCode treat item and
 * gridCol by value but the callbacks only by whether they are null, and t detaches both callbacks.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template
import app.strings.MtMHImx

class TemplateItemViewRatio1080x1440Model : f0_2<TemplateItemViewRatio1080x1440>(),
        n0_2<TemplateItemViewRatio1080x1440> {
    var item: Template? = null
    var gridCol: String? = null
    /**
     * Bit 0 records item and bit 1 records gridCol.
     */
    val setFlags = BitSet(4)
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null
    override fun a(index: Int, holder: TemplateItemViewRatio1080x1440) {
        u(index, "The model was changed during the bind call.")
        // bindContent reads item and gridCol from the holder, so e or f must already have copied
        // them.
        holder.bindContent()
    }

    override fun b(index: Int, holder: TemplateItemViewRatio1080x1440) {
        u(index, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: x_2) {
        controller.addInternal(this)
        d(controller)
        if (!setFlags[1]) {
            // This message comes from the MtMHImx constant rather than a literal; gridCol is
            // checked before item.
            throw IllegalStateException(MtMHImx.vTXuV)
        }
        if (!setFlags[0]) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun e(holder: TemplateItemViewRatio1080x1440) {
        holder.clickListener = clickListener
        // The !! throws NullPointerException when gridCol or item is null, regardless of setFlags.
        holder.gridCol = gridCol!!
        holder.loadMore = loadMore
        holder.item = item!!
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is TemplateItemViewRatio1080x1440Model) return false
        if (!super.equals(o)) return false
        val that = o
        if (if (if (item != null) item != that.item else that.item != null) true else if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) true else if (if (clickListener == null) that.clickListener != null else clickListener == null != (that.clickListener == null)) true else false) return false
        return if (if (loadMore == null) that.loadMore != null else loadMore == null != (that.loadMore == null)) false else true
    }

    override fun f(holder: TemplateItemViewRatio1080x1440, previousModel: f0_2<*>) {
        // A previous model of another class gives nothing to compare, so every field is copied.
        if (previousModel !is TemplateItemViewRatio1080x1440Model) {
            holder.clickListener = clickListener
            holder.gridCol = gridCol!!
            holder.loadMore = loadMore
            holder.item = item!!
            return
        }
        val that = previousModel
        // Only a change between null and non-null is copied; one non-null listener replacing
        // another leaves the old one on the holder.
        if (if (if (clickListener == null) that.clickListener != null else clickListener == null != (that.clickListener == null)) true else false) {
            holder.clickListener = clickListener
        }
        if (if (gridCol != null) gridCol != that.gridCol else that.gridCol != null) {
            holder.gridCol = gridCol!!
        }
        if (if (if (loadMore == null) that.loadMore != null else loadMore == null != (that.loadMore == null)) true else false) {
            holder.loadMore = loadMore
        }
        // Uses Template.equals, so an equal but distinct item is not reassigned.
        if (if (item != null) item != that.item else that.item != null) {
            holder.item = item!!
            return
        }
    }

    override fun h(parent: ViewGroup): View {
        val v =
                TemplateItemViewRatio1080x1440(parent.context, null)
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

    override fun l(l: Long): f0_2<TemplateItemViewRatio1080x1440> {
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

    override fun t(holder: TemplateItemViewRatio1080x1440) {
        holder.clickListener = null
        // item and gridCol are left on the holder.
        holder.loadMore = null
    }

    override fun toString(): String {
        return "HomeTemplateItemViewRatio1080_1440Model_{" +
            "item_Template=" + item +
            ", gridCol_String=" + gridCol +
            ", clickListener_OnClickListener=" + clickListener +
            "}" + super.toString()
    }
}
