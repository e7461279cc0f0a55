// Stand-in for Compose foundation's Android SelectionHandle and HandlePositionProvider (internal): the
// handle, in a popup placed at the offset the provider gives (its top-right corner there for a left
// handle, its top-left for a right one), with the semantics SelectionSemanticsLambda sets and the
// content ProvideContentLambda composes; ContentUpdateLambda restarts it.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.handle

import androidx.compose.runtime.Composer
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.ui.composables.ContentUpdateLambda
import app.ui.composables.OffsetProvider
import app.ui.composables.ProvideContentLambda
import app.ui.composables.SelectionSemanticsLambda
import composebridge.SelectionLowered

fun selectionHandle(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1310451564)
    val isLeft = SelectionLowered.isLeftSelectionHandle(isStartHandle, direction, handlesCrossed)
    val semanticsModifier = modifier.semantics(properties = SelectionSemanticsLambda(offsetProvider, isStartHandle, isLeft))
    val viewConfiguration = composer.consume(LocalViewConfiguration)
    SelectionLowered.handlePopup(
        HandlePositionProvider(if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft, offsetProvider),
        PopupProperties(focusable = false, clippingEnabled = false),
        ProvideContentLambda(viewConfiguration, minTouchTargetSize, isLeft, semanticsModifier, offsetProvider),
        composer,
    )
    composer.endRestartGroup()?.updateScope(
        ContentUpdateLambda(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize, modifier, changed),
    )
}

class HandlePositionProvider(
    private val referencePoint: Alignment,
    private val offsetProvider: OffsetProvider,
) : PopupPositionProvider {
    /** The last specified position: an unspecified one keeps the handle where it was. */
    private var lastPosition = IntOffset.Zero

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val provided = offsetProvider.provide()
        if (provided.isSpecified) lastPosition = provided.round()
        val reference = referencePoint.align(IntSize.Zero, popupContentSize, layoutDirection)
        return anchorBounds.topLeft + lastPosition - reference
    }
}
