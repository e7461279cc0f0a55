/*
 * Model for an AddTextShowAllItemView whose only data is an optional click listener. h inflates
 * add_text_style_see_all_item_view into a new view and fails if tv_text is absent. e and f copy
 * the listener onto the view's field, and a then installs that field as the view's click listener.
 * Unlike the style tile, c checks for no required value, so the model can be added with nothing
 * set.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import com.facebook.internal.q0

import ixvelio.app.remove.R

class AddTextShowAllItemViewModel :
    f0_2<AddTextShowAllItemView>(),
    n0_2<AddTextShowAllItemView> {
    var clickListener: View.OnClickListener? = null

    override fun a(p0: Int, p1: AddTextShowAllItemView) {
        u(p0, "The model was changed during the bind call.")
        // Passes the view's own field, not the model's, so the listener installed is whatever e or
        // f last stored there.
        p1.setOnClickListener(p1.clickListener)
    }

    override fun b(p0: Int, p1: AddTextShowAllItemView) {
        u(p0, "The model was changed between being added to the controller and being bound.")
    }

    override fun h(p0: ViewGroup): View {
        val context = p0.context
        val view = AddTextShowAllItemView(context, null)
        LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, view)
        // The lookup result is only checked, never kept; a null result throws with the resource
        // name of tv_text.
        if ((q0.K(R.id.tv_text, view) as TextView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_text))
        }
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun l(p0: Long): f0_2<AddTextShowAllItemView> {
        super.l(p0)
        return this
    }

    override fun c(p0: x_2) {
        p0.addInternal(this)
        d(p0)
    }

    override fun i(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Only a switch between null and non-null rewrites the listener; replacing one non-null
     * listener with another copies nothing.
     */
    override fun f(p0: AddTextShowAllItemView, p1: f0_2<*>) {
        if (p1 !is AddTextShowAllItemViewModel) {
            p0.run {
                clickListener = this@AddTextShowAllItemViewModel.clickListener
            }
            return
        }

        p0.run {
            if ((this@AddTextShowAllItemViewModel.clickListener == null) != (p1.clickListener == null)) {
                clickListener = this@AddTextShowAllItemViewModel.clickListener
            }
        }
    }

    override fun e(p0: AddTextShowAllItemView) {
        p0.run {
            clickListener = this@AddTextShowAllItemViewModel.clickListener
        }
    }

    override fun equals(p0: Any?): Boolean {
        if (this === p0) return true
        if (p0 !is AddTextShowAllItemViewModel) return false
        if (!super.equals(p0)) return false
        // Listener identity is ignored; only its presence affects equality.
        if ((clickListener == null) != (p0.clickListener == null)) return false
        return true
    }

    override fun toString(): String {
        return StringBuilder()
            .append("AddTextShowAllItemViewModel_{")
            .append("clickListener_OnClickListener")
            .append("=")
            .append(clickListener)
            .append("}")
            .append(super.toString())
            .toString()
    }

    override fun hashCode(): Int {
        // Example: a base hash of 2 with a listener gives 2*28629151+1 = 57258303.
        return super.hashCode() * 28629151 + (if (clickListener != null) 1 else 0)
    }

    /**
     * Clears the listener field on the view when it is released.
     */
    override fun t(p0: AddTextShowAllItemView) {
        p0.apply {
            clickListener = null
        }
    }

    override fun id(key: CharSequence?): AddTextShowAllItemViewModel {
        super.id(key)
        return this
    }

    fun clickListener(clickListener: View.OnClickListener?): AddTextShowAllItemViewModel {
        onMutation()
        this.clickListener = clickListener
        return this
    }

    override fun k() = 0
    override fun j(p0: Int) = p0
}
