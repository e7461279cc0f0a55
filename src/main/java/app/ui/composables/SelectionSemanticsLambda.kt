/*
 * Semantics block that publishes the handle's state under SelectionHandleInfoKey, reading the
 * position from offsetProvider each time semantics are computed.
 */
package app.ui.composables

import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.text.Handle
import kotlin.jvm.internal.Lambda

class SelectionSemanticsLambda(
    private val offsetProvider: OffsetProvider,
    private val isStartHandle: Boolean,
    private val isLeftAnchored: Boolean,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val position = offsetProvider.provide()
        // The handle counts as visible exactly when the position is specified; the anchor argument
        // is 1 for left-anchored handles and 3 otherwise.
        receiver[SelectionHandleInfoKey] = SelectionHandleInfo(
            if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
            position,
            if (isLeftAnchored) 1 else 3,
            position.isSpecified,
        )
    }
}
