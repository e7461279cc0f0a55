package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.screen.restyle.RestyleActivity

/**
 * A click on a row of an effects list, picked by [kind] (the only kind the tree makes is 6, ValueDispatcher's
 * restyle case: [first] the whole effects list, [second] the RestyleActivity): the effect at the clicked row's
 * position is the style the screen restyles the photo in.
 */
class EffectClickHandler(val kind: Int, val first: Any?, val second: Any?) : OnModelClickListener<EpoxyModel<*>, Any?> {
    override fun onClick(model: EpoxyModel<*>, parentView: Any?, clickedView: android.view.View, position: Int) {
        when (kind) {
            6 -> {
                val effect = (first as List<*>).getOrNull(position) as Effect? ?: return
                (second as RestyleActivity).viewModel.selectStyle(effect.styleId)
            }
        }
    }
}
