/*
 * Holds a uri and a click listener for one GenerateBackgroundView and moves them onto that view. c
 * registers the model with the controller and throws unless bit 0 of setFlags is set. e copies
 * both fields onto the holder, and f copies only the ones that differ from a previous model of
 * this class. a then wires the holder's copies onto its binding, and t drops the listener again.
 * equals and hashCode compare the uri by value but the listener only by whether it is null.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import java.util.BitSet

class GenerateBackgroundViewModel : f0_2<GenerateBackgroundView>(), n0_2<GenerateBackgroundView> {
    var uri: Uri? = null
    /**
     * Bit 0 records the uri; c throws IllegalStateException while it is clear.
     */
    val setFlags = BitSet(2)
    var clickListener: GenerateBackgroundClickListener? = null
    override fun a(index: Int, holder: GenerateBackgroundView) {
        u(index, "The model was changed during the bind call.")
        val binding = holder.binding
        binding.container.setOnClickListener(holder.clickListener)
        // Reads the holder's fields, not this model's, so e or f must already have copied them
        // onto the holder.
        binding.image.setImageURI(holder.uri)
    }

    override fun b(index: Int, holder: GenerateBackgroundView) {
        u(index, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: x_2) {
        controller.addInternal(this)
        d(controller)
        if (!setFlags[0]) {
            throw IllegalStateException("A value is required for setUri")
        }
    }

    override fun e(holder: GenerateBackgroundView) {
        holder.clickListener = clickListener
        holder.uri = uri
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is GenerateBackgroundViewModel) return false
        if (!super.equals(o)) return false
        val that = o
        if (if (uri != null) uri != that.uri else that.uri != null) return false
        // Two different non-null listeners still count as equal here, which matches hashCode
        // adding only 1 or 0 for the listener.
        return (clickListener == null) == (that.clickListener == null)
    }

    override fun f(holder: GenerateBackgroundView, previousModel: f0_2<*>) {
        if (previousModel !is GenerateBackgroundViewModel) {
            holder.clickListener = clickListener
            holder.uri = uri
            return
        }
        val that = previousModel
        // The listener is copied only when exactly one side is null, the same rule equals uses.
        // Example: old listener A and new listener B, both non-null, leave A on the holder.
        if (clickListener == null != (that.clickListener == null)) {
            holder.clickListener = clickListener
        }
        if (uri != that.uri) {
            holder.uri = uri
        }
    }

    override fun h(parent: ViewGroup): View {
        val v = GenerateBackgroundView(parent.context, null)
        // The view is built in code at full width and content height, which is why i throws
        // instead of naming a layout.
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

    override fun l(l: Long): f0_2<GenerateBackgroundView> {
        super.l(l)
        return this
    }

    override fun hashCode(): Int {
        // Example: with a null uri and a listener set, the result is 31 * (super.hashCode() *
        // 28629151) + 1.
        var result = super.hashCode() * 28629151
        result = result + if (uri != null) uri.hashCode() else 0
        result = 31 * result + if (clickListener != null) 1 else 0
        return result
    }

    override fun t(holder: GenerateBackgroundView) {
        // Only the listener is cleared; the uri stays on the holder.
        holder.clickListener = null
    }

    override fun toString(): String {
        return "HomeTemplateGenerateBackgroundViewModel_{" +
            "uri_Uri=" + uri +
            ", clickListener_OnClickListener=" + clickListener +
            "}" + super.toString()
    }
}
