// Stand-in for androidx.core's R8-renamed DrawableCompat (w3.a_2; not served outside Android): on API 21+ each
// call is the Drawable's own method. g_2 / h_2 stand in for its WrappedDrawable / TintAwareDrawable interfaces.
package w3

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

interface g_2

interface h_2

object a_2 {
    /** applyTheme */
    @JvmStatic fun a(drawable: Drawable, theme: Resources.Theme) = drawable.applyTheme(theme)

    /** clearColorFilter */
    @JvmStatic fun b(drawable: Drawable) = drawable.clearColorFilter()

    /** getColorFilter */
    @JvmStatic fun c(drawable: Drawable): ColorFilter? = drawable.colorFilter

    /** inflate */
    @JvmStatic fun d(drawable: Drawable, res: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) =
        drawable.inflate(res, parser, attrs, theme)

    /** setHotspot */
    @JvmStatic fun e(drawable: Drawable, x: Float, y: Float) = drawable.setHotspot(x, y)

    /** setHotspotBounds */
    @JvmStatic fun f(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) =
        drawable.setHotspotBounds(left, top, right, bottom)

    /** setTint */
    @JvmStatic fun g(drawable: Drawable, tint: Int) = drawable.setTint(tint)

    /** setTintList */
    @JvmStatic fun h(drawable: Drawable, tint: ColorStateList?) = drawable.setTintList(tint)

    /** setTintMode */
    @JvmStatic fun i(drawable: Drawable, tintMode: PorterDuff.Mode?) = drawable.setTintMode(tintMode)
}
