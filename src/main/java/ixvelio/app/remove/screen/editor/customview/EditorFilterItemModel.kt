/*
 * Holds one filter entry's display state (a FilterItem, an image Uri, the selected and
 * show-setting flags and a click listener) and copies it onto an EditorFilterItemView built in
 * code. e writes every property to the view, while f, given the model bound before, writes only
 * those that changed. For the click listener, f, equals and hashCode all look only at whether it
 * is null, so swapping one non-null listener for another is not seen as a change. The item is
 * required: c throws when bit 0 of assignedAttributes is clear, and e and f dereference it with
 * !!.
 */
package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.e1_2
import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.n0_2
import com.airbnb.epoxy.x_2
import filters.FilterItem
import java.util.BitSet

class EditorFilterItemModel :
    f0_2<EditorFilterItemView>(),
    n0_2<EditorFilterItemView> {

    var item_FilterItem: FilterItem? = null

    /**
     * c reads bit 0 as the mark that item_FilterItem was given; the constructor argument is only
     * an initial size.
     */
    val assignedAttributes = BitSet(5)

    var uri_Uri: Uri? = null

    var itemSelected_Boolean: Boolean = false

    var shouldShowSetting_Boolean: Boolean = false

    var clickListener_OnClickListener: e1_2? = null

    override fun a(
        position: Int,
        view: EditorFilterItemView,
    ) {
        u(position, "The model was changed during the bind call.")
        // The view draws from its own properties, so it shows whatever e or f last copied onto it.
        view.bind()
    }

    override fun b(
        position: Int,
        view: EditorFilterItemView,
    ) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun c(controller: x_2) {
        controller.addInternal(this)
        // The item check comes after addInternal, so when it throws the model has already been
        // added to the controller.
        d(controller)

        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun e(view: EditorFilterItemView) {
        view.clickListener = clickListener_OnClickListener
        view.itemSelected = itemSelected_Boolean
        view.uri = uri_Uri
        view.shouldShowSetting = shouldShowSetting_Boolean
        // Throws NullPointerException if no item was ever set.
        view.item = item_FilterItem!!
    }

    override fun f(
        view: EditorFilterItemView,
        previouslyBoundModel: f0_2<*>,
    ) {
        if (previouslyBoundModel !is EditorFilterItemModel) {
            view.item = item_FilterItem!!
            view.uri = uri_Uri
            view.itemSelected = itemSelected_Boolean
            view.shouldShowSetting = shouldShowSetting_Boolean
            view.clickListener = clickListener_OnClickListener
            return
        }
        val that = previouslyBoundModel
        // Only a change between null and non-null is written; e.g. listener A replaced by listener
        // B leaves A on the view.
        if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
            view.clickListener = clickListener_OnClickListener
        }
        if (itemSelected_Boolean != that.itemSelected_Boolean) {
            view.itemSelected = itemSelected_Boolean
        }
        if (uri_Uri != that.uri_Uri) {
            view.uri = uri_Uri
        }

        if (shouldShowSetting_Boolean != that.shouldShowSetting_Boolean) {
            view.shouldShowSetting = shouldShowSetting_Boolean
        }
        if (item_FilterItem != that.item_FilterItem) {
            view.item = item_FilterItem!!
        }
    }

    override fun t(view: EditorFilterItemView) {
        view.clickListener = null
    }

    /**
     * Creates the view with a null AttributeSet and wrap-content margin params; i throws rather
     * than naming a layout.
     */
    override fun h(group: ViewGroup): View {
        val context = group.context
        val view = EditorFilterItemView(context, null)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        return view
    }

    override fun i(): Int =
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically.",
        )

    override fun j(spanCount: Int): Int = spanCount

    override fun k(): Int = 0

    override fun l(id: Long): f0_2<EditorFilterItemView> {
        super.l(id)
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EditorFilterItemModel) return false
        if (!super.equals(other)) return false
        if (item_FilterItem != other.item_FilterItem) return false
        if (uri_Uri != other.uri_Uri) return false
        if (itemSelected_Boolean != other.itemSelected_Boolean) return false
        if (shouldShowSetting_Boolean != other.shouldShowSetting_Boolean) return false

        // Two models with different non-null listeners compare equal here.
        return (clickListener_OnClickListener == null) ==
            (other.clickListener_OnClickListener == null)
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        var result = super.hashCode() * 28629151
        // The item hash is added, not multiplied, then uri, both flags and listener presence are
        // each folded in as 31 * result + x; Int overflow wraps.
        result += item_FilterItem?.hashCode() ?: 0
        result = 31 * result + (uri_Uri?.hashCode() ?: 0)
        result = 31 * result + (if (itemSelected_Boolean) 1 else 0)
        result = 31 * result + (if (shouldShowSetting_Boolean) 1 else 0)

        result = 31 * result + (if (clickListener_OnClickListener != null) 1 else 0)

        return result
    }

    override fun toString(): String =
        "EditorFilterItemViewModel_{" +
            "item_FilterItem=" +
            item_FilterItem +
            ", uri_Uri=" +
            uri_Uri +
            ", itemSelected_Boolean=" +
            itemSelected_Boolean +
            ", shouldShowSetting_Boolean=" +
            shouldShowSetting_Boolean +
            ", clickListener_OnClickListener=" +
            clickListener_OnClickListener +
            "}" +
            super.toString()
}
