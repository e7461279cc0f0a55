package viewbinding

import android.view.View

/** An R8-merged view binding of three views (the border menu's: its root, the corner slider, the size slider); kind tells the bindings apart. */
class ViewHolder3(val root: View, val second: View, val third: View, val kind: Int)
