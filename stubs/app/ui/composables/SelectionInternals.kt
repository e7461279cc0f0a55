// Stand-in for Compose foundation's text-selection internals that the decompiled selection code in
// src/main/java/app/ui/composables refers to under these names (the real ones are internal or private).
package app.ui.composables

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** Where a selection handle points (foundation's OffsetProvider). */
fun interface OffsetProvider {
    fun provide(): Offset
}

/** The default of LocalTextSelectionColors (foundation's DefaultTextSelectionColors). */
val DefaultHandleColors = TextSelectionColors(
    handleColor = Color(0xFF4286F4),
    backgroundColor = Color(0xFF4286F4).copy(alpha = 0.4f)
)

/** An unspecified Offset as an animation vector (the magnifier's UnspecifiedAnimationVector2D). */
val UnspecifiedAnimationVector = AnimationVector2D(Float.NaN, Float.NaN)

/** The spring the magnifier follows the handle with (the magnifier's MagnifierSpringSpec). */
val OffsetSpringSpec = SpringSpec(
    visibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)
)
