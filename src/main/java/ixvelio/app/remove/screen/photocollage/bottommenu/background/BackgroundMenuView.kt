/*
 * Shows two lists for the collage background: solid colours and background images. setBackground
 * mirrors the current background into both lists' selection, so at most one list shows a selected
 * item. Colour taps go through TextInputCallbacks(this, 2). Image taps go through
 * BackgroundImageCallbacks(this), which ImageBgEpoxyController casts back to reach this view's
 * callbacks, so image taps have no effect until callbacks is set.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.editor.collector.Background2
import app.editor.collector.ColorBackground
import app.editor.collector.EmptyBackground
import app.editor.collector.ImageBackground
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.addtext.TextInputCallbacks
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class BackgroundMenuView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Lazy, but init uses both controllers, so they are created during construction.
     */
    private val bgColorEpoxyController by lazy {
        TextColorEpoxyController()
    }

    private val bgImageEpoxyController by lazy {
        ImageBgEpoxyController()
    }

    /**
     * Each branch sets one list and clears the other. For example, a ColorBackground selects its
     * colour and sets the image selection to null.
     */
    fun setBackground(innerBackground: Background2) {
        when (innerBackground) {
            EmptyBackground -> {
                bgColorEpoxyController.setSelectedItem(null)
                // The selectedItem setter goes through ModelBuildObservable, so clearing it
                // rebuilds the image list.
                bgImageEpoxyController.selectedItem = null
            }
            is ColorBackground -> {
                bgColorEpoxyController.setSelectedItem(innerBackground.color)
                bgImageEpoxyController.selectedItem = null
            }
            is ImageBackground -> {
                bgColorEpoxyController.setSelectedItem(null)
                bgImageEpoxyController.selectedItem = innerBackground.image
            }
        }
    }

    @JvmField
    var callbacks: BackgroundMenuCallbacks? = null

    fun setCallbacks(callbacks: BackgroundMenuCallbacks) {
        this.callbacks = callbacks
    }

    /**
     * Replaces the whole image list and triggers a model rebuild.
     */
    fun setBgImages(images: List<ImageGraphicShape>) {
        bgImageEpoxyController.images = images
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_background_menu_view, this)
        val rvBgColor = q0.K(R.id.rv_bg_color, this) as EpoxyRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rv_bg_color))
        val rvBgImage = q0.K(R.id.rv_bg_image, this) as EpoxyRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rv_bg_image))
        orientation = VERTICAL

        // Register callbacks before setController so the first build already has them.
        // ColorCallbacks(this, 2) is the tree's TextInputCallbacks(this, 2), whose else case is this menu.
        bgColorEpoxyController.setCallbacks(TextInputCallbacks(this, 2))
        rvBgColor.setController(bgColorEpoxyController)
        // Twenty "#RRGGBB" strings, handed to the colour controller in this order.
        bgColorEpoxyController.setColors(
            listOf(
                "#000000",  // Black
                "#FFFFFF",  // White
                "#967BB6",  // Pastel Purple
                "#9B4F96",  // Grape
                "#DA70D6",  // Orchid Fog
                "#FFC0CB",  // Pink-Pastel
                "#FFDAB9",  // Peach Puff
                "#FF7F50",  // Coral
                "#FFA07A",  // Light Salmon
                "#FFD700",  // Gold
                "#FFFF00",  // Yellow
                "#7FFF00",  // Chartreuse Green
                "#00FF00",  // Lime Green
                "#008000",
                "#008080",
                "#0000FF",  // Blue
                "#4B0082",  // Indigo
                "#DDA0DD",
                "#FF0000",  // Red
                "#5E17EB"   // Deep Purple
            )
        )
        rvBgColor.setItemSpacingDp(12)

        // Set before setController, like the colour list, so the first build already carries the
        // image click handler.
        bgImageEpoxyController.callbacks = BackgroundImageCallbacks(this)
        rvBgImage.setItemSpacingDp(8)
        rvBgImage.setController(bgImageEpoxyController)
    }
}
