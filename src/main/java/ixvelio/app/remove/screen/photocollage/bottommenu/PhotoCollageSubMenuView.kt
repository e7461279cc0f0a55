/*
 * Builds the bar shown for one selected collage cell: a Done and a Replace button plus adjust,
 * filter, rotate, mirror and flip items. Every control gets a CollageSubMenuClickListener that
 * holds this view and a fixed index from 0 to 6. The listener can reach the callbacks field
 * through this view. That field starts null and is filled by setCallbacks or by direct assignment.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.facebook.internal.q0
import com.google.android.material.button.MaterialButton
import editor.collage.click.CollageSubMenuCallbacks
import editor.collage.click.CollageSubMenuClickListener
import ixvelio.app.remove.R

class PhotoCollageSubMenuView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {

    @JvmField
    var callbacks: CollageSubMenuCallbacks? = null

    fun setCallbacks(callbacks: CollageSubMenuCallbacks) {
        this.callbacks = callbacks
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.photo_collage_sub_menu_view, this, true)
        val btnDone = q0.K(R.id.btn_done, this) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_done))
        val btnReplace = q0.K(R.id.btn_replace, this) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_replace))
        // The guideline is looked up only to confirm it exists. The result is discarded, but a
        // missing guideline still throws.
        q0.K(R.id.guide_center, this) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.guide_center))
        val subMenuItemAdjust = q0.K(R.id.sub_menu_item_adjust, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sub_menu_item_adjust))
        val subMenuItemFilter = q0.K(R.id.sub_menu_item_filter, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sub_menu_item_filter))
        val subMenuItemFlip = q0.K(R.id.sub_menu_item_flip, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sub_menu_item_flip))
        val subMenuItemMirror = q0.K(R.id.sub_menu_item_mirror, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sub_menu_item_mirror))
        val subMenuItemRotate = q0.K(R.id.sub_menu_item_rotate, this) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.sub_menu_item_rotate))

        // Swallow clicks so they don't reach views underneath the menu
        setOnClickListener { }

        // Every listener gets the same view, so the index is the only thing that tells controls
        // apart. The order is done 0, replace 1, adjust 2, filter 3, rotate 4, mirror 5, flip 6.
        // This differs from the lookup order above, where mirror precedes rotate, so renumbering
        // changes which control triggers which action.
        btnDone.setOnClickListener(CollageSubMenuClickListener(this, 0))
        btnReplace.setOnClickListener(CollageSubMenuClickListener(this, 1))
        subMenuItemAdjust.setOnClickListener(CollageSubMenuClickListener(this, 2))
        subMenuItemFilter.setOnClickListener(CollageSubMenuClickListener(this, 3))
        subMenuItemRotate.setOnClickListener(CollageSubMenuClickListener(this, 4))
        subMenuItemMirror.setOnClickListener(CollageSubMenuClickListener(this, 5))
        subMenuItemFlip.setOnClickListener(CollageSubMenuClickListener(this, 6))
    }
}
