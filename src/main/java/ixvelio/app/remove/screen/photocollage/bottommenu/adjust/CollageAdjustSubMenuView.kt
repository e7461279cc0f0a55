/*
 * Stacks an AdjustMenuView above an EditorBottomBar on a white vertical panel. Both views are
 * created in code instead of being inflated. The panel consumes taps on itself so they do not fall
 * through.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.adjust

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import visibility.ViewSide
import visibility.ViewVisibilityUtil

class CollageAdjustSubMenuView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Although both views are lazy, init reads them right away, so each is created during
     * construction.
     */
    private val adjustMenuViewLazy = lazy {
        AdjustMenuView(context)
    }

    private val bottomBarViewLazy = lazy {
        EditorBottomBar(context)
    }

    private val bottomBarState =
        ViewVisibilityUtil(this, ViewSide.BOTTOM)

    val adjustMenuView: AdjustMenuView
        get() = adjustMenuViewLazy.value

    val bottomBarView: EditorBottomBar
        get() = bottomBarViewLazy.value

    init {
        setBackgroundColor(Color.WHITE)
        orientation = LinearLayout.VERTICAL
        addView(adjustMenuView)
        addView(bottomBarView)
        // An empty listener marks the panel clickable, so taps on its background stop here.
        setOnClickListener { }
    }
}
