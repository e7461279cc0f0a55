package binding

import android.view.View

/**
 * A view binding of a layout whose root holds two looked-up views (the app's merged binding class, written
 * from its one caller, UpdatePermissionSheet: kind 27, the limited-access sheet's two options).
 */
class ViewBindingHolder(val root: View, val first: View, val second: View, val kind: Int)
