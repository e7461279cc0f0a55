/*
 * Inflates the home top action layout into this FrameLayout and looks up three required children
 * in turn. On success it builds a LayoutBinding from the view, the add-background and
 * stock-library children and 3; the no-image container is only checked. A failed lookup throws a
 * NullPointerException naming that id.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import bindings.LayoutBinding

import com.facebook.internal.q0

import ixvelio.app.remove.R

class HomeTopActionView(
    context: Context,
) : FrameLayout(context, null) {
    val binding: LayoutBinding

    var clickListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_top_action_view, this)
        binding =
            run {
                // Id of the first required child that is missing
                var missingId = R.id.btn_add_bg
                val btnAddBg = q0.K(R.id.btn_add_bg, this) as ConstraintLayout?
                if (btnAddBg != null) {
                    // The id is updated before each lookup, so if btn_add_bg is found but
                    // btn_stock_library is not, the message names btn_stock_library.
                    missingId = R.id.btn_stock_library
                    val btnStockLibrary = q0.K(R.id.btn_stock_library, this) as LinearLayout?
                    if (btnStockLibrary != null) {
                        missingId = R.id.no_image_container
                        if ((q0.K(R.id.no_image_container, this) as LinearLayout?) != null) {
                            return@run LayoutBinding(this, btnAddBg, btnStockLibrary, 3)
                        }
                    }
                }
                val resourceName = resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
    }
}
