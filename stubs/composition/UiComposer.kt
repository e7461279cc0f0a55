// Stand-in for Compose runtime's R8-renamed Composer and its helpers under the names the merged class
// app.helpers.AppHelpers uses (composition): UiComposer is the real Composer, each renamed member hands on
// to the real one; ComposeSlots.EMPTY = Composer.Empty, SlotMarker.DEFAULT_POLICY = structuralEqualityPolicy,
// MutableCell = MutableState, Effects = mutableStateOf / mutableIntStateOf / LaunchedEffect / DisposableEffect.
@file:OptIn(InternalComposeApi::class)

package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import composebridge.composeWith
import kotlinx.coroutines.CoroutineScope

typealias UiComposer = Composer

typealias MutableCell<T> = MutableState<T>

/** startRestartGroup */
fun Composer.beginRestartGroup(key: Int): Composer = startRestartGroup(key)

/** getSkipping */
fun Composer.canSkip(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.skipGroup() = skipToGroupEnd()

/** startReplaceGroup */
fun Composer.beginGroup(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode() for a node, else the end of the current replace group */
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
fun Composer.remembered(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.storeRemembered(value: Any?) = updateRememberedValue(value)

/** changed(Boolean) */
fun Composer.changedFlag(value: Boolean): Boolean = changed(value)

/** changed(Int) */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** startDefaults */
fun Composer.beginDefaults() = startDefaults()

/** getDefaultsInvalid */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** startReplaceableGroup */
@Suppress("DEPRECATION")
fun Composer.beginReplaceable(key: Int) = startReplaceableGroup(key)

/** ScopeUpdateScope.updateScope(block) as the field write R8 left (`scope.onRestart = restarter`); write-only */
var ScopeUpdateScope.onRestart: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope.onRestart is write-only")
    @Suppress("UNCHECKED_CAST")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

object ComposeSlots {
    /** Composer.Empty: the value of a slot nothing was remembered in */
    @JvmField val EMPTY: Any = Composer.Empty
}

object SlotMarker {
    /** structuralEqualityPolicy() */
    @JvmField val DEFAULT_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object Effects {
    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun stateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = mutableStateOf(value, policy)

    /** mutableIntStateOf(value) */
    @JvmStatic
    fun intStateOf(value: Int): ParcelableSnapshotMutableIntState = ParcelableSnapshotMutableIntState(value)

    /** LaunchedEffect(key) { block(this) }: block is the lowered suspend lambda (scope, continuation) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchEffect(key: Any?, block: (Any?, Any?) -> Any?, composer: Composer) =
        composeWith(composer) { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** DisposableEffect(key) { effect(this) }: effect gives the DisposableEffectResult */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        composeWith(composer) { DisposableEffect(key) { effect(this) as DisposableEffectResult } }
}
