// Stand-in for an R8-renamed holder of text-measuring defaults (textfx.TextMeasureDefaults.holder): a reused
// Paint that createTextMenuItem reads before measuring with its own TextView.
package textfx

import android.graphics.Paint

object TextMeasureDefaults {
    @JvmField val holder: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
