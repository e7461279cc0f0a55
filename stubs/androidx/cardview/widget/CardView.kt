// Stand-in for androidx.cardview's CardView (an Android-only AAR): a FrameLayout with its elevation and corner
// radius (a rounded outline clipping the card).
package androidx.cardview.widget

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

open class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    fun setCardElevation(elevation: Float) {
        this.elevation = elevation
    }

    fun setRadius(radius: Float) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        clipToOutline = true
    }

    /** c the shadow's insets (none here), d the content padding asked for (mShadowBounds, mContentPadding). */
    @JvmField val c = Rect()
    @JvmField val d = Rect()

    companion object {
        /** The padding applied to the card's frame (CardView's setSuperPadding path). */
        @JvmStatic
        fun a(card: CardView, left: Int, top: Int, right: Int, bottom: Int) = card.setPadding(left, top, right, bottom)
    }
}
