// Shared by Java callers of Compose foundation's modifiers whose JVM names are mangled (value-class
// parameters: Color, Role): the same modifiers under plain names, Color in its packed form (see Packed.kt).
@file:JvmName("Foundation")

package composebridge

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/** Modifier.background(color, shape) */
@JvmName("background")
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

/** Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) */
@JvmName("clickable")
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    label: String?,
    role: Role?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, label, role, onClick)

/** Modifier.clickable(enabled, onClickLabel, role, onClick), the indication from LocalIndication */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Role?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = label, role = role, onClick = onClick)

/** Modifier.combinedClickable(interactionSource, indication = null, onClick = onClick) */
fun combinedClickable(modifier: Modifier, interactionSource: MutableInteractionSource?, onClick: () -> Unit): Modifier =
    modifier.combinedClickable(interactionSource, null, onClick = onClick)
