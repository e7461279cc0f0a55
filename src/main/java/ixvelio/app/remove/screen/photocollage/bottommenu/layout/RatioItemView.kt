/*
 * A ratio option tile: init inflates collage_radio_item_view, adds it as this view's only child,
 * then finds the icon and title inside it and stores them with the inflated root in a
 * RatioItemBinding. A missing child stops construction with NullPointerException naming the id.
 * ratioItem is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.internal.q0
import ixvelio.app.remove.R
import viewbinding.RatioItemBinding
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.PhotoCollageRatioItem as RatioItem

class RatioItemView(context: Context) : FrameLayout(context, null) {

    private val binding: RatioItemBinding

    var clickListener: OnClickListener? = null

    lateinit var ratioItem: RatioItem

    var itemSelected: Boolean = false

    /**
     * Inflating with attachToRoot false returns the layout's own root rather than this
     * FrameLayout. That root is needed as the lookup scope and as the binding's root below.
     */
    init {
        // Inflamos la estructura de la vista
        val view = LayoutInflater.from(context)
            .inflate(R.layout.collage_radio_item_view, this, false)

        // Añadimos la vista inflada a este FrameLayout contenedor
        addView(view)

        // Buscamos las vistas hijas; si falta alguna se lanza una excepción con su ID
        val icon = (q0.K(R.id.icon, view) as AppCompatImageView?)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )
        val ratioTitle = (q0.K(R.id.ratio_title, view) as TextView?)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ratio_title)
            )

        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        binding = RatioItemBinding(icon, ratioTitle, view as ConstraintLayout, 18)
    }
}
