// Stand-in for Compose runtime's R8-renamed Composer (w0.o_2) and the runtime types used next to it:
// each name is the real type, each renamed member hands on to the real Composer member (Kotlin callers
// import w0.*; Java callers are mended to the real names).
@file:OptIn(InternalComposeApi::class)

package w0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.cancellation.CancellationException

typealias o_2 = Composer
typealias j1_2 = ScopeUpdateScope
typealias w0_2 = MutableState<Any?>
typealias n2_2 = State<Any?>
/** CompositionLocalMap (currentCompositionLocalMap) */
typealias e1_2 = CompositionLocalMap

/** the type of Composer.Empty */
typealias r0 = Any

/** DisposableEffectScope: the receiver of DisposableEffect's effect. */
typealias g0_2 = androidx.compose.runtime.DisposableEffectScope

/** ScopeUpdateScope.updateScope(block) as the field write R8 left (`scope.d = restarter`); write-only */
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("ScopeUpdateScope.d is write-only")
    @Suppress("UNCHECKED_CAST")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** the remembered holder of rememberCoroutineScope's scope (CompositionScopedCoroutineScopeCanceller) */
class w_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = a.cancel(LeftCompositionCancellationException())

    override fun onAbandoned() = a.cancel(LeftCompositionCancellationException())
}

private class LeftCompositionCancellationException : CancellationException("The coroutine scope left the composition")

/** getSkipping */
fun Composer.x(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.L() = skipToGroupEnd()

/** rememberedValue */
fun Composer.G(): Any? = rememberedValue()

/** updateRememberedValue */
fun Composer.b0(value: Any?) = updateRememberedValue(value)

/** startRestartGroup */
fun Composer.T(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup */
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()

/** startReplaceableGroup */
fun Composer.S(key: Int) = startReplaceableGroup(key)

/** startDefaults / endDefaults / defaultsInvalid */
fun Composer.N() = startDefaults()
fun Composer.q() = endDefaults()
fun Composer.w(): Boolean = defaultsInvalid

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long) */
fun Composer.e(value: Long): Boolean = changed(value)

/** startReplaceGroup */
fun Composer.R(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode() for a node, else the end of the current (replace, restart-less) group */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** consume(CompositionLocal) */
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
fun Composer.V() = startReusableNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.e0() = useNode()
