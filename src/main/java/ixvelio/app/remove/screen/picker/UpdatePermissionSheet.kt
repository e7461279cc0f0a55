/*
 * Shows a bottom sheet with two text options, binds both views when the view is created, and gives
 * each one a PermissionOptionClickListener with option index 0 or 1. Inflation fails with an
 * exception if either view is missing from the layout.
 */
package ixvelio.app.remove.screen.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import base.BaseBottomSheetDialog

import binding.ViewBindingHolder

import com.facebook.internal.q0
import ixvelio.app.remove.screen.video.picker.PermissionOptionClickListener

import ixvelio.app.remove.R

class UpdatePermissionSheet : BaseBottomSheetDialog() {

    var binding: ViewBindingHolder? = null

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_update_permission, group, false)
        // id tracks the view being looked up, so when a lookup returns null the thrown message
        // names that missing view's resource.
        var id = R.id.select_more_photo
        val selectMorePhoto = q0.K(R.id.select_more_photo, view) as TextView?
        if (selectMorePhoto != null) {
            id = R.id.update_permission
            val updatePermission = q0.K(R.id.update_permission, view) as TextView?
            if (updatePermission != null) {
                val layout = view as LinearLayout
                binding = ViewBindingHolder(layout, selectMorePhoto, updatePermission, 27)
                return layout
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * binding is set in onCreateView, which throws rather than return without it, so
     * requireNotNull fails here only if this runs before that.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (requireNotNull(binding).first as TextView).setOnClickListener(PermissionOptionClickListener(this, 0))
        (requireNotNull(binding).second as TextView).setOnClickListener(PermissionOptionClickListener(this, 1))
    }
}
