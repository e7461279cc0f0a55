/*
 * A collage layout tile: init inflates collage_layout_item_view, looks up three required children
 * and stores them with this view in a binding held for the view's lifetime. Construction fails
 * with NullPointerException, naming the resource id, when any child is missing. template is
 * lateinit and must be assigned before it is read.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.a1_2
import com.facebook.internal.q0
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template

class PhotoCollageLayoutItemView(context: Context) : FrameLayout(context, null) {

    var clickListener: OnClickListener? = null
    var itemSelected: Boolean = false

    private val binding: a1_2

    lateinit var template: Template

    init {
        // Passing this as root attaches the inflated children directly to this FrameLayout, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.collage_layout_item_view, this)

        // Buscamos las vistas hijas; si falta alguna se lanza una excepción con su ID
        val selectedLayout: View = q0.K(R.id.collage_selected_layout, this)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.collage_selected_layout)
            )
        val icPremium = (q0.K(R.id.ic_premium, this) as ImageView?)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ic_premium)
            )
        val image = (q0.K(R.id.img_layout, this) as ImageView?)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.img_layout)
            )

        binding = a1_2(this, selectedLayout, icPremium, image)
    }

    /**
     * Defaults to SQUARE until assigned; the direction is only stored here and is not drawn by
     * this class.
     */
    var direction: LayoutDirection = LayoutDirection.SQUARE
}
