/*
 * A character span that paints text with a three-stop linear gradient from (0,0) to
 * (width,height): startColor at 0, a fixed color parsed from a hex string at 0.2, and endColor at
 * 1. The pattern repeats beyond that box.
 */
package ix

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class GradientTextSpan(
    private val startColor: Int,
    private val endColor: Int,
    private val width: Int,
    private val height: Int
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        // A new shader is built on every update of the draw state.
        tp.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            intArrayOf(startColor, Color.parseColor("#0051EF"), endColor),
            floatArrayOf(0f, 0.2f, 1f),
            Shader.TileMode.REPEAT
        )
    }
}
