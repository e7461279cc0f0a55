// Stand-in for material3's R8-renamed RadioButtonColors (j2: selected, unselected, disabled selected,
// disabled unselected, packed) and RadioButton (l2_2.a, hand-lowered: selected, onClick, modifier,
// enabled, colors, interactionSource, composer, changed) as the premium plan card calls them.
package app.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composebridge.colorOf
import composebridge.composeWith

class j2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long) {
    fun colors() = RadioButtonColors(colorOf(a), colorOf(b), colorOf(c), colorOf(d))
}

object l2_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier, enabled: Boolean, colors: j2, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) =
        composeWith(composer) { RadioButton(selected, onClick, modifier, enabled, colors.colors(), interactionSource) }
}
