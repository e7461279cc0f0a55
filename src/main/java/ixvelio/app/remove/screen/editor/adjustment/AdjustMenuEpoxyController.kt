/*
 * Builds one Epoxy row model per adjustment item, keyed by the item's key. Any change to the
 * items, the selection or the callback requests a rebuild. A row click marks its item selected and
 * passes it to the callback.
 */
package ixvelio.app.remove.screen.editor.adjustment

import app.adjust.AdjustItem
import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import util.ClassResolver

class AdjustMenuEpoxyController(
    val context: Context
) : EpoxyController() {
    var items: List<AdjustItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: AdjustItem? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()

    }

    var callbacks: ((AdjustItem) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }


    override fun buildModels() {
        items.forEach {
            val text = context.getString(it.kind)
            AdjustItemViewModel().apply {
                val key = it.key
                id(key)
                icon(it.order)
                title(text)
                // Selection compares keys, not instances, so a rebuilt list with the same keys
                // stays highlighted.
                itemSelected(selectedItem?.key == key)
                clickListener(View.OnClickListener {
                    // The lookup uses the items current at click time, so a key no longer in the
                    // list makes the click do nothing.
                    val clicked = ClassResolver.findByKey(key, items) ?: return@OnClickListener
                    selectedItem = clicked
                    callbacks?.invoke(clicked)
                })
            }.also(::add)
        }
    }

}
