/*
 * Composable content for one selection handle icon, invoked with a Composer and changed flags.
 * When a minimum touch target size is specified, it emits a row layout node whose modifier is
 * sized from that target and places the icon inside it: at the right for a start handle, at the
 * left otherwise, top-aligned. When no size is specified, it calls handleIcon directly with the
 * given modifier. In both paths a WrapValueLambda visibility check is remembered across
 * recompositions and rebuilt when the offsetProvider instance changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.composables

import androidx.compose.foundation.layout.Arrangement
import composebridge.SelectionLowered.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.DpSize
import app.ui.handle.handleIcon
import kotlin.jvm.internal.Lambda

class BoxedContentLambda(
    private val minTouchTargetSize: DpSize,
    private val isStartHandle: Boolean,
    private val modifier: Modifier,
    private val offsetProvider: OffsetProvider,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, the whole
        // group is skipped and the previous output stays.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val minTouchTargetSize = this.minTouchTargetSize
            val offsetProvider = this.offsetProvider
            val isStartHandle = this.isStartHandle
            // Each branch opens its own replace group with a distinct key, so switching between
            // sized and unsized rendering replaces the slot contents instead of reading the other
            // branch's remembered values.
            if (minTouchTargetSize != DpSize.Unspecified) {
                composer.startReplaceGroup(-837727128)
                val arrangement = if (isStartHandle) Arrangement.Absolute.Right else Arrangement.Absolute.Left
                val sizedModifier = androidx.compose.foundation.layout.d_2.h(
                    modifier,
                    minTouchTargetSize.width.value,
                    minTouchTargetSize.height.value,
                    0.0f,
                    0.0f,
                    12,
                )
                val measurePolicy = rowMeasurePolicy(arrangement, Alignment.Top, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = com.facebook.appevents.m_2.t(sizedModifier, composer)
                // Emits the row layout node that holds the handle icon.
                val factory = ComposeUiNode.Constructor
                // startReusableNode and endNode bracket the row node: a node is created only while
                // inserting, otherwise the existing node is reused and refreshed by the setters
                // below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only on first insertion or when it differs from the
                // remembered value, so unchanged recompositions do no node update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                // The remembered check is replaced only when offsetProvider is a different
                // instance or nothing was stored yet; otherwise the same lambda goes to
                // handleIcon.
                val invalid = composer.changedInstance(offsetProvider)
                var isVisible = composer.rememberedValue()
                if (invalid || isVisible === Composer.Empty) {
                    isVisible = WrapValueLambda(offsetProvider, 0)
                    composer.updateRememberedValue(isVisible)
                }
                // The icon gets a plain Modifier here because the size-derived modifier already
                // sits on the enclosing row.
                handleIcon(Modifier, isVisible as () -> Boolean, isStartHandle, composer, 6)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-836867312)
                val invalid = composer.changedInstance(offsetProvider)
                var isVisible = composer.rememberedValue()
                if (invalid || isVisible === Composer.Empty) {
                    isVisible = WrapValueLambda(offsetProvider, 1)
                    composer.updateRememberedValue(isVisible)
                }
                // Without a touch target size no row node is emitted and the caller's modifier
                // goes straight to the icon.
                handleIcon(modifier, isVisible as () -> Boolean, isStartHandle, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
