package viewbinding

import android.view.View

/** An R8-merged view binding of a ratio item (collage_radio_item_view: its icon, its title, its root); kind tells the bindings apart. */
class RatioItemBinding(val icon: View, val title: View, val root: View, val kind: Int)
