/*
 * Holds the five views of one backdrop item, looked up by id under a root that must be a
 * FrameLayout.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

/** View binding of layout/passport_maker_editor_backdrop_item_view.xml (BackdropItemView). */
class BackdropItemBinding(
    @JvmField val card: FrameLayout,
    @JvmField val image: ShapeableImageView,
    @JvmField val placeholder: View,
    @JvmField val selectedOverlay: View,
    @JvmField val checkIcon: ImageView,
) {
    companion object {
        /**
         * Static, so Java callers can call BackdropItemBinding.bind(view).
         */
        @JvmStatic
        fun bind(view: View): BackdropItemBinding {
            // A missing id throws a NullPointerException that names the id's resource, instead of
            // leaving a null field.
            fun <T : View> find(id: Int): T = view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The root cast throws ClassCastException if the inflated root is not a FrameLayout.
            return BackdropItemBinding(
                view as FrameLayout,
                find(ixvelio.app.remove.R.id.image),
                find(ixvelio.app.remove.R.id.placeholder),
                find(ixvelio.app.remove.R.id.selected_overlay),
                find(ixvelio.app.remove.R.id.check_icon),
            )
        }
    }
}
