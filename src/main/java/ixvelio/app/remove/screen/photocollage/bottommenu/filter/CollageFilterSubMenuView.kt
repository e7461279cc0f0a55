/*
 * Stacks a LUT filter menu above an editor bottom bar inside a white, vertical LinearLayout used
 * as the collage filter submenu. Both children are created lazily but are forced in init by
 * addView, so they exist once construction ends.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.filter

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import visibility.ViewSide as Edge
import visibility.ViewVisibilityUtil

class CollageFilterSubMenuView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  /**
   * Built with this view and the bottom edge.
   */
  val bottomAlignment = ViewVisibilityUtil(this, Edge.BOTTOM)

  val filterMenuView: LutFilterMenuView by lazy {
    LutFilterMenuView(context)
  }

  val bottomBarView: EditorBottomBar by lazy {
    EditorBottomBar(context)
  }

  init {
    setBackgroundColor(Color.WHITE)
    orientation = VERTICAL

    // Order of addView sets the stacking: filter menu on top, bottom bar below it.
    addView(filterMenuView)
    addView(bottomBarView)

    // Consumes clicks so they do not reach the views underneath
    setOnClickListener { }
  }
}
