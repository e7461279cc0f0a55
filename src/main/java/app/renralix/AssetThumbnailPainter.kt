/*
 * Draws whatever painter the current thumbnail load state yields, and redraws when that state
 * changes. Once remembered, it opens a main-thread scope that runs AssetFlowCollector; forgetting
 * or abandoning it cancels that scope. Each new state goes through updateLoadState, which picks
 * the painter to draw and forwards remember and forget calls to painters while the scope is alive.
 * Alpha and color filter are kept in snapshot state and applied on each draw.
 */
package app.renralix

import android.content.Context
import android.os.Trace
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AssetThumbnailPainter(
    val context: Context,
    private val source: ThumbnailSource,
) : Painter(), RememberObserver {
    /**
     * The painter last chosen by updateLoadState; it receives this painter's remember, forget and
     * abandon calls when it is a RememberObserver.
     */
    private var delegatePainter: Painter? = null
    /**
     * Non-null only between onRemembered and onForgotten or onAbandoned; updateLoadState treats it
     * as the signal that lifecycle calls should be forwarded.
     */
    private var scope: CoroutineScope? = null
    /**
     * Holds Size.Zero until the first draw, then the last canvas size drawn.
     */
    private val sizeFlow = MutableStateFlow(Size.Zero)
    /**
     * Snapshot state, so replacing the painter invalidates draws and intrinsicSize reads that
     * depend on it.
     */
    private val painterState = mutableStateOf<Painter?>(null)
    private val alphaState = mutableFloatStateOf(1f)
    private val colorFilterState = mutableStateOf<ColorFilter?>(null)

    /**
     * Plain field that updateLoadState compares against; loadStateHolder mirrors it as observable
     * state and is set in the same call.
     */
    private var loadState: ThumbnailResult = EmptyResult
    private val loadStateHolder = mutableStateOf(loadState)
    val resultState = mutableStateOf<Any?>(null)
    /**
     * Called last in every updateLoadState, after the new painter is installed.
     */
    var onStateChanged: ((ThumbnailResult) -> Unit)? = null

    /**
     * Made by ScreenHelpers.rememberAssetState with its state listener; the source is set on each
     * composition (no asset until then).
     */
    constructor(context: Context, listener: ((ThumbnailResult) -> Unit)?) :
        this(context, ThumbnailSource(null, ThumbnailSize.FULL)) {
        onStateChanged = listener
    }

    /** The source drawn: AssetFlowCollector reloads when its asset changes. */
    val sourceState = mutableStateOf(source)

    /** The asset drawn and its size (AssetFlowCollector, ThumbnailLoader read them). */
    val asset get() = sourceState.value.asset
    val size get() = sourceState.value.size

    /** The load state ThumbnailLoader and AssetFlowCollector set: the painter follows it. */
    var state: ThumbnailResult
        get() = loadState
        set(value) = updateLoadState(value)

    /**
     * Unspecified until a painter exists, so a layout falls back to its constraints.
     */
    override val intrinsicSize: Size
        get() = painterState.value?.intrinsicSize ?: Size.Unspecified

    /**
     * Returning true tells Painter that alpha is handled here, and onDraw passes it on.
     * applyColorFilter below works the same way.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        alphaState.floatValue = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilterState.value = colorFilter
        return true
    }

    /**
     * The null check makes repeated calls start only one collector; the trace section is closed in
     * finally, even if launching throws.
     */
    override fun onRemembered() {
        Trace.beginSection("AssetThumbnailPainter.onRemembered")
        try {
            if (scope == null) {
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                delegatePainter?.let { (it as? RememberObserver)?.onRemembered() }
                scope?.launch { AssetFlowCollector(this@AssetThumbnailPainter).collect() }
            }
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Cancelling stops the collector, and clearing scope stops lifecycle forwarding in
     * updateLoadState and lets a later onRemembered start over.
     */
    override fun onForgotten() {
        scope?.cancel()
        scope = null
        // 通知真实 Painter
        delegatePainter?.let {
            val nested = (it as? RememberObserver)
            nested?.onForgotten()
        }
    }

    override fun onAbandoned() {
        scope?.cancel()
        scope = null
        // 通知真实 Painter
        delegatePainter?.let {
            val nested = (it as? RememberObserver)
            nested?.onAbandoned()
        }
    }

    /**
     * Moving from Loading, Empty or Error into Loaded wraps the loaded painter in a
     * TransitionPainter. Loaded to Loaded, or any move into a non-loaded state, draws
     * newState.toPainter() directly.
     */
    fun updateLoadState(newState: ThumbnailResult) {
        val oldState = loadState
        loadState = newState

        loadStateHolder.value = newState
        val newPainter = when {
            oldState is LoadingResult && newState is LoadedResult -> TransitionPainter(newState.painter)
            oldState is EmptyResult && newState is LoadedResult -> TransitionPainter(newState.painter)
            oldState is ErrorResult && newState is LoadedResult -> TransitionPainter(newState.painter)
            else -> newState.toPainter()
        }
        delegatePainter = newPainter
        painterState.value = newPainter
        // 管理新旧 Painter 的生命周期
        if (scope != null) {
            val oldPainterCasted = oldState.toPainter() as? RememberObserver
            val newPainterCasted = newState.toPainter() as? RememberObserver

            // Compares the states' own painters by identity, not the TransitionPainter wrapper;
            // when they are the same object, neither one is forgotten or remembered.
            if (oldState.toPainter() !== newState.toPainter()) {
                oldPainterCasted?.onForgotten()
                newPainterCasted?.onRemembered()
            }
        }

        onStateChanged?.invoke(newState)
    }

    /**
     * Draws nothing while no painter is set, but the size is still recorded.
     */
    override fun DrawScope.onDraw() {
        // 关键：同步更新 sizeFlow
        sizeFlow.value = size

        // 绘制
        painterState.value?.apply {
            // Here size is the DrawScope canvas size, because the extension receiver takes
            // precedence over this class's size property.
            draw(
                size = size,
                alpha = alphaState.floatValue,
                colorFilter = colorFilterState.value
            )
        }
    }
}
